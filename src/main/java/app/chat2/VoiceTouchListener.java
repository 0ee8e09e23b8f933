/*
 * Runs press-and-hold voice recording on the record button. A press starts recording; lifting the
 * finger ends it, and lifting outside the button discards it; dragging outside, 200 ms or more
 * after the press, cancels it early. Outside a call, each touch event first requests the audio and
 * storage permissions, and the event data is copied into finals beforehand because the subscriber
 * may run later. During a call no recording starts.
 */
package app.chat2;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.call2.CallState;
import app.res.drawable.DrawableIds;
import app.res.drawable.StringResourceIds;
import io.reactivex.internal.functions.Functions;
import toast.ToastUtils;

public class VoiceTouchListener implements View.OnTouchListener {
    public final ChatInputPanel owner;

    public VoiceTouchListener(ChatInputPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // During a call the touch is refused and no permission is requested.
        if (CallState.InstanceHolder.INSTANCE.inCall) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {//避免连续弹toast
                ToastUtils.show(StringResourceIds.answer_ing, Toast.LENGTH_SHORT);
            }
            return false;
        }
        final int action = event.getAction();
        final long downTime = event.getDownTime();
        final long eventTime = event.getEventTime();
        // The outside test uses the button's screen position and is computed now, while the event
        // still holds these coordinates.
        final boolean touchOutside = ChatInputPanel.isTouchOutside(v, event);
        owner.permissionRequester.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        granted -> {
                            // The action goes ahead when all requested permissions are granted or
                            // when at least audio recording is granted.
                            if (!granted && !owner.permissionRequester.isGranted(Manifest.permission.RECORD_AUDIO)) {
                                return;
                            }
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    if (owner.isSending) {
                                        return;
                                    }
                                    // Keeps the screen on while recording; stopRecording clears
                                    // the flag again.
                                    owner.sessionInfo.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                    // The press time is kept so moves in the first 200 ms can be
                                    // ignored.
                                    owner.delayTime = downTime;
                                    owner.recording = true;
                                    // The recording UI appears later, when the recorder calls
                                    // onRecordStart.
                                    owner.recorder.startRecord();
                                    break;
                                case MotionEvent.ACTION_UP:
                                    // Lifting outside the button passes cancel true, so the
                                    // recording is discarded instead of sent.
                                    owner.stopRecording(touchOutside);
                                    break;
                                case MotionEvent.ACTION_MOVE: {
                                    // Example: a press at 1000 ms ignores a move at 1150 ms and
                                    // handles one at 1250 ms.
                                    if (eventTime < owner.delayTime + 200) {
                                        return;
                                    }
                                    // Dragging outside discards the recording at once, stops the
                                    // volume ticks, hides the overlay, resets the button and shows
                                    // the cancel tip; moving while inside keeps the normal tip.
                                    if (touchOutside) {
                                        owner.recording = false;
                                        owner.recorder.completeRecord(true);
                                        owner.timer.cancel();
                                        owner.binding.recordingLayout.setVisibility(View.GONE);
                                        owner.binding.inputArea.jumpLandIcon.recordButton.setText(StringResourceIds.record_audio);
                                        owner.binding.inputArea.jumpLandIcon.recordButton.setBackgroundResource(DrawableIds.bg_chat_voice_press);
                                        owner.updateRecordingTip(true);
                                    } else {
                                        owner.updateRecordingTip(false);
                                    }
                                }
                            }
                        },
                        Functions.emptyConsumer(), Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());
        // The event is never consumed here, so the button's own touch handling still runs.
        return false;
    }
}
