package com.lannelio.woochat.chat;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.ui.login.LoginViewModel;
import com.lannelio.woochat.chat.activitys.P2PMessageActivity;
import com.lannelio.woochat.chat.fragment.MessageFragment;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.LoginRe;
import com.lannelio.woodata.http.callback.HttpResponeListener;
import com.lannelio.woodata.local.KeyValueData;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import apiserver.Store;
import app.network.ApiClient;
import app.network.ApiConstants;
import app.util3.DialogUtils;

/**
 * What the chat tests share: the replacement API server, a seeded user logged in through the
 * app's account login (server, then IM), the chat screen opened as the app opens it, and waiting
 * for the main thread.
 */
final class ChatTestSupport {
    final ApiServer server;
    final Application app;
    LoginRe me;
    UserBean peer;
    ActivityController<P2PMessageActivity> controller;

    ChatTestSupport() throws Exception {
        server = new ApiServer(8443, ApiServer.DEFAULT_KEY).start();
        ApiConstants.baseUrl = "https://api.woo.local:8443";
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        // Frames come only as the test moves the clock, so the chat's endless call-button pulse
        // cannot run the main thread forever.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        KeyValueData.getInstance().loginOut();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Logs account in with the app's account login, then fetches peerId's profile and starts
     * both with an empty chat between them.
     */
    void login(String account, String peerId) {
        LoginViewModel viewModel = new LoginViewModel(app);
        viewModel.login(account, "123456");
        await(() -> viewModel.resultLiveData.getValue() != null);
        me = viewModel.resultLiveData.getValue();
        Map<String, Object> body = new HashMap<>();
        body.put("userStringId", peerId);
        peer = call("/api/user/detail", body, UserBean.class);
        // The IM stand-in keeps its store for the whole run: both sides start without history.
        NIMClient.getService(MsgService.class).clearChattingHistory(peer.imId, SessionTypeEnum.P2P, false);
        asPeer(() -> NIMClient.getService(MsgService.class)
                .clearChattingHistory(me.user.imId, SessionTypeEnum.P2P, false));
    }

    /**
     * Runs the task logged in to IM as the peer, with the token the server issued it. Work the main
     * thread runs meanwhile acts as the peer, so call it once the chat's sends have ended.
     */
    void asPeer(Runnable task) {
        AuthService auth = NIMClient.getService(AuthService.class);
        auth.logout();
        auth.login(new LoginInfo(peer.imId, server.store().users.get(peer.userId).imToken));
        task.run();
        auth.logout();
        auth.login(new LoginInfo(me.user.imId, me.imAccessToken));
    }

    Store.User myAccount() {
        return server.store().users.get(me.user.userId);
    }

    /** One API call through the app's client; the data, or an AssertionError with the code. */
    @SuppressWarnings("unchecked")
    <T> T call(String path, Object body, Class<T> type) {
        Object[] result = new Object[1];
        int[] code = {Integer.MIN_VALUE};
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(path, body, type, new HttpResponeListener<Object>() {
            @Override public void onStart(String p) { }
            @Override public void onSuccess(String p, Object data) { result[0] = data; code[0] = 0; }
            @Override public void onFailure(String p, int c, Throwable error) { code[0] = c; }
            @Override public void onFinished() { }
        });
        await(() -> code[0] != Integer.MIN_VALUE);
        if (code[0] != 0) {
            throw new AssertionError(path + " failed with code " + code[0]);
        }
        return (T) result[0];
    }

    /** Opens the chat with the peer the way the app's screens do, and shows it. */
    P2PMessageActivity open() {
        ActivityController<Activity> from = Robolectric.buildActivity(Activity.class).setup();
        DialogUtils.openP2PChat(from.get(), peer, null);
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        controller = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup();
        from.pause().stop().destroy();
        idle();
        return controller.get();
    }

    MessageFragment fragment() {
        return (MessageFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    /** The messages the chat list holds, in list order. */
    List<IMMessage> rows() {
        return new ArrayList<>(fragment().messageListPanel.adapter.getData());
    }

    /** The texts of the list's text messages, in list order. */
    List<String> rowTexts() {
        List<String> texts = new ArrayList<>();
        for (IMMessage message : rows()) {
            texts.add(message.getContent());
        }
        return texts;
    }

    /** The list's row view showing position, laid out. */
    View rowView(int position) {
        MessageFragment fragment = fragment();
        RecyclerView list = fragment.messageListPanel.panel.messageList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        return holder.itemView;
    }

    /** The texts of shown TextViews under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * The peer's side of the chat, as the IM server stores it: read on the server's side, since
     * logging in as the peer would send the chat's pending messages from the peer's account.
     */
    List<IMMessage> peerHistory() {
        return LocalImServer.history(peer.imId, me.user.imId);
    }

    /** The next screen the chat started (an action or a class name), or null. */
    String nextStarted() {
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        return intent == null ? null : name(intent);
    }

    /**
     * Runs the main thread until the chat starts the screen named (an action or a class name);
     * screens started before it are passed over. Returns its intent.
     */
    Intent awaitStarted(String name) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent intent; found[0] == null && (intent = nextIntent()) != null; ) {
                if (name.equals(name(intent))) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private Intent nextIntent() {
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    private static String name(Intent intent) {
        return intent.getAction() != null ? intent.getAction() : intent.getComponent().getClassName();
    }

    void stop() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        NIMClient.getService(AuthService.class).logout();
        KeyValueData.getInstance().loginOut();
        server.stop();
    }

    /** Runs the main thread's due tasks after moving the clock on by 50 ms. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main thread until the condition holds, for at most ten seconds. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached");
        }
    }
}
