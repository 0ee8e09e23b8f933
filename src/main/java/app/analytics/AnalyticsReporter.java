/*
 * Reports user events to two sinks: a backend endpoint through ApiClient, and Firebase Analytics.
 * trackPageEvent builds a one-event map with buildEventParams and a matching Bundle with
 * buildEventBundle. It sends the map with an AnalyticsResponseListener callback, then passes the
 * Bundle to logFirebaseEvent. trackGoodsEvent goes only to Firebase. The pendingSource field
 * carries a source label into the next VIP or diamond page event and is cleared after one use. The
 * enabled flag gates Firebase logging but not the backend request.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.network.ApiClient;

import ads.AdvertisingIds;

import com.cyletix.android.R;
import com.cyletix.android.app.WooApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.AudioVideoRe;
import com.lannelio.woodata.local.KeyValueData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * 事件上报
 */
public class AnalyticsReporter {

    /**
     * Checked only in logFirebaseEvent, so backend requests are sent whatever its value. It starts
     * false, so Firebase logging stays off until something sets it true.
     */
    public boolean enabled = false;
    /**
     * Created lazily by logFirebaseEvent on the first logged event, from the application context.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Must hold a value before a page_to_VIP or page_to_diamond event, otherwise that event is
     * dropped from both sinks.
     */
    public String pendingSource;

    /**
     * 单例
     */
    public static class SingletonHolder {
        /**
         * Holder idiom: class initialization creates the single instance on first access to
         * INSTANCE, with no explicit locking.
         */
        public static final AnalyticsReporter INSTANCE = new AnalyticsReporter();
    }

    private AnalyticsReporter() {
    }


    /**
     * 事件上报
     *
     * @param action     事件名称
     * @param strategyId 策略ID
     * @param anchorId   主播ID
     */
    public void trackPageEvent(String action, long strategyId, long anchorId) {
        // 页面事件
        HashMap<String, Object> bologParams = null;
        // VIP and diamond page events are sent only when a source is pending. For example,
        // "page_to_VIP" with pendingSource "" sends nothing, while a null action falls to the else
        // branch and is sent.
        if (!TextUtils.isEmpty(action) && (action.equals("page_to_VIP") || action.equals("page_to_diamond"))) {
            if (!TextUtils.isEmpty(pendingSource)) {
                bologParams = buildEventParams(action, pendingSource, strategyId, anchorId);
                ApiClient.Holder.instance.factory.requestWithoutLifecycle("/Gix6S7ZQep1MZ5D1LaJ6Lg==/xyIK3F5zAJRIp1QthWhBgw==",
                        bologParams, AudioVideoRe.class, new AnalyticsResponseListener(this));
                // 记录firebase事件
                logFirebaseEvent(action, buildEventBundle(action, pendingSource, strategyId, anchorId));
                // Clearing the source makes it apply to exactly one VIP or diamond event; a second
                // such event without a new source is dropped.
                pendingSource = "";
            }
        } else {
            // All other events pass an empty source, so source1 and source2 are never added for
            // them.
            bologParams = buildEventParams(action, "", strategyId, anchorId);
            ApiClient.Holder.instance.factory.requestWithoutLifecycle("/Gix6S7ZQep1MZ5D1LaJ6Lg==/xyIK3F5zAJRIp1QthWhBgw==",
                    bologParams, AudioVideoRe.class, new AnalyticsResponseListener(this));
            // 记录firebase事件
            logFirebaseEvent(action, buildEventBundle(action, "", strategyId, anchorId));
        }
    }

    /**
     * 构建事件上报参数
     *
     * @param eventName 事件名称
     * @param source    来源
     * @param strategyId 策略ID
     * @param anchorId   主播ID
     * @return 参数
     */
    public final HashMap buildEventParams(String eventName, String source, long strategyId, long anchorId) {
        // The result has the shape {"events": [event]}, and the list always holds exactly one
        // event.
        HashMap<String,Object> result = new HashMap<String, Object>();
        // events
        ArrayList<Object> eventsList = new ArrayList<Object>();
        HashMap<String, Object> event = new HashMap<String, Object>();

        event.put("timestamp", System.currentTimeMillis());
        UserBean userBean = KeyValueData.getInstance().getLoginUser();
        // Falls back to 0 when no user is logged in.
        event.put("user_id", userBean != null ? userBean.userId : 0L);
        event.put("app",getAppName());
        event.put("version", getAppVersion());
        // Reads the clock separately from timestamp, so the two values can differ by a
        // millisecond.
        event.put("create_time", System.currentTimeMillis());
        event.put("aaid", AdvertisingIds.getAdvertisingId());
        event.put("phone_model", Build.MODEL);
        event.put("language", getLanguage2());
        event.put("name", eventName);

        // Zero means "absent": with strategyId 0 the strategy_id key is omitted rather than sent
        // as 0.
        if (strategyId != 0){
            event.put("strategy_id", strategyId);
        }

        if (anchorId != 0){
            event.put("anchor_id", anchorId);
        }

        // The key depends on the event name: source1 for page_to_VIP, source2 for page_to_diamond,
        // and neither for any other name.
        if (!TextUtils.isEmpty(eventName) && eventName.equals("page_to_VIP") && !TextUtils.isEmpty(source)) {
            event.put("source1", source);
        }

        if (!TextUtils.isEmpty(eventName) && eventName.equals("page_to_diamond") && !TextUtils.isEmpty(source)) {
            event.put("source2", source);
        }

        eventsList.add(event);

        result.put("events", eventsList);

        return result;
    }

    /**
     * 获取应用名称
     *
     * @return 应用名称
     */
    public final String getAppName(){
        Context context = WooApplication.instance.getApplicationContext();
        return context.getString(R.string.bliss_name);
    }

    public final String getAppVersion() {
        // Returned as "0.0" when the package lookup throws NameNotFoundException.
        String versionName = "0.0";
        try {
            PackageInfo info = WooApplication.instance.getApplicationContext().getPackageManager().getPackageInfo(WooApplication.instance.getApplicationContext().getPackageName(),
                    0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns only the language part of the default locale, e.g. "en" for en_US, with no country.
     */
    public final String getLanguage2(){
        return Locale.getDefault().getLanguage();
    }


    /**
     * 记录firebase自定义事件
     *
     * @param eventId 事件名称
     * @param itemId 商品id
     * @param value 金额
     */
    public void trackGoodsEvent(String eventId, String itemId, String value) {
        // 商品事件
        Bundle bundle = new Bundle();

        // Unlike page events, this Bundle has no user_id, strategy_id or anchor_id, and goods_id
        // and money are stored as strings.
        bundle.putLong("timestamp", System.currentTimeMillis() );
        bundle.putString("app", getAppName());
        bundle.putString("version", getAppVersion());
        bundle.putString("aaid", AdvertisingIds.getAdvertisingId());
        bundle.putString("phone_model", Build.MODEL);
        bundle.putString("language", getLanguage2());

        bundle.putString("goods_id",itemId);
        bundle.putString("money",value);
        // Still subject to the enabled flag, so goods events are not recorded while it is false.
        logFirebaseEvent(eventId, bundle);
    }

    /**
     * 构建事件上报Firebase参数
     *
     * @param eventName 事件名称
     * @param source    来源
     * @param strategyId 策略ID
     * @param anchorId   主播ID
     * @return 参数
     */
    public final Bundle buildEventBundle(String eventName, String source, long strategyId, long anchorId) {
        // Carries the same device and app fields as buildEventParams, but without user_id and
        // create_time.
        Bundle bundle = new Bundle();

        bundle.putLong("timestamp", System.currentTimeMillis() );
        bundle.putString("app", getAppName());
        bundle.putString("version", getAppVersion());
        bundle.putString("aaid", AdvertisingIds.getAdvertisingId());
        bundle.putString("phone_model", Build.MODEL);
        bundle.putString("language", getLanguage2());

        if (!TextUtils.isEmpty(eventName) && eventName.equals("page_to_VIP") && !TextUtils.isEmpty(source)) {
            bundle.putString("source1", source);
        }

        if (!TextUtils.isEmpty(eventName) && eventName.equals("page_to_diamond") && !TextUtils.isEmpty(source)) {
            bundle.putString("source2", source);
        }

        if (strategyId != 0){
            bundle.putLong("strategy_id",strategyId);
        }

        if (anchorId != 0){
            bundle.putLong("anchor_id",anchorId);
        }

        return bundle;
    }

    // 记录firebase自定义事件
    public final void logFirebaseEvent(String eventName, Bundle bundle) {
        // Events logged while disabled are discarded, not queued.
        if (!enabled)
            return;
        // Lazy creation has no synchronization, so concurrent first calls may each call
        // FirebaseAnalytics.getInstance.
        if (firebaseAnalytics == null)
            firebaseAnalytics = FirebaseAnalytics.getInstance(WooApplication.instance.getApplicationContext());
        firebaseAnalytics.logEvent(eventName, bundle);
    }

}
