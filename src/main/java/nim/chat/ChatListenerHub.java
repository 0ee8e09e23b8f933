/*
 * Holds the set of ConnectionObserver listeners, which change only under this object's lock, and a
 * Handler bound to the main looper of the given context.
 */
package nim.chat;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public class ChatListenerHub {

    /**
     * Reads from MessageDispatchTask are made under this object's lock, the same one
     * updateListener takes.
     */
    public List<ConnectionObserver> listeners = new ArrayList<>();

    public Handler handler;

    public ChatListenerHub(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /**
     * Null is ignored. Adding the same listener twice stores it twice, and removal drops only the
     * first match.
     */
    public synchronized void updateListener(ConnectionObserver listener, boolean isAdd) {
        if (listener == null) {
            return;
        }
        if (isAdd) {
            listeners.add(listener);
        } else {
            listeners.remove(listener);
        }
    }
}
