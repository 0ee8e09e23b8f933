package app.chat2;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Receives the unread messages of a team chat older than its latest one (anchor), as MsgBoxLoader
 * asks for them. The rows show nothing per message, so they are only redrawn once they arrive.
 */
public class TeamMessagesCallback extends RequestCallbackWrapper<List<IMMessage>> {
    public final MsgBoxFragment fragment;
    public final IMMessage anchor;

    public TeamMessagesCallback(MsgBoxFragment fragment, IMMessage anchor) {
        this.fragment = fragment;
        this.anchor = anchor;
    }

    @Override
    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
        if (fragment.isAdded()) {
            fragment.refreshList(false);
        }
    }
}
