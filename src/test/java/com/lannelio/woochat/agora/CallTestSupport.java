package com.lannelio.woochat.agora;

import static app.util.SessionSupport.await;
import static app.util.SessionSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.lannelio.woochat.agora.manager.RtcManager;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.http.callback.HttpResponeListener;
import com.lannelio.woodata.local.KeyValueData;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import apiserver.ApiServer;
import io.agora.rtc.RtcEngine;
import apiserver.Store;
import app.network.ApiClient;
import app.network.ApiConstants;

/**
 * What the call tests share: the replacement API server, a new VIP user with diamonds signed in
 * to it and to the IM stand-in, and waiting for the main thread.
 */
public final class CallTestSupport {
    public final ApiServer server;
    public final Application app;
    public LoginRe me;

    public CallTestSupport(int port) throws Exception {
        server = new ApiServer(port, ApiServer.DEFAULT_KEY).start();
        ApiConstants.baseUrl = "https://api.woo.local:" + port;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Registers a visitor, makes it a VIP with 1000 diamonds, and signs it in everywhere. */
    public Store.User signIn() {
        Map<String, Object> body = new HashMap<>();
        body.put("gender", "1");
        body.put("age", 25);
        LoginRe[] result = new LoginRe[1];
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/register/visitor", body, LoginRe.class,
                new HttpResponeListener<Object>() {
                    @Override public void onStart(String path) { }
                    @Override public void onSuccess(String path, Object data) { result[0] = (LoginRe) data; }
                    @Override public void onFailure(String path, int code, Throwable error) { }
                    @Override public void onFinished() { }
                });
        await(() -> result[0] != null);
        me = result[0];
        KeyValueData.getInstance().setLoginToken(me.accessToken);
        KeyValueData.getInstance().setLoginUser(me.user);
        Store.User user = server.store().users.get(me.user.userId);
        user.vipUntil = System.currentTimeMillis() + 86_400_000L;
        user.stone = 1000;
        NIMClient.getService(AuthService.class).login(new LoginInfo(me.user.imId, me.imAccessToken));
        idle();
        return user;
    }

    /** Runs the main thread until account has an invite from this user; returns the latest. */
    public InvitedEvent awaitInviteTo(String account) {
        InvitedEvent[] invite = new InvitedEvent[1];
        await(() -> {
            for (ChannelCommonEvent event : LocalImServer.eventsFor(account)) {
                if (event instanceof InvitedEvent && me.user.imId.equals(event.getFromAccountId())) {
                    invite[0] = (InvitedEvent) event;
                }
            }
            return invite[0] != null;
        });
        return invite[0];
    }

    public void stop() {
        server.stop();
    }
}
