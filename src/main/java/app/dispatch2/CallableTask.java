/*
 * Wraps one of four pairs of objects as a Callable so that a single call() can later run the work
 * tied to that pair. Each constructor stores a fixed tag in dispatchedMethod and its two arguments
 * in mFormatter and mEntry. call() switches on the tag, casts both fields back to that
 * constructor's types and passes them on. Tag 0 is the only one with its own logic: it runs a
 * wrapped Callable, stores the value in a ResultHolder and counts down the holder's latch,
 * returning null itself.
 */
package app.dispatch2;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import app.camera.ArrayPool;
import keys.ResultHolder;

/**
 * Callable that dispatches to one of several targets, chosen by the constructor used.
 */
public final class CallableTask implements Callable<Object> {
    /**
     * Set once by the constructor: 0 for ResultHolder, 1 for DefaultHeartBeatInfo, 2 for
     * FirebaseRemoteConfig, 3 for ConfigCacheClient.
     */
    public final int dispatchedMethod;
    /**
     * Second constructor argument (String, settings, ConfigContainer or Callable), typed Object so
     * one field serves every tag.
     */
    public final Object mEntry;
    /**
     * First constructor argument, the object the dispatched call works on.
     */
    public final Object mFormatter;

    public CallableTask(DefaultHeartBeatInfo defaultHeartBeatInfo, String str) {
        this.dispatchedMethod = 1;
        this.mFormatter = defaultHeartBeatInfo;
        this.mEntry = str;
    }

    public CallableTask(FirebaseRemoteConfig firebaseRemoteConfig, FirebaseRemoteConfigSettings firebaseRemoteConfigSettings) {
        this.dispatchedMethod = 2;
        this.mFormatter = firebaseRemoteConfig;
        this.mEntry = firebaseRemoteConfigSettings;
    }

    public CallableTask(ConfigCacheClient configCacheClient, ConfigContainer configContainer) {
        this.dispatchedMethod = 3;
        this.mFormatter = configCacheClient;
        this.mEntry = configContainer;
    }

    public CallableTask(ResultHolder apiResultHolder, Callable callable) {
        this.dispatchedMethod = 0;
        this.mFormatter = apiResultHolder;
        this.mEntry = callable;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        // The casts below are safe only because each constructor sets the tag and both final
        // fields together, so a tag always arrives with its own types.
        switch (this.dispatchedMethod) {
            case 1:
                return DefaultHeartBeatInfo.d((DefaultHeartBeatInfo) this.mFormatter, (String) this.mEntry);
            case 2:
                return FirebaseRemoteConfig.b((FirebaseRemoteConfig) this.mFormatter, (FirebaseRemoteConfigSettings) this.mEntry);
            case 3:
                return ConfigCacheClient.a((ConfigCacheClient) this.mFormatter, (ConfigContainer) this.mEntry);
            default:
                ResultHolder resultHolder = (ResultHolder) this.mFormatter;
                Callable callable = (Callable) this.mEntry;
                ArrayPool.checkParameterNotNull(resultHolder, "this$0");
                ArrayPool.checkParameterNotNull(callable, "$callable");
                try {
                    // The value goes back through resultHolder.result, not through call()'s
                    // return; if callable.call() throws, result is left unchanged and the
                    // exception propagates after the finally block.
                    resultHolder.result = callable.call();
                    return null;
                } finally {
                    // Release anyone waiting for the result, even if the call failed
                    CountDownLatch countDownLatch = (CountDownLatch) resultHolder.latch;
                    // A null latch just skips the countdown; the result is still stored.
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    }
                }
        }
    }
}
