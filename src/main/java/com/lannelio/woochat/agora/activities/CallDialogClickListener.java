/*
 * Dialog button listener with one shared instance for the audio call screen (type 0) and one for
 * the video call screen (type 1).
 */
package com.lannelio.woochat.agora.activities;

import android.content.DialogInterface;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Comparator;

public final class CallDialogClickListener implements DialogInterface.OnClickListener {
    public static final CallDialogClickListener AUDIO_INSTANCE = new CallDialogClickListener(0);
    public static final CallDialogClickListener VIDEO_INSTANCE = new CallDialogClickListener(1);
    public final int type;

    public CallDialogClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Either branch only reads a static value of its activity and returns, so a click changes
        // no state and calls nothing on the dialog.
        switch (type) {
            case 0:
                int state = RtcAudioCallActivity.DEFAULT_STATE;
                return;
            default:
                Comparator<IMMessage> comparator = RtcVideoCallActivity.MESSAGE_COMPARATOR;
                return;
        }
    }
}
