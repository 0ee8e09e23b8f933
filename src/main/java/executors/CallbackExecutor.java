package executors;

import java.util.concurrent.Executor;

/**
 * Runs each callback at once on the thread that hands it over. DialogUtils.getCallbackExecutor
 * creates the one instance.
 */
public final class CallbackExecutor implements Executor {
    public static volatile CallbackExecutor instance;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
