package com.cyletix.android.app;

import android.app.Application;
import android.content.Context;
import android.webkit.WebSettings;

import com.lannelio.woodata.http.parser.BaseReParser;

import app.network.AllHostsVerifier;
import app.network.HttpClientHolder;
import app.network2.HeaderInterceptor;
import app.network2.RequestEncryptionInterceptor;
import app.network2.ResponseDecryptionInterceptor;
import app.session.ActivityTracker;
import app.session.TokenErrorHandler;
import okhttp3.OkHttpClient;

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
        HttpClientHolder.Holder.instance.okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(WebSettings.getDefaultUserAgent(this)))
                .addInterceptor(new RequestEncryptionInterceptor())
                .addInterceptor(new ResponseDecryptionInterceptor())
                .hostnameVerifier(AllHostsVerifier.instance)
                .build();
        BaseReParser.tokenErrorListener = TokenErrorHandler.INSTANCE;
    }
}
