/*
 * Provides one shared RxJava Scheduler that runs work on the Android main thread through a
 * HandlerScheduler bound to a Handler on the main Looper.
 */
package app.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.Scheduler;

import java.util.Objects;

public final class AndroidSchedulers {

    /**
     * Holder class whose scheduler is built when the class is first touched, which here is MAIN's
     * static initializer below.
     */
    public static final class MainSchedulerHolder {

        public static final Scheduler scheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

    public static final Scheduler MAIN;

    static {
        Scheduler scheduler;

        try {
            final Scheduler callResult = MainSchedulerHolder.scheduler;
            if (callResult == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            scheduler = callResult;
        } catch (Throwable ex) {
            // Any failure is rethrown unchecked, so it surfaces as a failure to initialize
            // AndroidSchedulers itself.
            throw ExceptionHelper.wrapOrThrow(ex);
        }

        MAIN = scheduler;
    }

    public static Scheduler getMainScheduler() {
        Scheduler scheduler = MAIN;

        return Objects.requireNonNull(scheduler, "scheduler == null");
    }
}
