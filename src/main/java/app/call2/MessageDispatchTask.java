package app.call2;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageDispatchTask implements Runnable {
    public final MessageNotifier callback;
    public final IMMessage message;

    public MessageDispatchTask(MessageNotifier messageNotifier, IMMessage iMMessage) {
        this.callback = messageNotifier;
        this.message = iMMessage;
    }

    @Override
    public void run() {
        // Iterates the live list; a listener that adds or removes listeners during delivery will
        // cause a ConcurrentModificationException.
        for (MessageNotifier.MessageListener messageListener : callback.listeners) {
            messageListener.onMessage(message);
        }
    }
}
