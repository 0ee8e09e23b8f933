/*
 * Runs many unrelated single-method callbacks through one class, with the integer kind, fixed at
 * construction, choosing the branch inside each method that has a switch. The static fields hold
 * one shared instance for each kind from 0 to 25. Each switch ends in a default branch that
 * catches every kind not listed, so an instance handed to the wrong interface quietly runs that
 * default instead of failing. The toggle method a() drives most of the state: it sets static flags
 * on SdkConfig, Tracker, InstrumentState and CrashGuard, installs the process-wide uncaught
 * exception handler and queues crash report uploads. Methods without a switch ignore kind and
 * behave the same for every instance.
 */
package com.cyletix.android.ui.main;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.InstrumentData;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import appsettings.AppSettingsFeature;
import appsettings.AppSettingsListener;
import crash.CrashHandler;
import guard.CrashGuard;
import instrument.InstrumentReportFilter;
import instrument.InstrumentReports;
import instrument.InstrumentState;
import jobs.ReportJob;
import logging.Logger;
import reporting.ReportFeature;
import sdk.ApiRequest;
import sdk.ApiRequestBatch;
import sdk.InstrumentUploadCallback;
import sdk.SdkConfig;
import tracking.Tracker;
import util.SdkUtils;

/**
 * Implements every listed interface on one type so a preset instance can be passed to whichever
 * API expects that callback; the kind values each method handles are listed in its switch.
 */
public final class CallbackDispatcher implements Observer, FeatureManager.a_2 , BasePlayer.ListenerInvocation
,Consumer, ExtractorsFactory , TrackSelector.InvalidationListener , LibraryVersionComponent.VersionExtractor,
SuccessContinuation, PictureMediaScannerConnection.ScanListener, com.netease.nimlib.u.e_2.a_2, io.reactivex.functions.Consumer {

    /**
     * These instances hold no state other than kind, so one object can be registered in any number
     * of places at once.
     */
    public static final CallbackDispatcher ZERO_INSTANCE = new CallbackDispatcher(0);

    public static final CallbackDispatcher ONE_INSTANCE = new CallbackDispatcher(1);

    public static final CallbackDispatcher TWO_INSTANCE = new CallbackDispatcher(2);

    public static final CallbackDispatcher THREE_INSTANCE = new CallbackDispatcher(3);

    public static final CallbackDispatcher FOUR_INSTANCE = new CallbackDispatcher(4);

    public static final CallbackDispatcher FIVE_INSTANCE = new CallbackDispatcher(5);

    public static final CallbackDispatcher SIX_INSTANCE = new CallbackDispatcher(6);

    public static final CallbackDispatcher SEVEN_INSTANCE = new CallbackDispatcher(7);

    public static final CallbackDispatcher EIGHT_INSTANCE = new CallbackDispatcher(8);

    public static final CallbackDispatcher NINE_INSTANCE = new CallbackDispatcher(9);

    public static final CallbackDispatcher TEN_INSTANCE = new CallbackDispatcher(10);

    public static final CallbackDispatcher ELEVEN_INSTANCE = new CallbackDispatcher(11);

    public static final CallbackDispatcher TWELVE_INSTANCE = new CallbackDispatcher(12);

    public static final CallbackDispatcher THIRTEEN_INSTANCE = new CallbackDispatcher(13);

    public static final CallbackDispatcher FOURTEEN_INSTANCE = new CallbackDispatcher(14);

    public static final CallbackDispatcher FIFTEEN_INSTANCE = new CallbackDispatcher(15);

    public static final CallbackDispatcher SIXTEEN_INSTANCE = new CallbackDispatcher(16);

    public static final CallbackDispatcher SEVENTEEN_INSTANCE = new CallbackDispatcher(17);

    public static final CallbackDispatcher EIGHTEEN_INSTANCE = new CallbackDispatcher(18);

    public static final CallbackDispatcher NINETEEN_INSTANCE = new CallbackDispatcher(19);

    public static final CallbackDispatcher TWENTY_INSTANCE = new CallbackDispatcher(20);

    public static final CallbackDispatcher TWENTY_ONE_INSTANCE = new CallbackDispatcher(21);

    public static final CallbackDispatcher TWENTY_TWO_INSTANCE = new CallbackDispatcher(22);

    public static final CallbackDispatcher TWENTY_THREE_INSTANCE = new CallbackDispatcher(23);

    public static final CallbackDispatcher TWENTY_FOUR_INSTANCE = new CallbackDispatcher(24);

    public static final CallbackDispatcher TWENTY_FIVE_INSTANCE = new CallbackDispatcher(25);

    /**
     * Feature toggle: kinds 1 to 4 each act on one subsystem, and every other kind, including 0,
     * takes the crash-handling default; each branch does nothing when enabled is false.
     */
    @Override
    public void a(boolean enabled) {
        switch (kind) {
            case 1: {
                SdkConfig sdk = SdkConfig.INSTANCE;

                // Skipped when CrashGuard has disabled AppSettingsFeature; any throwable from the
                // registration is handed to CrashGuard under that feature instead of propagating.
                if (enabled && !CrashGuard.isDisabled(AppSettingsFeature.class)) {
                    try {
                        FetchedAppSettingsManager loader = FetchedAppSettingsManager.a;
                        AppSettingsListener listener = new AppSettingsListener();
                        FetchedAppSettingsManager.e.add(listener);
                        FetchedAppSettingsManager.c();
                    } catch (Throwable throwable) {
                        CrashGuard.handleThrowable(throwable, AppSettingsFeature.class);
                    }
                }

                return;
            }
            case 2: {
                SdkConfig sdk = SdkConfig.INSTANCE;
                if (enabled) {
                    // Only ever sets the flag to true, so a later false toggle leaves an earlier
                    // true in place.
                    SdkConfig.featureEnabled = true;
                }
                return;
            }
            case 3: {
                if (enabled) {
                    ReportFeature feature = ReportFeature.INSTANCE;
                    if (!CrashGuard.isDisabled(ReportFeature.class)) {
                        try {
                            // The inner catch swallows any Exception from scheduling the job, so
                            // the outer handler only sees throwables that are not Exceptions, such
                            // as Errors.
                            try {
                                SdkConfig.getExecutor().execute(ReportJob.INSTANCE);
                            } catch (Exception e) {
                            }
                        } catch (Throwable throwable) {
                            CrashGuard.handleThrowable(throwable, ReportFeature.class);
                        }
                    }
                }

                return;
            }
            case 4: {
                if (enabled) {
                    Tracker tracker = Tracker.INSTANCE;
                    if (!CrashGuard.isDisabled(Tracker.class)) {
                        try {
                            // The flag is set before start() is called; a throwable from either
                            // step is reported to CrashGuard under Tracker.
                            Tracker.enabled = true;
                            tracker.start();
                        } catch (Throwable throwable) {
                            CrashGuard.handleThrowable(throwable, Tracker.class);
                        }
                    }
                }

                return;
            }
            default: {
                if (enabled) {
                    CrashHandler.Companion instance = CrashHandler.Companion;
                    // Holding the companion's lock makes the null check and the install one step,
                    // so two concurrent enables cannot both install a handler; a second call only
                    // logs "Already enabled!".
                    synchronized (instance) {
                        SdkConfig sdk = SdkConfig.INSTANCE;
                        if (SdkConfig.isReportingEnabled()) {
                            instance.sendPendingReports();
                        }

                        if (CrashHandler.instance != null) {
                            CrashHandler.Companion holder = CrashHandler.Companion;
                            Log.w(CrashHandler.TAG, "Already enabled!");
                        } else {
                            // The handler that was the default until now is captured and given to
                            // the new CrashHandler before it is replaced as the process-wide
                            // default.
                            Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                            CrashHandler.instance = new CrashHandler(handler, null);
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);
                        }
                    }

                    FeatureManager shield = FeatureManager.a;
                    // When the CrashShield check passes, InstrumentState is switched on, stored
                    // reports may be uploaded, and CrashGuard.enabled is set at the end whether or
                    // not any upload happened.
                    if (FeatureManager.c(FeatureManager.Feature.CrashShield)) {
                        InstrumentState.enabled = true;
                        // Uploading needs reporting enabled and SdkUtils.isRestricted() false;
                        // otherwise no files are read.
                        if (SdkConfig.isReportingEnabled() && !SdkUtils.isRestricted()) {
                            File crashReports = InstrumentReports.getReportDirectory();
                            File[] validReports;

                            // A missing directory and a null from listFiles (not a directory, or
                            // an I/O error) both become an empty array, so the loop below runs
                            // zero times.
                            if (crashReports == null) {
                                validReports = new File[0];
                            } else {
                                validReports = crashReports.listFiles(InstrumentReportFilter.INSTANCE);
                                if (validReports == null) {
                                    validReports = new File[0];
                                }
                            }

                            // Each report for which report.b() is true becomes one POST to
                            // "<appId>/instruments" with the report text under "crash_shield"; for
                            // example, app id 123 gives the path "123/instruments".
                            List<ApiRequest> requests = new ArrayList<>();
                            for (File reportFile : validReports) {
                                InstrumentData report = InstrumentData.a_2.a(reportFile);
                                if (report.b()) {
                                    JSONObject params = new JSONObject();
                                    // A JSONException drops only that report; the loop goes on
                                    // with the next file.
                                    try {
                                        params.put("crash_shield", report.toString());
                                        ApiRequest.Companion companion = ApiRequest.Companion;
                                        String graphPath = String.format("%s/instruments", SdkConfig.getAppId());
                                        ApiRequest request = companion.newPostRequest(null, graphPath, params, new InstrumentUploadCallback(report));
                                        requests.add(request);
                                    } catch (JSONException e) {

                                    }
                                }
                            }

                            // All requests go out together as one asynchronous batch, and only
                            // when at least one was built.
                            if (!requests.isEmpty()) {
                                ApiRequestBatch requestBatch = new ApiRequestBatch(requests);
                                ApiRequest.Companion.executeBatchAsync(requestBatch);
                            }
                        }

                        CrashGuard holder = CrashGuard.INSTANCE;
                        CrashGuard.enabled = true;
                    }

                    shield = FeatureManager.a;
                    FeatureManager.c(FeatureManager.Feature.ThreadCheck);
                }

                return;
            }
        }
    }
    /**
     * Ignores kind; the cast throws ClassCastException for a value that is not an Integer.
     */
    @Override
    public void onChanged(Object t) {
        Integer count = (Integer) t;
    }

    /**
     * Ignores kind: every instance forwards onSeekProcessed to the listener it is given.
     */
    @Override
    public void invokeListener(Player.EventListener listener) {
        listener.onSeekProcessed();
    }

    /**
     * Selects the branch in each switching method; it is final, so a preset instance behaves the
     * same way for its whole life.
     */
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 9 to 13 select AmrExtractor, MatroskaExtractor, FragmentedMp4Extractor, OggExtractor
     * and AdtsExtractor in that order; every other kind falls to WavExtractor, so a mismatched
     * instance yields WAV rather than an error.
     */
    @Override
    public Extractor[] createExtractors() {
        switch (kind) {
            case 9:
                return AmrExtractor.a();
            case 10:
                return MatroskaExtractor.a();
            case 11:
                return FragmentedMp4Extractor.a();
            case 12:
                return OggExtractor.a();
            case 13:
                return AdtsExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    /**
     * Kind 16 uses FirebaseCommonRegistrar.b and every other kind uses FirebaseCommonRegistrar.a;
     * the argument must be a Context or the cast throws.
     */
    @Override
    public String extract(Object object) {
        switch (kind) {
            case 16:
                return FirebaseCommonRegistrar.b((Context) object);
            default:
                return FirebaseCommonRegistrar.a((Context) object);
        }
    }

    /**
     * Kinds 20 to 23 each cast the argument to the type their helper takes, and any other kind
     * casts it to the superteam type; an argument of the wrong runtime type throws
     * ClassCastException.
     */
    @Override
    public Object transform(Object object) {
        switch (kind) {
            case 20:
                return com.netease.nimlib.d.c.i.h_2.d((com.netease.nimlib.push.packet.b.c_2) object);
            case 21:
                return com.netease.nimlib.d.c.i.k_2.e((com.netease.nimlib.push.packet.b.c_2) object);
            case 22:
                return com.netease.nimlib.s.d_2.a((com.netease.nimlib.push.packet.b.c_2) object);
            case 23:
                return com.netease.nimlib.session.k_2.h((IMMessage) object);
            default:
                return com.netease.nimlib.superteam.a_2.c((com.netease.nimlib.superteam.d_2) object);
        }
    }

    /**
     * Serves both Consumer interfaces: kinds 7 and 8 fire a DRM event on the dispatcher, and any
     * other kind treats the value as a Throwable, logging its text under "RxJava" only when
     * rxhttp.wrapper.utils.d_2.a is true and dropping it otherwise.
     */
    @Override
    public void accept(Object t) {
        switch (kind) {
            case 7:
                ((DrmSessionEventListener.EventDispatcher) t).drmKeysLoaded();
                return;
            case 8:
                ((DrmSessionEventListener.EventDispatcher) t).drmSessionAcquired();
                return;
            default: {
                Throwable throwable = ((Throwable)t);
                if (rxhttp.wrapper.utils.d_2.a) {
                    Logger.INSTANCE.log("RxJava", throwable.toString());
                }

                return;
            }
        }
    }

    /**
     * Ignores kind; every instance calls DownloadHelper.d() when track selections are invalidated.
     */
    @Override
    public void onTrackSelectionsInvalidated() {
        DownloadHelper.d();
    }

    /**
     * Ignores kind; the argument must be a ConfigFetchHandler.FetchResponse, and the Task from
     * FirebaseRemoteConfig.a is returned unchanged.
     */
    @Override
    public Task then(Object object) {
        return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse)object);
    }

    /**
     * Passes this instance on with the uri and the map.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    /**
     * Ignores kind; when a media scan finishes it calls PictureExternalPreviewActivity.o()
     * statically.
     */
    @Override
    public void onScanFinish() {
        PictureExternalPreviewActivity.o();
    }
}
