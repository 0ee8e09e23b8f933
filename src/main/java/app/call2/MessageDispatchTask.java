package app.call2;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

public class MessageDispatchTask implements Runnable {
    public final MessageNotifier callback;
    public final IMMessage message;

    public MessageDispatchTask(MessageNotifier messageNotifier, IMMessage iMMessage) {
        this.callback = messageNotifier;
        this.message = iMMessage;
    }

    @Override
    public void run() {
        // Iterates a copy, so a listener may add or remove listeners during delivery.
        for (MessageNotifier.MessageListener messageListener : new ArrayList<>(callback.listeners)) {
            messageListener.onMessage(message);
        }
    }
}
