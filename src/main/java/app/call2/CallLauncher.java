package app.call2;

import android.app.Activity;

import app.call.SwCallHelper;

import com.lannelio.woochat.agora.activities.RtcAudioCallActivity;
import com.lannelio.woochat.agora.activities.RtcVideoCallActivity;
import com.lannelio.woochat.agora.manager.RtcManager;
import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.UserBean;

public class CallLauncher {
    /**
     * Does nothing while a call is being answered. The autoJoin flag is consumed before starting
     * the activity, so a second launch cannot open a duplicate call screen until the call screen
     * closes (RtcManager.release sets it again).
     */
    public static void launchCall(Activity context, CallType callType, UserBean userBean) {
        if (CallState.InstanceHolder.INSTANCE.isAnswering()) return;
        // The call is placed as the user signed in now.
        RtcManager.Holder.INSTANCE.loadLoginUser();
        if (callType == CallType.AUDIO) {
            SwCallHelper helper = SwCallHelper.InstanceHolder.instance;
            if (helper.autoJoin) {
                helper.autoJoin = false;
                helper.startCallActivity(userBean, false, RtcAudioCallActivity.class);
            }
            return;
        }
        SwCallHelper helper = SwCallHelper.InstanceHolder.instance;
        if (helper.autoJoin) {
            helper.autoJoin = false;
            helper.startCallActivity(userBean, false, RtcVideoCallActivity.class);
        }
    }
}
