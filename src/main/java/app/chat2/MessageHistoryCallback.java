package app.chat2;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;
import java.util.List;

/**
 * Hands one page of history to the loader's adapter. A non-200 code, an exception or a null list
 * is ignored, and firstLoad then stays unchanged.
 */
public class MessageHistoryCallback extends RequestCallbackWrapper<List<IMMessage>> {
    public final MessageListPanel.MessageLoader request;

    public MessageHistoryCallback(MessageListPanel.MessageLoader request) {
        this.request = request;
    }

    @Override
    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
        if (code == 200 && exception == null) {
            MessageListPanel.MessageLoader request = this.request;
            if (messages != null) {
                if (request.fromLatest) {
                    // The list is reversed before the anchor is inserted, so the anchor always
                    // ends up at index 0.
                    Collections.reverse(messages);
                }
                // The size is taken before the anchor is prepended, so the anchor never counts
                // toward the page size.
                int size = messages.size();
                if (request.firstLoad) {
                    IMMessage anchor = request.anchorMessage;
                    if (anchor != null) {
                        messages.add(0, anchor);
                    }
                }
                // fewer messages than requested means there is nothing more to load; either way
                // the page goes after the list
                if (size < request.pageSize) {
                    request.owner.adapter.addData(messages);
                } else {
                    request.owner.adapter.addData(messages);
                }
                request.firstLoad = false;
            }
        }
    }
}
