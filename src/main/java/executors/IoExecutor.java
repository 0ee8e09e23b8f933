package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executor for blocking work such as file and network I/O; runs tasks on a pool of two
 * background threads. DialogUtils.getIoExecutor creates the one instance.
 */
public final class IoExecutor implements Executor {
    public static volatile IoExecutor instance;

    private final ExecutorService pool = Executors.newFixedThreadPool(2);

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
