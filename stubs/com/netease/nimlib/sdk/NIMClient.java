// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Entry point of the in-process IM client. All services share one process-wide state: the
 * logged-in account, the message store and the signalling channels. Another account can only be
 * played through {@link LocalImServer}.
 */
public class NIMClient {
    static final MsgServiceImpl MSG = new MsgServiceImpl();
    static final SignallingServiceImpl SIGNALLING = new SignallingServiceImpl();
    static final ClientServicesImpl CLIENT = new ClientServicesImpl();

    /** The logged-in account, null while logged out. */
    static volatile String account;
    static volatile StatusCode status = StatusCode.UNLOGIN;

    private static Handler mainHandler;

    /**
     * Returns the implementation of a service interface (AuthService, MsgService,
     * MsgServiceObserve, SignallingService, SignallingServiceObserver, UserService,
     * MixPushService, SdkLifecycleObserver, TeamService), or null for any other class.
     */
    public static <T> T getService(Class<T> clazz) {
        for (Object service : new Object[]{MSG, SIGNALLING, CLIENT}) {
            if (clazz.isInstance(service)) {
                return clazz.cast(service);
            }
        }
        return null;
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static String getCurrentAccount() {
        return account;
    }

    /** Runs the task on the main thread, after the current one. */
    static synchronized void post(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    static <T> void register(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (observer == null) {
            return;
        }
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    /** Hands the event to every observer registered now, on the main thread. */
    static <T> void dispatch(List<Observer<T>> observers, final T event) {
        for (final Observer<T> observer : observers) {
            post(new Runnable() {
                @Override
                public void run() {
                    observer.onEvent(event);
                }
            });
        }
    }
}
