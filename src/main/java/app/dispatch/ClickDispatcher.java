/*
 * Routes clicks from dialogs on five different screens through one listener. Each constructor
 * stores its screen as target and fixes caseId, and onClick switches on caseId, casts target back
 * and runs that screen's action. Case 0 rebuilds the login dialog's content and restarts login
 * when a request is pending. Cases 1 and 4 only finish their activity, case 2 stops the sound
 * player first, and case 3 also stops the call and ends and releases the shared CallingUtils
 * instance. The button index i is never read, so every button of a dialog acts the same.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.facebook.login.LoginClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.agora.activities.PreviewVideoStrategyActivity;
import com.lannelio.woochat.agora.activities.RtcAudioCallActivity;
import com.lannelio.woochat.agora.activities.RtcVideoCallActivity;
import com.lannelio.woochat.agora.activities.VideoStrategyActivity;
import com.lannelio.woochat.agora.utils.AVChatSoundPlayer;
import com.lannelio.woochat.custom.CallingUtils;

import java.util.Comparator;

/** Dialog click listener; {@code caseId} selects the action taken on {@code target}. */
public final class ClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * Set only by a constructor, to a value from 0 to 4, and always matching the runtime type of
     * target, because each case casts target without a check.
     */
    public final int caseId;
    public final Object target;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface di, int i) {
        // The default branch serves caseId 4, the VideoStrategyActivity.
        switch (this.caseId) {
            case 0:
                LoginDialogFragment fragment = (LoginDialogFragment)this.target;
                LoginDialogFragment.LoginDialogFragmentCompanion loginDialogFragmentCompanion = LoginDialogFragment.companion;
                // A fresh content view is built with createContentView(false), and it is installed
                // only when getDialog() returns a dialog.
                View view = fragment.createContentView(false);
                Dialog dialog = fragment.getDialog();
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                // Login restarts only when the fragment holds a request; when request is null,
                // only the view is replaced.
                LoginClient.d_2 request = fragment.request;
                if (request != null) {
                    fragment.startLogin(request);
                }
                return;
            case 1: // finish()
                PreviewVideoStrategyActivity previewActivity = (PreviewVideoStrategyActivity)this.target;
                int previewDefaultValue = PreviewVideoStrategyActivity.DEFAULT_VALUE;
                previewActivity.finish();
                return;
            case 2: // finish()
                RtcAudioCallActivity audioCallActivity = (RtcAudioCallActivity)this.target;
                int audioDefaultValue = RtcAudioCallActivity.DEFAULT_VALUE;
                // The shared sound player is stopped before finish, so its playback does not go on
                // after this screen closes.
                AVChatSoundPlayer.instance().stop();
                audioCallActivity.finish();
                return;
            case 3: // finish()
                RtcVideoCallActivity videoCallActivity = (RtcVideoCallActivity)this.target;
                Comparator<IMMessage> comparator = RtcVideoCallActivity.MESSAGE_COMPARATOR;
                // The call is stopped and the sound silenced before the activity finishes, and
                // endCall runs before release on the shared CallingUtils.
                videoCallActivity.stopCall();
                AVChatSoundPlayer.instance().stop();
                videoCallActivity.finish();
                // The holder's single instance is used, so endCall and release act on the object
                // every caller of CallingUtilsHolder shares.
                CallingUtils mInstance = CallingUtils.CallingUtilsHolder.instance;
                mInstance.endCall();
                mInstance.release();
                return;
            default: // finish()
                VideoStrategyActivity strategyActivity = (VideoStrategyActivity)this.target;
                int strategyDefaultState = VideoStrategyActivity.DEFAULT_STATE;
                strategyActivity.finish();
        }
    }

    public ClickDispatcher(LoginDialogFragment loginDialogFragment) {
        this.caseId = 0;
        this.target = loginDialogFragment;
    }

    public ClickDispatcher(PreviewVideoStrategyActivity previewVideoStrategyActivity) {
        this.caseId = 1;
        this.target = previewVideoStrategyActivity;
    }

    public ClickDispatcher(RtcAudioCallActivity rtcAudioCallActivity) {
        this.caseId = 2;
        this.target = rtcAudioCallActivity;
    }

    public ClickDispatcher(RtcVideoCallActivity rtcVideoCallActivity) {
        this.caseId = 3;
        this.target = rtcVideoCallActivity;
    }

    public ClickDispatcher(VideoStrategyActivity videoStrategyActivity) {
        this.caseId = 4;
        this.target = videoStrategyActivity;
    }
}
