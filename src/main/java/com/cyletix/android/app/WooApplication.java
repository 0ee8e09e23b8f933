package com.cyletix.android.app;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.webkit.WebSettings;

import com.cyletix.android.ui.welcome.WelcomeActivity;
import com.lannelio.woochat.agora.manager.RtcManager;
import com.lannelio.woochat.chat.activitys.P2PMessageActivity;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.http.parser.BaseReParser;
import com.lannelio.woodata.local.KeyValueData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import app.call2.CustomNotificationHandler;
import app.chat3.ContextHolder;
import app.chat3.LifecycleHandler;
import app.chat3.PreviewVideoManager;
import app.core.DownloadManager;
import app.network.AllHostsVerifier;
import app.network.HttpClientHolder;
import app.network2.HeaderInterceptor;
import app.network2.RequestEncryptionInterceptor;
import app.network2.ResponseDecryptionInterceptor;
import app.service.AppDataHelper;
import app.session.ActivityTracker;
import app.session.TokenErrorHandler;
import app.util.BranchEventTracker;
import app.util.TokenErrorLogout;
import chat.session.ChatSessionCustomizer;
import chat.session.RecentDigestCustomizer;
import mellalor.ChatConfig;
import mellalor.LoginInitObserver;
import nim.chat.RecordConfig;
import okhttp3.OkHttpClient;
import storage.StorageConfig;

/**
 * The application: sets up at start what the rest of the program reads as process-wide state.
 */
public class WooApplication extends Application {
    public static WooApplication instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        RtcManager.Holder.INSTANCE.init(this);
        HttpClientHolder.Holder.instance.okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(WebSettings.getDefaultUserAgent(this)))
                .addInterceptor(new RequestEncryptionInterceptor())
                .addInterceptor(new ResponseDecryptionInterceptor())
                .hostnameVerifier(AllHostsVerifier.instance)
                .build();
        BaseReParser.tokenErrorListener = TokenErrorHandler.INSTANCE;
        EventBus.getDefault().register(new TokenErrorLogout());
        BranchEventTracker.SingletonHolder.instance.application = this;

        ContextHolder.InstanceHolder.instance.context = this;
        ChatConfig.appContext = this;
        ChatConfig.uiKit = new RecordConfig();
        ChatConfig.optionsProvider = new AppDataHelper(0);
        UserBean user = KeyValueData.getInstance().getLoginUser();
        if (user != null) {
            ChatConfig.currentAccount = user.imId;
        }
        NIMClient.getService(SdkLifecycleObserver.class)
                .observeMainProcessInitCompleteResult(new LoginInitObserver(ChatConfig.uiKit), true);
        StorageConfig.getInstance().rootPath = getFilesDir().getPath();
        DownloadManager downloads = DownloadManager.getInstance();
        downloads.context = this;
        File base = downloads.getDownloadDir(this);
        downloads.tag = new File(base, "download_tmp").getPath();
        downloads.videoDir = new File(base, "preview_video").getPath();
        downloads.cacheDir = new File(base, "strategy_video").getPath();
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeCustomNotification(PreviewVideoManager.ManagerHolder.instance.notificationObserver, true);
        observe.observeCustomNotification(CustomNotificationHandler.InstanceHolder.INSTANCE.listener, true);
        ChatConfig.sessionCustomization = new ChatSessionCustomizer();
        ChatConfig.recentCustomization = new RecentDigestCustomizer();

        LifecycleHandler lifecycle = LifecycleHandler.Holder.INSTANCE;
        lifecycle.application = this;
        lifecycle.notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        lifecycle.targetClass = WelcomeActivity.class;
        lifecycle.ignoredClasses.add(P2PMessageActivity.class);
        registerActivityLifecycleCallbacks(lifecycle);
        observe.observeReceiveMessage(lifecycle.messageObserver, true);
    }
}
