package tasks;

import com.lannelio.woodata.http.callback.HttpResponeListener;

/**
 * Tells a listener that its request started, on the thread this is posted to.
 */
public class StartTask implements Runnable {
    public final HttpResponeListener listener;
    public final String path;

    public StartTask(HttpResponeListener listener, String path) {
        this.listener = listener;
        this.path = path;
    }

    @Override
    public void run() {
        listener.onStart(path);
    }
}
