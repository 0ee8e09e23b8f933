package executors;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds the shared executor for the main thread; DialogUtils.getScheduledExecutor fills it with a
 * HandlerScheduledExecutor on the main looper.
 */
public final class MainThreadExecutor {
    public static volatile ScheduledExecutorService instance;

    private MainThreadExecutor() {
    }
}
