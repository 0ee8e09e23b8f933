/*
 * One class serves as many small callbacks: each instance carries an integer type fixed at
 * construction, and each method that has a switch uses that type to pick its behaviour.
 * Twenty-five shared instances, INSTANCE_0 to INSTANCE_24, are created once, and which instance is
 * used decides what happens. a(boolean) starts SDK subsystems when a feature reports enabled.
 * accept and apply handle DRM events and camera provider setup, createExtractors picks media
 * extractors, and transform converts messaging objects. Methods without a switch behave the same
 * for every type.
 */
package app.camera;

import android.content.Context;
import android.net.Uri;

import com.cyletix.android.ui.main.CallbackDispatcher;
import com.cyletix.android.ui.main.MainActivity;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import app.arch.Function;
import app.cloudbridge.CloudBridgeSettingsCallback;
import app.crash.CrashShield;
import app.dispatch2.SdkLogger;
import app.dispatch2.SdkUtils;
import app.instrument.AnrReporter;
import app.instrument.AnrWatchdog;
import app.rx.Consumer2;
import app.sdk.GraphRequestBatch;
import app.sdk.SdkConfig;
import app.support.TimeFormatter;

public final class ActionDispatcher implements Function, Consumer2, FeatureManager.a_2, Consumer, ExtractorsFactory,
        Id3Decoder.FramePredicate, CacheKeyFactory, LibraryVersionComponent.VersionExtractor, SuccessContinuation,
        com.netease.nimlib.u.e_2.a_2 {

    /**
     * Shared instances, one per type value. The type decides which branch every switching method
     * takes, so using the wrong instance quietly selects another behaviour rather than failing.
     */
    public static final ActionDispatcher INSTANCE_0 = new ActionDispatcher(0);
    public static final ActionDispatcher INSTANCE_1 = new ActionDispatcher(1);
    public static final ActionDispatcher INSTANCE_2 = new ActionDispatcher(2);
    public static final ActionDispatcher INSTANCE_3 = new ActionDispatcher(3);
    public static final ActionDispatcher INSTANCE_4 = new ActionDispatcher(4);
    public static final ActionDispatcher INSTANCE_5 = new ActionDispatcher(5);
    public static final ActionDispatcher INSTANCE_6 = new ActionDispatcher(6);
    public static final ActionDispatcher INSTANCE_7 = new ActionDispatcher(7);
    public static final ActionDispatcher INSTANCE_8 = new ActionDispatcher(8);
    public static final ActionDispatcher INSTANCE_9 = new ActionDispatcher(9);
    public static final ActionDispatcher INSTANCE_10 = new ActionDispatcher(10);
    public static final ActionDispatcher INSTANCE_11 = new ActionDispatcher(11);
    public static final ActionDispatcher INSTANCE_12 = new ActionDispatcher(12);
    public static final ActionDispatcher INSTANCE_13 = new ActionDispatcher(13);
    public static final ActionDispatcher INSTANCE_14 = new ActionDispatcher(14);
    public static final ActionDispatcher INSTANCE_15 = new ActionDispatcher(15);
    public static final ActionDispatcher INSTANCE_16 = new ActionDispatcher(16);
    public static final ActionDispatcher INSTANCE_17 = new ActionDispatcher(17);
    public static final ActionDispatcher INSTANCE_18 = new ActionDispatcher(18);
    public static final ActionDispatcher INSTANCE_19 = new ActionDispatcher(19);
    public static final ActionDispatcher INSTANCE_20 = new ActionDispatcher(20);
    public static final ActionDispatcher INSTANCE_21 = new ActionDispatcher(21);
    public static final ActionDispatcher INSTANCE_22 = new ActionDispatcher(22);
    public static final ActionDispatcher INSTANCE_23 = new ActionDispatcher(23);
    public static final ActionDispatcher INSTANCE_24 = new ActionDispatcher(24);

    /**
     * Branch selector read by every switch below; set once in the constructor and never changed.
     */
    public final int type;

    @Override
    public void a(boolean enabled) {
        // Type 3 registers reporting handlers, type 4 sets a flag, type 5 schedules model work,
        // and type 6 fetches settings. Every other type, including 7, starts ANR reporting.
        switch (type) {
            case 3: {
                SdkConfig config = SdkConfig.INSTANCE;
                // Nothing is registered unless the feature is on and the SDK is initialized. The
                // AnrReport entry passes INSTANCE_7, whose default branch of this same method
                // starts the ANR reporter once that feature reports enabled.
                if (enabled && SdkConfig.isInitialized()) {
                    FeatureManager fm = FeatureManager.a;
                    FeatureManager.a(FeatureManager.Feature.CrashReport, CallbackDispatcher.FIVE_INSTANCE);
                    FeatureManager.a(FeatureManager.Feature.ErrorReport, StrategyHandler.rawStrategy);
                    FeatureManager.a(FeatureManager.Feature.AnrReport, INSTANCE_7);
                }
            }
            break;
            case 4: {
                SdkConfig config = SdkConfig.INSTANCE;
                if (enabled) {
                    // Only true is ever written, so a later false call never clears the flag once
                    // it is set.
                    SdkConfig.featureEnabled = true;
                }
            }
            break;

            case 5: {
                if (enabled) {
                    ModelManager manager = ModelManager.a;
                    // The background job is skipped when the model manager is marked as crashing,
                    // and any throwable from scheduling goes to the crash shield instead of
                    // propagating.
                    if (!CrashShield.isObjectCrashing(ModelManager.class)) {
                        try {
                            SdkUtils.runOnBackgroundThread(CallbackTasks.ENABLE_MODELS);
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(th, ModelManager.class);
                        }
                    }
                }
            }
            break;
            case 6: {
                if (enabled) {
                    try {
                        // lets the catch below compile; the request calls may throw it
                        if (false) {
                            throw (JSONException) null;
                        }
                        CloudBridgeSettingsCallback callback = CloudBridgeSettingsCallback.INSTANCE;
                        Object companion = GraphRequestBatch.COMPANION;
                        SdkConfig config = SdkConfig.INSTANCE;
                        // The request path is the application id followed by
                        // "/cloudbridge_settings".
                        String graphPath = Strings.concat(SdkConfig.getApplicationId(), "/cloudbridge_settings");
                        HttpMethod method = HttpMethod.GET;

                        // Builds a GET request for that path and passes the CloudBridge settings
                        // callback; the other arguments are passed as they stand.
                        GraphRequestBatch req =
                                new GraphRequestBatch(
                                        null,
                                        graphPath,
                                        null,
                                        method,
                                        callback,
                                        null,
                                        32);

                        // The request is logged under APP_EVENTS before the asynchronous send, so
                        // the log entry exists even if the send fails later.
                        SdkLogger.COMPANION.log(LoggingBehavior.APP_EVENTS, "", " \n\nCreating Graph Request: \n=============\n%s\n\n ", req);
                        req.executeAsync();
                    } catch (JSONException je) {
                        // A JSONException raised while building or sending is logged with its
                        // stack trace instead of thrown, so the flag callback still returns
                        // normally.
                        SdkLogger.COMPANION.log(LoggingBehavior.APP_EVENTS, "", " \n\nGraph Request Exception: \n=============\n%s\n\n ", TimeFormatter.stackTraceToString(je));
                    }
                }
            }
            break;
            default: {
                if (enabled) {
                    AnrReporter reporter = AnrReporter.INSTANCE;
                    // The class lock together with getAndSet(true) makes the start run at most
                    // once: every later call sees true and leaves the block at once.
                    synchronized (AnrReporter.class) {
                        if (!CrashShield.isObjectCrashing(AnrReporter.class)) {

                            // The do/while(false) runs exactly once; each break jumps to its end
                            // and skips the remaining start steps.
                            do {
                                try {
                                    if (AnrReporter.started.getAndSet(true)) {
                                        break;
                                    }
                                    SdkConfig config = SdkConfig.INSTANCE;
                                    boolean isEnabled = SdkConfig.isInitialized();
                                    if (isEnabled) {
                                        // Pending reports are sent only when the SDK is
                                        // initialized, but the watchdog is scheduled in either
                                        // case.
                                        AnrReporter.sendPendingReports();
                                    }
                                    AnrWatchdog watchdog = AnrWatchdog.INSTANCE;
                                    if (CrashShield.isObjectCrashing(AnrWatchdog.class)) {
                                        break;
                                    }
                                    try {
                                        // Runs the check task immediately and then every 500 ms on
                                        // the watchdog's scheduler.
                                        AnrWatchdog.scheduler.scheduleAtFixedRate(AnrWatchdog.checkTask, 0L, 500, TimeUnit.MILLISECONDS);
                                    } catch (Throwable th) {
                                        CrashShield.handleThrowable(th, AnrWatchdog.class);
                                    }
                                } catch (Throwable ex) {
                                    // The started flag is already true when a later step throws,
                                    // so a failed start is not retried on the next enabled call.
                                    CrashShield.handleThrowable(ex, AnrReporter.class);
                                }
                            } while (false);
                        }
                    }
                }
            }
        }
    }

    // implements Consumer2
    @Override
    public void accept(Object o) {
        // Type 8 reports DRM keys removed, and every type other than 2 and 8 reports keys
        // restored. Type 2 casts its argument to Boolean and unboxes it, so a null argument throws
        // NullPointerException.
        switch (type) {
            case 2: {
                Boolean granted = (Boolean) o;
                final String[] permissions = MainActivity.permissions;
                granted.booleanValue();
            }
            break;
            // implements Consumer
            case 8: {
                DrmSessionEventListener.EventDispatcher s = (DrmSessionEventListener.EventDispatcher) o;
                s.drmKeysRemoved();
            }
            break;
            // implements Consumer
            default: {
                // This branch casts to the DRM event dispatcher, so any type routed here with a
                // different argument fails with ClassCastException.
                DrmSessionEventListener.EventDispatcher s = (DrmSessionEventListener.EventDispatcher) o;
                s.drmKeysRestored();
            }
        }
    }

    // implements Function
    @Override
    public Object apply(Object o) {
        // Type 0 returns null. Every other type stores its camera argument on the shared provider
        // instance and returns that same instance, so each call replaces the object stored by the
        // previous one.
        switch (type) {
            case 0: {
                final Boolean granted = (Boolean) o;
                androidx.camera.core.c_2.f_2 defaults = androidx.camera.core.c_2.C;
                return null;
            }
            default: {
                CameraCore cameraProvider = (CameraCore) o;
                androidx.camera.lifecycle.b_2 provider = androidx.camera.lifecycle.b_2.c;
                provider.b = cameraProvider;
                return provider;
            }
        }
    }

    @Override()
    public Extractor[] createExtractors() {
        // Type 10 returns the default extractor set, and types 11 and 13 delegate to FlvExtractor
        // and Ac4Extractor. Every other type delegates to TsExtractor.
        switch (type) {
            case 10: {
                return createDefaultExtractors();
            }
            case 11: {
                return FlvExtractor.a();
            }
            case 13: {
                return Ac4Extractor.a();
            }
            default: {
                return TsExtractor.a();
            }
        }
    }

    @Override()
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Same for every type: this factory, the Uri and the response headers go to one static
        // helper, and its array is returned.
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, responseHeaders);
    }

    @Override()
    public boolean evaluate(int header, int firstFrameHeader, int mask, int frameStartPosition, int metadataPosition) {
        // Same for every type: the five header and position values go to Mp3Extractor unchanged,
        // and its answer is returned.
        return Mp3Extractor.b(header, firstFrameHeader, mask, frameStartPosition, metadataPosition);
    }

    // implements CacheKeyFactory.buildCacheKey
    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return com.google.android.exoplayer2.upstream.cache.a_2.a(dataSpec);
    }

    // implements VersionExtractor
    @Override
    public String extract(Object o) {
        // The argument is cast to Context, so passing anything else throws ClassCastException.
        return FirebaseCommonRegistrar.d((Context) o);
    }

    // implements SuccessContinuation
    @Override
    public Task then(Object o) {
        // The argument must be a fetch response; the Task returned by the remote config helper
        // becomes the continuation's result.
        return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) o);
    }


    @Override
    public Object transform(Object o) {
        // Types 18 to 23 each cast the argument to a different class, so the argument must match
        // the type. Every other type, including 24, takes the default branch.
        switch (type) {
            case 18: {
                return new MsgDeleteSelfOption((com.netease.nimlib.push.packet.b.c_2) o);
            }
            case 19: {
                return com.netease.nimlib.session.w_2.a((com.netease.nimlib.push.packet.b.c_2) o);
            }
            case 20: {
                return com.netease.nimlib.d.c.j.e_2.j((IMMessageImpl) o);
            }
            case 21: {
                return com.netease.nimlib.d.d.h.m_2.d((MsgTypeEnum) o);
            }
            case 22: {
                MsgTypeEnum msgTypeEnum = (MsgTypeEnum) o;
                return msgTypeEnum.getValue();
            }
            case 23: {
                return com.netease.nimlib.m.b_2.d((com.netease.nimlib.session.q_2) o);
            }
            default: {
                return com.netease.nimlib.s.b_2.c((com.netease.nimlib.s.g_2) o);
            }
        }
    }


    /**
     * Any int is accepted; a value with no matching case falls through to each method's default
     * branch.
     */
    public ActionDispatcher(int type) {
        this.type = type;
    }

    private final Extractor[] createDefaultExtractors() {
        // Used only by type 10 in createExtractors.
        return com.google.android.exoplayer2.extractor.b_2.b();
    }
}
