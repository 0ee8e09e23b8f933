/*
 * Collects many single-method callbacks from the ads, analytics, media, remote-config and
 * instant-messaging libraries into one class, where the final kind field picks what an instance
 * does inside each method that switches on it. The shared constants below are preset instances
 * whose kinds run from 0 to 27; callers hand one of them to a library as the listener, factory or
 * filter it needs. Methods that do not read kind, such as createTracker, accept, extract, then and
 * shouldIgnore, behave the same on every instance. The longest path is shouldIgnore, which
 * receives each incoming message and decides whether it is dropped. On the way it reports
 * analytics, starts notifications, forwards purchase events and re-files messages under another
 * account.
 */
package app.camera;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.appsflyer.AppsFlyerLib;
import com.cyletix.android.app.WooApplication;
import com.cyletix.android.ui.main.MsgBoxFragment;
import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.session.IMMessageImpl;
import com.lannelio.woochat.chat.atcholder.CustomAskForGiftAttachment;
import com.lannelio.woochat.chat.atcholder.CustomMsgQuestionAttachment;
import com.lannelio.woochat.chat.atcholder.ReportMsgAttachment;
import com.lannelio.woochat.chat.atcholder.SystemMsgAttachment;
import com.lannelio.woochat.custom.NotificationHelper;
import com.lannelio.woochat.custom.NotificationTarget;
import com.lannelio.woodata.event.PayFinishEvent;
import com.lannelio.woodata.event.PaySuccessEvent;
import com.lannelio.woodata.local.KeyValueData;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.ads.AdvertisingIds;
import app.analytics.AnalyticsReporter;
import app.arch.Function;
import app.binding.EventBindingManager;
import app.call2.CallState;
import app.call2.MessageDispatchTask;
import app.call2.MessageNotifier;
import app.codeless.CodelessManager;
import app.events.AppEventsSettings;
import app.events.ReportUploadCallback;
import app.image.ImageExecutors;
import app.instrument.FeatureSender;
import logging.AppLogger;
import app.net.RequestBuilder;
import app.report.InstrumentData;
import app.restriction.RestrictionState;
import app.sdk.ReportFileFilters;
import app.sdk.SdkUtility;
import app.shield.CrashShield;
import app.tracking.TrackingController;
import app.util3.TimeComparatorHolder;
import org.greenrobot.eventbus.EventBus;

/**
 * One object can serve as any of these library callbacks, so a single preset constant may be
 * registered in several places; only the methods that switch on kind give it a distinct behavior
 * there.
 */
public final class StrategyHandler implements Function, IMMessageFilter, Observer, FeatureManager.a_2,
        AppEventsSettings.Callback, Consumer, ExtractorsFactory, Id3Decoder.FramePredicate,
        HlsPlaylistTracker.Factory, LibraryVersionComponent.VersionExtractor, SuccessContinuation,
        com.netease.nimlib.u.e_2.a_2 {

    /**
     * Each preset differs only in its kind, and the field name does not decide behavior: for
     * example mp3Strategy has kind 11, so createExtractors returns Mp3Extractor.a(), while in
     * a(boolean) the same kind falls into the default branch and uploads error reports.
     */
    public static final StrategyHandler listFilterStrategy = new StrategyHandler(0);
    public static final StrategyHandler drmReleaseStrategy = new StrategyHandler(1);
    public static final StrategyHandler pendingStrategy = new StrategyHandler(2);
    public static final StrategyHandler sessionStrategy = new StrategyHandler(3);
    public static final StrategyHandler errorReportStrategy = new StrategyHandler(4);
    public static final StrategyHandler notificationStrategy = new StrategyHandler(5);
    public static final StrategyHandler mapperStrategy = new StrategyHandler(6);
    public static final StrategyHandler callbackStrategy = new StrategyHandler(7);
    public static final StrategyHandler rawStrategy = new StrategyHandler(8);
    public static final StrategyHandler reportStrategy = new StrategyHandler(9);
    public static final StrategyHandler flacStrategy = new StrategyHandler(10);
    public static final StrategyHandler mp3Strategy = new StrategyHandler(11);
    public static final StrategyHandler mp4Strategy = new StrategyHandler(12);
    public static final StrategyHandler ac3Strategy = new StrategyHandler(13);
    public static final StrategyHandler psStrategy = new StrategyHandler(14);
    public static final StrategyHandler gateStrategy = new StrategyHandler(15);
    public static final StrategyHandler authStrategy = new StrategyHandler(16);
    public static final StrategyHandler logStrategy = new StrategyHandler(17);
    public static final StrategyHandler deleteOptionStrategy = new StrategyHandler(18);
    public static final StrategyHandler deleteSelfStrategy = new StrategyHandler(19);
    public static final StrategyHandler sessionDeleteStrategy = new StrategyHandler(20);
    public static final StrategyHandler longStrategy = new StrategyHandler(21);
    public static final StrategyHandler recentContactStrategy = new StrategyHandler(22);
    public static final StrategyHandler msgTypeStrategy = new StrategyHandler(23);
    public static final StrategyHandler imMessageStrategy = new StrategyHandler(24);
    public static final StrategyHandler netCallStrategy = new StrategyHandler(25);
    public static final StrategyHandler packetStrategy = new StrategyHandler(26);
    public static final StrategyHandler stringStrategy = new StrategyHandler(27);

    /** Selects which behavior this instance performs. */
    public final int kind;

    /**
     * Any int is accepted; a kind that no switch lists takes each method's default branch, so new
     * StrategyHandler(99) acts like kind 4 in a(boolean), kind 14 in createExtractors and kind 27
     * in transform.
     */
    public StrategyHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void a(boolean enabled) {
        // Kinds 3, 5, 6 and 7 each toggle one component; every other kind, for example
        // errorReportStrategy with kind 4, collects and sends stored error reports when enabled is
        // true.
        switch (kind) {
            case 3: {
                AppEventsSettings appEvents = AppEventsSettings.INSTANCE;
                if (enabled) {
                    // Only a true value is applied, so a false callback leaves a flag that was set
                    // earlier still set.
                    AppEventsSettings.featureEnabled = true;
                }
                return;
            }
            case 5:
                if (enabled) {
                    CodelessManager codeless = CodelessManager.INSTANCE;
                    // When CrashShield has blocked CodelessManager the start is skipped; any
                    // Throwable from enabling or starting is handed to CrashShield.handleThrowable
                    // instead of reaching the library that called back.
                    if (!CrashShield.isBlocked(CodelessManager.class)) {
                        try {
                            CodelessManager.enabled = true;
                            codeless.start();
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(e, CodelessManager.class);
                        }
                    }
                }
                return;
            // Same guarded pattern as kind 5 but for EventBindingManager; the flag is set before
            // start() so it is already true while start() runs.
            case 6:
                if (enabled) {
                    EventBindingManager eventBinding = EventBindingManager.INSTANCE;
                    if (!CrashShield.isBlocked(EventBindingManager.class)) {
                        try {
                            EventBindingManager.enabled.set(true);
                            EventBindingManager.start();
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(e, EventBindingManager.class);
                        }
                    }
                }
                return;
            // Unlike kinds 3, 5 and 6, this kind applies both values, so RestrictionState.enabled
            // follows each callback, turning off on false as well as on on true.
            case 7: {
                TrackingController tracking = TrackingController.INSTANCE;
                if (enabled) {
                    RestrictionState restriction = RestrictionState.INSTANCE;
                    if (!CrashShield.isBlocked(RestrictionState.class)) {
                        try {
                            RestrictionState.enabled.set(true);
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(e, RestrictionState.class);
                        }
                    }
                } else {
                    RestrictionState restriction = RestrictionState.INSTANCE;
                    if (!CrashShield.isBlocked(RestrictionState.class)) {
                        try {
                            RestrictionState.enabled.set(false);
                        } catch (Throwable e) {
                            CrashShield.handleThrowable(e, RestrictionState.class);
                        }
                    }
                }
                return;
            }
            default:
                // Nothing is collected when enabled is false or, below, when logging is off or
                // data is restricted.
                if (enabled) {
                    AppEventsSettings appEvents2 = AppEventsSettings.INSTANCE;
                    if (AppEventsSettings.isLoggingEnabled() && !SdkUtility.isDataRestricted()) {
                        File reportDir = FeatureSender.getReportDir();
                        // A null report directory yields an empty array, so the loop adds nothing
                        // and sendReports is still called with an empty JSON array.
                        File[] listFiles = reportDir == null ? new File[0] : reportDir.listFiles(ReportFileFilters.ERROR_REPORTS);
                        ArrayList arrayList = new ArrayList();
                        for (File file : listFiles) {
                            InstrumentData instrumentData = new InstrumentData(file);
                            // Report files whose InstrumentData lacks an error message or a
                            // timestamp are dropped here and never sent.
                            if (instrumentData.errorMessage != null && instrumentData.timestamp != null) {
                                arrayList.add(instrumentData);
                            }
                        }

                        List arr = arrayList;
                        TimeComparatorHolder comparator = TimeComparatorHolder.TIMESTAMP;
                        // Sorting is skipped for zero or one report, since the order cannot
                        // change.
                        if (arr.size() > 1) {
                            Collections.sort(arr, comparator);
                        }

                        JSONArray array = new JSONArray();
                        // At most 1000 reports go into the upload; with 1500 valid reports the
                        // first 1000 in sorted order are sent, while ReportUploadCallback is built
                        // from the full sorted list of 1500.
                        for (int i = 0; i < arr.size() && i < 1000; i++) {
                            array.put(arr.get(i));
                        }
                        FeatureSender.sendReports("error_reports", array, new ReportUploadCallback(arr));
                    }
                }
                return;
        }
    }

    @Override
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        // Kind is not read, so every instance builds a DefaultHlsPlaylistTracker from exactly the
        // three arguments it was given.
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            // Kind 0 requires obj to be a List, otherwise the cast throws ClassCastException, and
            // it always returns null.
            case 0: {
                List characteristics = (List) obj;
                androidx.camera.core.c_2.f_2 extension = androidx.camera.core.c_2.C;
                return null;
            }
            default:
                // Every kind except 0 treats obj as a RequestBuilder and returns the result of
                // adding an Authorization header; the login token is read from KeyValueData on
                // each call, so a token stored later is picked up by the next request.
                return ((RequestBuilder) obj)
                        .header("Authorization", KeyValueData.getInstance().getLoginToken());
        }
    }


    @Override
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Kind is not read; the five ints are passed unchanged to Id3Decoder.a and its result is
        // returned.
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    @Override
    public Extractor[] createExtractors() {
        // Only kinds 10 to 13 choose a specific extractor set; kind 14 and every unlisted kind
        // return PsExtractor.a().
        switch (kind) {
            case 10:
                return FlacExtractor.a();
            case 11:
                return Mp3Extractor.a();
            case 12:
                return Mp4Extractor.b();
            case 13:
                return Ac3Extractor.a();
            default:
                return PsExtractor.a();
        }
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The Uri and Map overload hands this instance, together with both arguments, to the
        // library helper and returns whatever array it produces.
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, map);
    }

    @Override
    public void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmSessionReleased();
    }

    @Override
    public String extract(Object obj) {
        // obj must be a Context; the string returned by FirebaseCommonRegistrar.c is passed
        // straight back to the version component.
        return FirebaseCommonRegistrar.c((Context) obj);
    }

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        int i = MsgBoxFragment.unreadCount;
    }

    @Override
    public Task then(Object obj) {
        // obj must be a ConfigContainer; the continuation returns the Task produced by
        // FirebaseRemoteConfig.e for it.
        return FirebaseRemoteConfig.e((ConfigContainer) obj);
    }

    /**
     * Returns true when the message is to be ignored. That happens for a system attachment with
     * show type 2, a gift request from type 2, every report attachment, an isFilter value of 1, a
     * call attachment without rAccId, and a message re-filed under a non-empty rAccId; all other
     * messages return false.
     */
    @Override
    public boolean shouldIgnore(IMMessage iMMessage) {
        MsgAttachment attachment = iMMessage.getAttachment();
        Map<String, Object> remoteExtension = iMMessage.getRemoteExtension();
        // This tracking runs for every message before its attachment is looked at, and only when
        // all three keys are present, strategyType is "1" and both ids are non-zero.
        if (remoteExtension != null && remoteExtension.containsKey("strategyType")
                && remoteExtension.containsKey("strategyId") && remoteExtension.containsKey("userId")) {
            String str = (String) remoteExtension.get("strategyType");
            Integer strategyId = (Integer) remoteExtension.get("strategyId");
            Integer userId = (Integer) remoteExtension.get("userId");
            if (!TextUtils.isEmpty(str) && str.equals("1") && strategyId.intValue() != 0 && userId.intValue() != 0) {
                AnalyticsReporter.SingletonHolder.INSTANCE.trackPageEvent("receive_strategy_message", strategyId.intValue(), userId.intValue());
            }
        }
        // The same remote extension is read again here; the isFilter and rAccId checks at the end
        // use this copy.
        Map<String, Object> extension = iMMessage.getRemoteExtension();
        boolean bShouldIgnore = true;
        if (attachment != null) {
            if (attachment instanceof SystemMsgAttachment) {
                // Only show type "2" starts a notification and drops the message; other system
                // messages go on to the isFilter and rAccId checks.
                if ("2".equals(((SystemMsgAttachment) iMMessage.getAttachment()).getShowType())) {
                    AppLogger.debug("registerIMMessageFilter", "----------1--------");
                    NotificationHelper notificationHelper = NotificationHelper.Holder.INSTANCE;
                    MsgAttachment currentAttachment = iMMessage.getAttachment();
                    if (currentAttachment != null && currentAttachment instanceof SystemMsgAttachment) {
                        SystemMsgAttachment systemAttachment = (SystemMsgAttachment) iMMessage.getAttachment();
                        AppLogger.debug("showNotification", "" + systemAttachment.toString());
                        // Builds a Glide request for the attachment's icon from the helper's
                        // context and submits it with a NotificationTarget bound to this message
                        // on ImageExecutors.DEFAULT; the message is dropped whatever that request
                        // later does.
                        com.bumptech.glide.g_2 request = (com.bumptech.glide.g_2) com.bumptech.glide.b_2.f(notificationHelper.context).b()
                                .G(systemAttachment.getIcon()).j(80, 80);
                        request.D(new NotificationTarget(notificationHelper, iMMessage), null, request, ImageExecutors.DEFAULT);
                    }
                    return bShouldIgnore;
                }
            } else if (attachment instanceof CustomAskForGiftAttachment) {
                Map<String, Object> remoteExtension2 = iMMessage.getRemoteExtension();
                boolean z = false;
                // A gift request is dropped only when fromType equals "2", ignoring case; with no
                // extension or another fromType it continues to the later checks.
                if (remoteExtension2 != null && remoteExtension2.containsKey("fromType")) {
                    z = "2".equalsIgnoreCase((String) remoteExtension2.get("fromType"));
                }
                if (z) {
                    return bShouldIgnore;
                }
            } else if (attachment instanceof CustomMsgQuestionAttachment) {
                Map<String, Object> remoteExtension3 = iMMessage.getRemoteExtension();
                // Question messages are only tracked, never returned from here, so they still
                // reach the isFilter and rAccId checks.
                if (remoteExtension3 != null && remoteExtension3.containsKey("strategyId") && remoteExtension3.containsKey("userId")) {
                    Integer strategyId = (Integer) remoteExtension3.get("strategyId");
                    Integer userId = (Integer) remoteExtension3.get("userId");
                    if (strategyId.intValue() != 0 && userId.intValue() != 0) {
                        AnalyticsReporter analyticsReporterAE = AnalyticsReporter.SingletonHolder.INSTANCE;
                        analyticsReporterAE.trackPageEvent("receive_QA_message", strategyId.intValue(), userId.intValue());
                    }
                }
            } else if (attachment instanceof ReportMsgAttachment) {
                // Every report attachment is dropped after handling, so it never shows up in a
                // conversation.
                ReportMsgAttachment reportMsgAttachment = (ReportMsgAttachment) attachment;
                AnalyticsReporter reporter = AnalyticsReporter.SingletonHolder.INSTANCE;
                String name = reportMsgAttachment.getName();
                HashMap<String, Object> property = reportMsgAttachment.getProperty();
                reportMsgAttachment.isBranch();
                Boolean isFirebase = reportMsgAttachment.isFirebase();
                // A null isFirebase counts as false, so no event is logged for it.
                if (isFirebase != null && isFirebase) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("timestamp", System.currentTimeMillis());
                    bundle.putString("app", reporter.getAppName());
                    bundle.putString("version", reporter.getVersionName());
                    bundle.putString("aaid", AdvertisingIds.getAdvertisingId());
                    bundle.putString("phone_model", Build.MODEL);
                    bundle.putString("language", reporter.getLanguage());
                    // Each property is copied under its own key by runtime type; null values and
                    // types not listed are skipped, and a BigDecimal is narrowed to float, so
                    // {"price": 4.99 as BigDecimal, "count": 2} becomes putFloat("price", 4.99f)
                    // and putInt("count", 2).
                    for (String key : property.keySet()) {
                        Object value = property.get(key);
                        if (value != null && value instanceof CharSequence) {
                            bundle.putString(key, (String) value);
                            continue;
                        }
                        if (value != null && value instanceof Long) {
                            bundle.putLong(key, (Long) value);
                            continue;
                        }
                        if (value != null && value instanceof Integer) {
                            bundle.putInt(key, (Integer) value);
                            continue;
                        }
                        if (value != null && value instanceof Float) {
                            bundle.putFloat(key, (Float) value);
                            continue;
                        }
                        if (value != null && value instanceof Double) {
                            bundle.putDouble(key, (Double) value);
                            continue;
                        }
                        if (value != null && value instanceof Boolean) {
                            bundle.putBoolean(key, (Boolean) value);
                            continue;
                        }
                        if (value != null && value instanceof BigDecimal) {
                            bundle.putFloat(key, ((BigDecimal) value).floatValue());
                        }
                    }
                    reporter.logEvent(name, bundle);
                }
                // PaySuccessEvent is posted before PayFinishEvent, so default-bus subscribers
                // receive them in that order.
                if (reportMsgAttachment.isPaySuccess()) {
                    EventBus.getDefault().post(new PaySuccessEvent());
                    EventBus.getDefault().post(new PayFinishEvent());
                }
                // The purchase event needs "value" as a BigDecimal, "goods_type" as an Integer and
                // "goods_id" as a String in the properties; revenue is sent as a double with the
                // currency fixed to USD.
                if (reportMsgAttachment.isAfInApp()) {
                    HashMap<String, Object> eventValues = new HashMap<>();
                    String goodsId = (String) reportMsgAttachment.getProperty().get("goods_id");
                    Integer goodsType = (Integer) reportMsgAttachment.getProperty().get("goods_type");
                    eventValues.put("af_revenue", ((BigDecimal) reportMsgAttachment.getProperty().get("value")).doubleValue());
                    eventValues.put("af_content_type", goodsType);
                    eventValues.put("af_content_id", goodsId);
                    eventValues.put("af_currency", "USD");
                    AppsFlyerLib.getInstance().logEvent(WooApplication.appContext, "af_purchase", eventValues);
                }
                return bShouldIgnore;
            }
        }
        if (extension != null && extension.containsKey("isFilter") && TextUtils.equals("1", (String) extension.get("isFilter"))) {
            // A message flagged with isFilter "1" is not stored through the normal path; a
            // MessageDispatchTask for it is posted to the MessageNotifier handler and the message
            // is dropped.
            MessageNotifier.InstanceHolder.INSTANCE.handler.post(new MessageDispatchTask(MessageNotifier.InstanceHolder.INSTANCE, iMMessage));
        } else if (attachment == null || !(attachment instanceof NetCallAttachment)
                || extension != null && extension.containsKey("rAccId")) {
            if (extension != null && extension.containsKey("rAccId")) {
                // A present but empty rAccId skips the re-filing and leads to a false result
                // below.
                String accId = (String) extension.get("rAccId");
                if (!TextUtils.isEmpty(accId)) {
                    // The sender and, for IMMessageImpl messages, the session id are rewritten to
                    // accId, so the message is filed under that account's conversation.
                    iMMessage.setFromAccount(accId);
                    if (iMMessage instanceof IMMessageImpl) {
                        ((IMMessageImpl) iMMessage).setSessionId(accId);
                    }
                    Map<String, Object> pushPayload = iMMessage.getPushPayload();
                    if (pushPayload != null) {
                        // The push payload's sId is set to the same account so it names the
                        // session the message is now stored in.
                        pushPayload.put("sId", accId);
                        iMMessage.setPushPayload(pushPayload);
                    }
                    CallState callState = CallState.InstanceHolder.INSTANCE;
                    // The session id is read after the rewrite above, so for an IMMessageImpl this
                    // compares against the accId session, not the original one.
                    String sessionId = iMMessage.getSessionId();
                    SessionTypeEnum sessionType = iMMessage.getSessionType();
                    String currentSessionId = callState.sessionId;
                    // Messages of the session that is currently open are stored as already read.
                    if (currentSessionId != null && callState.sessionType != null
                            && TextUtils.equals(currentSessionId, sessionId)
                            && callState.sessionType.getValue() == sessionType.getValue()) {
                        iMMessage.setStatus(MsgStatusEnum.read);
                        CustomMessageConfig config = new CustomMessageConfig();
                        config.enableUnreadCount = false;
                        iMMessage.setConfig(config);
                    }
                    ((MsgService) NIMClient.getService(MsgService.class)).insertLocalMessage(iMMessage, accId);
                    // True is returned after the local insert so that only the re-filed copy
                    // remains.
                    return bShouldIgnore;
                }
            }
            // A plain text message with no extension reaches this line and is kept, since it has
            // no attachment, no isFilter flag and no rAccId.
            bShouldIgnore = false;
        }
        // Still true only when the message carries a call attachment and no rAccId key, or when an
        // earlier branch set nothing else.
        return bShouldIgnore;
    }

    @Override
    public Object transform(Object obj) {
        // Kinds 19 to 21 require a packet object of type c_2, while 22, 23 and 24 take a message,
        // a message type and a recent contact; a mismatched argument throws ClassCastException.
        switch (kind) {
            case 19:
                return new MsgDeleteSelfOption((com.netease.nimlib.push.packet.b.c_2) obj);
            case 20:
                return SessionMsgDeleteOption.fromProperty((com.netease.nimlib.push.packet.b.c_2) obj);
            case 21:
                return com.netease.nimlib.d.c.i.i_2.d((com.netease.nimlib.push.packet.b.c_2) obj);
            case 22:
                return com.netease.nimlib.d.c.j.e_2.k((IMMessage) obj);
            case 23:
                return com.netease.nimlib.d.d.h.l_2.d((MsgTypeEnum) obj);
            case 24:
                return com.netease.nimlib.d.f.f_2.c((RecentContact) obj);
            case 25:
                // Kind 25 requires a Long, so 42L becomes "42" and a null Long becomes "null"; any
                // other type throws ClassCastException.
                return String.valueOf((Long) obj);
            default:
                // Every unlisted kind, such as stringStrategy with kind 27, accepts any object
                // including null, which becomes the text "null".
                return String.valueOf(obj);
        }
    }
}
