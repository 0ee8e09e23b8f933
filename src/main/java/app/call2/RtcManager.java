package app.call2;

import io.reactivex.disposables.CompositeDisposable;

public class RtcManager {
    public static volatile RtcManager instance;

    /** The token requests of the current call. */
    public CompositeDisposable loader;

    public static RtcManager getInstance() {
        if (instance == null) {
            synchronized (RtcManager.class) {
                if (instance == null) instance = new RtcManager();
            }
        }
        return instance;
    }

    /**
     * Disposes every tracked request (the set stays usable, as CompositeDisposable.clear()
     * leaves it) and then drops the set.
     */
    public void release() {
        CompositeDisposable current = loader;
        if (current != null) {
            current.clear();
        }
        loader = null;
    }
}
