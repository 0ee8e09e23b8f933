package app.call2;

public class RtcManager {
    public static volatile RtcManager instance;

    public fa.a_2 loader;

    public static RtcManager getInstance() {
        if (instance == null) {
            synchronized (RtcManager.class) {
                if (instance == null) instance = new RtcManager();
            }
        }
        return instance;
    }

    /**
     * Detaches the loader's binder under the loader's own lock, so only one caller gets it to
     * dispose. It then calls c outside the lock. The b flag is checked twice because it may change
     * before the lock is taken.
     */
    public void release() {
        fa.a_2 current = loader;
        dispose:
        if (current != null && !current.b) {
            sa.b_2<fa.b_2> mBinder;
            synchronized (current) {
                if (current.b) {
                    break dispose;
                }
                mBinder = current.a;
                current.a = null;
            }
            current.c(mBinder);
        }
        loader = null;
    }
}
