package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lannelio.woodata.entities.request.ClientMatchReq;
import com.lannelio.woodata.entities.response.ShowThirdLoginRsp;
import com.lannelio.woodata.event.TokenErrorEvent;
import com.lannelio.woodata.http.callback.HttpResponeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The app's HTTP path against the replacement API server: callback order, error codes, token
 * errors, and requests bound to a screen that is destroyed first.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private ApiServer server;
    private final List<String> calls = new ArrayList<>();
    private final List<Object> tokenErrors = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(8443, ApiServer.DEFAULT_KEY).start();
        ApiConstants.baseUrl = "https://api.woo.local:8443";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Subscribe
    public void onTokenError(TokenErrorEvent event) {
        tokenErrors.add(event);
    }

    private <T> HttpResponeListener<T> recorder() {
        return new HttpResponeListener<T>() {
            @Override public void onStart(String path) { calls.add("start"); }
            @Override public void onSuccess(String path, T data) { calls.add("success:" + data.getClass().getSimpleName()); }
            @Override public void onFailure(String path, int code, Throwable error) { calls.add("failure:" + code); }
            @Override public void onFinished() { calls.add("finished"); }
        };
    }

    private void awaitFinished() throws InterruptedException {
        for (int i = 0; i < 200 && !calls.contains("finished"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void requestReachesItsResultInOrder() throws Exception {
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(
                "/ZWxq5y2wpxJ9o-oFs-kiwg==/Ef95517m5e8moPb7lZn1yLI4TIokRwlVHGtS_kYuAM0=",
                new Object(), ShowThirdLoginRsp.class, recorder());
        awaitFinished();
        assertEquals(List.of("start", "success:ShowThirdLoginRsp", "finished"), calls);
    }

    @Test
    public void serverErrorCodeArrivesAsFailure() throws Exception {
        Map<String, Object> login = new HashMap<>();
        login.put("account", "10001");
        login.put("password", "wrong");
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/login/account", login, Object.class, recorder());
        awaitFinished();
        assertEquals(List.of("start", "failure:3", "finished"), calls);
    }

    @Test
    public void requestsOfAScreenDestroyedBeforeTheirRepliesReachNoListener() throws Exception {
        LifecycleOwner screen = new LifecycleOwner() {
            final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return lifecycle;
            }
        };
        LifecycleRegistry lifecycle = (LifecycleRegistry) screen.getLifecycle();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        ApiClient.Holder.instance.factory.request(
                "/ZWxq5y2wpxJ9o-oFs-kiwg==/Ef95517m5e8moPb7lZn1yLI4TIokRwlVHGtS_kYuAM0=",
                new Object(), ShowThirdLoginRsp.class, screen, recorder());
        ApiClient.Holder.instance.clientMatch(new ClientMatchReq("2"), screen, recorder());
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        assertEquals(List.of("start", "start", "finished", "finished"), calls);

        // A later request's reply comes after theirs; only it reaches a listener.
        calls.clear();
        ApiClient.Holder.instance.factory.requestWithoutLifecycle(
                "/ZWxq5y2wpxJ9o-oFs-kiwg==/Ef95517m5e8moPb7lZn1yLI4TIokRwlVHGtS_kYuAM0=",
                new Object(), ShowThirdLoginRsp.class, recorder());
        awaitFinished();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "success:ShowThirdLoginRsp", "finished"), calls);
    }

    @Test
    public void tokenErrorPostsTokenErrorEvent() throws Exception {
        EventBus.getDefault().register(this);
        try {
            ApiClient.Holder.instance.factory.requestWithoutLifecycle(
                    "/nEQnMeiNtM1y7mLEbqi6mw==/iJFk2VuiCuZpsqyAYn9L5g==", new Object(), Object.class, recorder());
            awaitFinished();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(calls.contains("failure:1"));
        assertEquals(1, tokenErrors.size());
    }
}
