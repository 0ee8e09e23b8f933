/*
 * Runnable that delivers one list of user ids to every listener registered in a ChatListenerHub at
 * the moment it runs.
 */
package nim.chat;

import java.util.ArrayList;
import java.util.List;

public class MessageDispatchTask implements Runnable {

    public final ChatListenerHub host;
    public final List userIds;

    public MessageDispatchTask(ChatListenerHub host, List userIds) {
        this.host = host;
        this.userIds = userIds;
    }

    @Override
    public void run() {
        List<ConnectionObserver> observers;
        // Copies the listeners under the hub's lock, the lock updateListener holds. Observers can
        // then add or remove themselves during delivery without a ConcurrentModificationException.
        synchronized (host) {
            observers = new ArrayList<ConnectionObserver>(host.listeners);
        }

        for (ConnectionObserver observer : observers) {
            observer.onUserIds(userIds);
        }
    }
}
