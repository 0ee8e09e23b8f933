/*
 * Decides where the app goes at launch and forwards any notification payload to the main screen.
 * routeFromSplash sends the user to a login screen when stored credentials are incomplete;
 * otherwise it sets the Branch identity, logs the NIM IM SDK in if needed, and then calls
 * handleIntent. handleIntent checks the launch intent in a fixed order: a video-call notification
 * flag, NIM notification content, then an FCM push payload, and falls back to plain MainActivity.
 * The firstEnter and customSplashShown flags decide whether onCreate and onNewIntent start this
 * routing. onStart and onNewIntent start a Branch session, and onResume fetches Firebase Remote
 * Config.
 */
package com.cyletix.android.ui.welcome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.util.BranchEventTracker;
import app.welcome.RemoteConfigListener;
import app.core.FeatureFlags;

import com.cyletix.android.R;
import com.cyletix.android.ui.login.LoginActivity;
import com.cyletix.android.ui.login_index.LoginIndexActivity;
import com.cyletix.android.ui.main.MainActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woodata.local.KeyValueData;
import com.lannelio.wooui.activity.BaseWooActivity;

import logging.AppLogger;

import io.branch.referral.Branch;
import io.branch.referral.Defines;
import io.branch.referral.n_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import json.JsonParser;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONException;

public class WelcomeActivity extends BaseWooActivity implements CancelAdapt {
    /**
     * Static, so every instance in the process shares it. When it is true, onCreate does not
     * route, and handleIntent opens MainActivity even when there is no intent.
     */
    public static boolean firstEnter = true;
    /**
     * Set when onCreate skipped routing because firstEnter was true. While it is set, onNewIntent
     * does not call routeFromSplash.
     */
    public boolean customSplashShown = false;

    /**
     * Reads the IM account id, the IM SDK token and the app login token from KeyValueData. A null
     * stored login user counts as an empty account id.
     */
    public final boolean isLocalSessionValid() {
        String accid = null;
        if (KeyValueData.getInstance().getLoginUser() != null) {
            accid = KeyValueData.getInstance().getLoginUser().imId;
        }
        String sdkToken = KeyValueData.getInstance().getNimToken();
        String loginToken = KeyValueData.getInstance().getLoginToken();
        Log.i("WelcomeActivity", "get local sdk token =" + sdkToken);
        // All three values must be non-empty. For example, accid "abc", an empty SDK token and
        // login token "x" give false.
        return !(TextUtils.isEmpty(accid) || TextUtils.isEmpty(sdkToken)) && !TextUtils.isEmpty(loginToken);
    }

    public final void routeFromSplash() {
        AppLogger.debug("WelcomeActivity", "onIntent...");
        AppLogger.debug("G2", "onIntent...");
        // Without a valid session, a remembered default login account leads to LoginActivity and
        // no account leads to LoginIndexActivity. Either way the splash is finished.
        if (!isLocalSessionValid()) {
            if (!TextUtils.isEmpty(KeyValueData.getInstance().getDefaultLoginAccount())) {
                LoginActivity.start(this);
            } else {
                LoginIndexActivity.start(this);
            }
            finish();
        } else {
            // Set the Branch identity to the default login account.
            Branch branch = Branch.i();
            String defaultLoginAccount = KeyValueData.getInstance().getDefaultLoginAccount();
            branch.b.b.putString("bnc_identity", defaultLoginAccount).apply();
            n_2 identifyRequest = new n_2(branch.d, null, defaultLoginAccount);
            // The identify request built from the stored account is handled one of two ways,
            // chosen by its own checks on the Branch context.
            if (!identifyRequest.g && !identifyRequest.t(branch.d)) {
                branch.k(identifyRequest);
            } else {
                boolean sameIdentity;
                try {
                    String identity = identifyRequest.a.getString(Defines.Jsonkey.Identity.getKey());
                    // The identity is read from the request's JSON. A JSONException there counts
                    // as a different identity, so the follow-up call is skipped.
                    sameIdentity = identity != null && identity.equals(identifyRequest.c.j());
                } catch (JSONException e) {
                    e.printStackTrace();
                    sameIdentity = false;
                }
                if (sameIdentity) {
                    Branch current = Branch.B;
                    if (identifyRequest.j != null) {
                        current.f(current.b.m());
                    }
                }
            }
            // Only the UNLOGIN status triggers a login. Any other IM status goes straight to
            // handleIntent.
            if (NIMClient.getStatus() == StatusCode.UNLOGIN) {
                String accid = null;
                if (KeyValueData.getInstance().getLoginUser() != null) {
                    accid = KeyValueData.getInstance().getLoginUser().imId;
                }
                String sdkToken = KeyValueData.getInstance().getNimToken();
                // Login is attempted only with both a non-empty account id and a non-empty SDK
                // token, the same values isLocalSessionValid checked.
                if (!TextUtils.isEmpty(accid) && !TextUtils.isEmpty(sdkToken)) {
                    LoginInfo info = new LoginInfo(accid, sdkToken);
                    // All three callbacks call handleIntent, so routing continues whether the IM
                    // login succeeds, fails or throws.
                    NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<Object>() {
                        @Override
                        public void onSuccess(Object param) {
                            handleIntent();
                        }

                        @Override
                        public void onFailed(int code) {
                            handleIntent();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            handleIntent();
                        }
                    });
                }
            } else {
                handleIntent();
            }
        }
    }

    public final void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            AppLogger.log("G2", String.format("onIntent INVENT_NOTIFICATION_FLAG:%s",
                    intent.hasExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag")));
            // The extra must be present and true. A present but false flag falls through to the
            // checks below.
            if (intent.hasExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag") &&
                    intent.getBooleanExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag", false)) {
                Intent mainIntent = new Intent();
                mainIntent.setClass(this, MainActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mainIntent.putExtra("com.netease.yunxin.nertc.nertcvideocall.notification.extra",
                        intent.getBundleExtra("com.netease.yunxin.nertc.nertcvideocall.notification.extra"));
                mainIntent.putExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag",
                        true);
                startActivity(mainIntent);
                // The flag and bundle are removed from the launch intent after forwarding. This
                // stops a later handleIntent or onNewIntent comparison from treating the same call
                // notification as still pending.
                intent.removeExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag");
                intent.removeExtra("com.netease.yunxin.nertc.nertcvideocall.notification.extra");
                finish();
                return;
            }
            AppLogger.log("G2", String.format("onIntent EXTRA_NOTIFY_CONTENT:%s", intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT"))
                    + "---" + NIMClient.getService(MixPushService.class).isFCMIntent(intent));
            // NIM notification content takes priority over an FCM payload, because only one branch
            // runs.
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                ArrayList messages = (ArrayList) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
                // A null, empty or multi-message list opens MainActivity with no target. A list of
                // exactly one message forwards that message under the same extra key.
                if (messages == null || messages.isEmpty() || messages.size() > 1) {
                    AppLogger.print("WelcomeActivity", "parseNotifyIntent-----1");
                    startMainActivity(null);
                } else {
                    AppLogger.print("WelcomeActivity", "parseNotifyIntent-----2");
                    startMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", (Serializable) messages.get(0)));
                }
                return;
            } else if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
                BranchEventTracker tracker = BranchEventTracker.SingletonHolder.instance;
                tracker.trackEvent("YunxinFcm_has");
                String payload = NIMClient.getService(MixPushService.class).parseFCMPayload(intent);
                tracker.trackEvent("YunxinFcm");
                @SuppressWarnings("unchecked")
                Map<String, String> sysCustom = JsonParser.parseObject(payload, Map.class);
                String sId = sysCustom.get("sId");
                String sType = sysCustom.get("sType");
                String jump = sysCustom.get("jump");
                if (sId == null || sType == null || jump == null) {
                    startMainActivity(null);
                    return;
                }
                tracker.trackEvent("YunxinFcm_payload");
                // Only jump "chat" opens a conversation. Any other value opens MainActivity with
                // no target.
                if ("chat".equals(jump)) {
                    // sType is parsed as a decimal integer and mapped to a session type. The empty
                    // message only carries the session id and type for MainActivity to open.
                    IMMessage message = MessageBuilder.createEmptyMessage(sId, SessionTypeEnum.typeOfValue(Integer.valueOf(sType)), 0);
                    startMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message));
                } else {
                    startMainActivity(null);
                }
                return;
            }
        }

        // Reached when no notification matched. It opens MainActivity on the first entry or
        // whenever an intent exists, and otherwise just closes the splash.
        if (firstEnter || intent != null) {
            startMainActivity(null);
        } else {
            finish();
        }
    }

    /**
     * extras, when non-null, are copied into the MainActivity intent. CLEAR_TOP with SINGLE_TOP
     * reuses an existing MainActivity on the task and delivers the intent through onNewIntent
     * instead of stacking a new one.
     */
    public final void startMainActivity(Intent extras) {
        Intent mainIntent = new Intent();
        mainIntent.setClass(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            mainIntent.putExtras(extras);
        }
        startActivity(mainIntent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // A non-null saved state means the activity was recreated. Replacing the intent with an
        // empty one stops the original launch extras from being routed a second time.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }
        AppLogger.debug("G2", "onCreate... firstEnter:" + firstEnter);
        // Routes immediately unless this is the first entry. On the first entry, it only records
        // that the custom splash is shown.
        if (!firstEnter) {
            routeFromSplash();
        } else {
            customSplashShown = true;
        }
        // Cleared on every creation, whichever route onCreate takes.
        FeatureFlags.enabled = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.debug("G2", "onNewIntent...");
        AppLogger.log("G2", String.format("onNewIntent INVENT_NOTIFICATION_FLAG:%s",
                intent.hasExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag")));
        // The current intent is kept while it still carries a set call-notification flag, so a new
        // intent cannot replace a pending call. Otherwise the new intent becomes the one
        // handleIntent reads.
        if (!(getIntent().hasExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag") &&
                getIntent().getBooleanExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag", false))) {
            setIntent(intent);
        }
        if (!customSplashShown) {
            routeFromSplash();
        }
        // Starts a Branch session again for the new intent, with the same callback that onStart
        // uses.
        Branch.e_2 sessionBuilder = Branch.u(this);
        sessionBuilder.a = branchInitCallback;
        sessionBuilder.d = true;
        sessionBuilder.a();
    }

    @Override
    public void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.debug("G2", "onResume... firstEnter:" + firstEnter + " customSplash:" + customSplashShown);
        // Fetch and activate the latest remote config from Firebase.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(900L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // RemoteConfigListener receives this activity and runs when fetchAndActivate completes, on
        // success or failure.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clears everything saved, including what the superclass wrote. A recreated instance
        // therefore restores no view state, and onCreate only sees a non-null, empty bundle.
        outState.clear();
    }

    public final Branch.c_2 branchInitCallback = (refParams, error) -> {
    };

    @Override
    public void onStart() {
        super.onStart();
        Branch.e_2 sessionBuilder = Branch.u(this);
        sessionBuilder.a = branchInitCallback;
        // The launch intent's data URI is passed to the Branch session, or null when there is no
        // intent or no URI.
        Uri data = getIntent() != null ? getIntent().getData() : null;
        sessionBuilder.c = data;
        sessionBuilder.a();
    }
}
