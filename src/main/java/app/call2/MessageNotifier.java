/*
 * Holds the shared listener list and a main-looper Handler; MessageDispatchTask reads a copy of
 * listeners and calls each one's onMessage with a message.
 */
package app.call2;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageNotifier {

    public interface MessageListener {
        void onMessage(IMMessage message);
    }

    public List<MessageListener> listeners = new ArrayList<>();

    public Handler handler = new Handler(Looper.getMainLooper());

    public static class InstanceHolder {
        public static final MessageNotifier INSTANCE = new MessageNotifier();
    }
}
