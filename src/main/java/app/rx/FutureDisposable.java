/*
 * A Disposable handle around a Runnable, whose state is an atomic reference to a Future. The
 * reference starts null, may take the running task's future through setFuture, and ends at one of
 * two sentinels: FINISHED after completion or DISPOSED after dispose. Either sentinel makes
 * isDisposed true. dispose cancels a future that is already set, and setFuture cancels one that
 * arrives after dispose.
 */
package app.rx;

import fa.Disposable;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import ja.EmptyRunnable;

public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable {

    private static final long serialVersionUID = 1811839108042568751L;

    /**
     * A future that is completed normally or with exception.
     */
    public static final FutureTask<Void> FINISHED = new FutureTask<>(EmptyRunnable.EMPTY_RUNNABLE, null);
    /**
     * A future that signals Disposable.dispose() was called.
     */
    public static final FutureTask<Void> DISPOSED = new FutureTask<>(EmptyRunnable.EMPTY_RUNNABLE, null);

    public final Runnable runnable;

    /**
     * Thread executing the runnable. Cancellation interrupts only when called from another thread,
     * so a task that disposes itself is not interrupted.
     */
    public Thread runner;

    public FutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    public Runnable getWrappedRunnable() {
        return runnable;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        if (f != FINISHED && f != DISPOSED) {
            // With compareAndSet, only one of several concurrent dispose calls cancels the future.
            // A null future means none was handed over yet, so nothing is cancelled.
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> f = get();
        return f == FINISHED || f == DISPOSED;
    }

    public final void setFuture(Future<?> future) {
        // Retries until the compareAndSet wins, or the task is found already finished (the future
        // is dropped) or disposed (the new future is cancelled at once).
        for (;;) {
            Future<?> o = get();
            if (o == FINISHED) {
                break;
            }
            if (o == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                break;
            }
            if (compareAndSet(o, future)) {
                break;
            }
        }
    }

}
