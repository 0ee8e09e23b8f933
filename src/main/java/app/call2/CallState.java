package app.call2;

import android.widget.Toast;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import app.res.drawable.StringResourceIds;
import toast.ToastUtils;

public class CallState {

    public boolean answering = false;
    /** True while a call screen is open. */
    public boolean inCall;
    /** The chat open on screen (its account), MSG_CHATTING_ACCOUNT_NONE when none. */
    public String sessionId;
    public SessionTypeEnum sessionType;

    private CallState() {
    }

    /**
     * Shows a toast as a side effect whenever it returns true, so callers do not need to tell the
     * user themselves.
     */
    public boolean isAnswering() {
        if (answering) {
            ToastUtils.show(StringResourceIds.answer_ing, Toast.LENGTH_SHORT);
            return answering;
        }
        return false;
    }

    public static class InstanceHolder {
        public static CallState INSTANCE = new CallState();
    }
}
