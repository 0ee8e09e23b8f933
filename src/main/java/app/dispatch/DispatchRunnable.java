package app.dispatch;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.login.LoginClient;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.luck.picture.lib.compress.InputStreamProvider;
import com.luck.picture.lib.compress.Luban;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.lannelio.woodata.entities.response.BaseRe;
import com.lannelio.woodata.event.TokenErrorEvent;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl2;

import java.io.IOException;

/** Runs one deferred call; {@code caseId} selects the call and how the three stored objects are used. */
public final class DispatchRunnable implements Runnable {
    /**
     * Set once by the constructor and never changed; run() falls back to the default branch for
     * every value above 9, so the 10 set by the last constructor lands there.
     */
    public final int caseId;
    /**
     * Meaning depends on caseId: a request, listener, message, response or tag, as laid out by the
     * matching constructor.
     */
    public final Object payload;
    public final Object extra;
    /**
     * The object the call is made on or for; in cases 9 and 10 it may be null, and then nothing is
     * delivered.
     */
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                m6.b_2 handler = (m6.b_2) this.target;
                LoginClient.d_2 request = (LoginClient.d_2) this.payload;
                Bundle values = (Bundle) this.extra;
                try {
                    // If this throws, q is still called once with the exception, so the handler
                    // always sees exactly one completion call.
                    handler.l(request, values);
                    // Only reached when l did not throw; a null error marks success.
                    handler.q(request, values, null);
                } catch (FacebookException e) {
                    handler.q(request, null, e);
                }
                return;
            case 1:
                m6.w_2 webHandler = (m6.w_2) this.target;
                LoginClient.d_2 webRequest = (LoginClient.d_2) this.payload;
                Bundle extras = (Bundle) this.extra;
                try {
                    // t runs only when l succeeds, and on any FacebookException s runs instead,
                    // never both.
                    webHandler.l(webRequest, extras);
                    webHandler.t(webRequest, extras);
                    return;
                } catch (FacebookServiceException ex) {
                    FacebookRequestError requestError = ex.getRequestError();
                    // The service error supplies the fields of the failure report, while the plain
                    // exception in the next branch only has its message.
                    webHandler.s(webRequest, requestError.d, requestError.a(), String.valueOf(requestError.b));
                    return;
                } catch (FacebookException ex2) {
                    webHandler.s(webRequest, null, ex2.getMessage(), null);
                    return;
                }
            case 2:
                // The casts in cases 2 to 8 must match the constructor that set caseId, or run()
                // throws ClassCastException.
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) this.target,
                        (DrmSessionEventListener) this.payload, (Exception) this.extra);
                return;
            case 3:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.target,
                        (MediaSourceEventListener) this.payload, (MediaLoadData) this.extra);
                return;
            case 4: // DispatchRunnable#ConfigGetParameterHandler->a()
                ConfigGetParameterHandler.a((BiConsumer) this.target, (String) this.payload,
                        (ConfigContainer) this.extra);
                return;
            case 5:
               Luban.a((Luban) this.target, (InputStreamProvider) this.payload, (Context) this.extra);
                return;
            case 6:
                Context context = (Context) this.target;
                String msg = (String) this.payload;
                com.netease.nimlib.i.g_2 callback = (com.netease.nimlib.i.g_2) this.extra;
                com.netease.nimlib.i.a_2.c(context, msg, callback);
                return;
            case 7:
                com.netease.nimlib.push.a_2.a((com.netease.nimlib.push.a_2) this.target, (LoginInfo) this.payload,
                        (com.netease.nimlib.push.a.c.b_2) this.extra);
                return;
            case 8:
                com.netease.nimlib.push.net.lbs.a_2.d((String) this.target, (Boolean[]) this.payload,
                        (com.netease.nimlib.push.net.lbs.a_2.a_3) this.extra);
                return;
            case 9:
                HttpResponeListenerImpl2 listener = (HttpResponeListenerImpl2)this.target;
                BaseRe re = (BaseRe) this.payload;
                String tag = (String) this.extra;
                // A null listener drops the result, so onFinished is not called either.
                if (listener != null) {
                    if (re != null) {
                        // Code 0 means success; every other code, and a missing response, goes to
                        // onFailure.
                        if (re.code == 0) {
                            listener.onSuccess(tag, re.data);
                        } else if (re.code == 1) {
                            // token required
                            uc.b_2.b().f(new TokenErrorEvent());
                            listener.onFailure(tag, re.code, new Throwable(re.msg));
                        } else {
                            listener.onFailure(tag, re.code, new Throwable(re.msg));
                        }
                    } else listener.onFailure(tag, -1, new Throwable("unknown"));
                    // Runs after every success or failure in this case, exactly once per run.
                    listener.onFinished();
                }
                return;
            // Reached by caseId 10: the request failed with an IOException, reported as code -1.
            default:
                HttpResponeListenerImpl2 errorListener = (HttpResponeListenerImpl2)this.target;
                String tag2 = (String) this.payload;
                IOException IOException = (IOException) this.extra;
                if (errorListener != null) {
                    errorListener.onFailure(tag2, -1, IOException);
                    errorListener.onFinished();
                }
        }
    }

    public DispatchRunnable(m6.b_2 handler,
            LoginClient.d_2 request, Bundle bundle) {
        this.caseId = 0;
        this.target = handler;
        this.payload = request;
        this.extra = bundle;
    }

    public DispatchRunnable(m6.w_2 webHandler,
            LoginClient.d_2 request, Bundle bundle) {
        this.caseId = 1;
        this.target = webHandler;
        this.payload = request;
        this.extra = bundle;
    }

    public DispatchRunnable(DrmSessionEventListener.EventDispatcher eventDispatcher,
            DrmSessionEventListener drmSessionEventListener, Exception exc) {
        this.caseId = 2;
        this.target = eventDispatcher;
        this.payload = drmSessionEventListener;
        this.extra = exc;
    }

    public DispatchRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher,
            MediaSourceEventListener mediaSourceEventListener, MediaLoadData mediaLoadData) {
        this.caseId = 3;
        this.target = eventDispatcher;
        this.payload = mediaSourceEventListener;
        this.extra = mediaLoadData;
    }

    public DispatchRunnable(BiConsumer biConsumer, String str,
            ConfigContainer configContainer) {
        this.caseId = 4;
        this.target = biConsumer;
        this.payload = str;
        this.extra = configContainer;
    }

    public DispatchRunnable(Luban luban, InputStreamProvider inputStreamProvider,
            Context context) {
        this.caseId = 5;
        this.target = luban;
        this.payload = inputStreamProvider;
        this.extra = context;
    }
    // case 6
    public DispatchRunnable(Context context, String msg, com.netease.nimlib.i.g_2 callback) {
        this.caseId = 6;
        this.target = context;
        this.payload = msg;
        this.extra = callback;
    }

    public DispatchRunnable(com.netease.nimlib.push.a_2 push, LoginInfo loginInfo,
            com.netease.nimlib.push.a.c.b_2 handler) {
        this.caseId = 7;
        this.target = push;
        this.payload = loginInfo;
        this.extra = handler;
    }

    public DispatchRunnable(String str, Boolean[] boolArr, com.netease.nimlib.push.net.lbs.a_2.a_3 listener) {
        this.caseId = 8;
        this.target = str;
        this.payload = boolArr;
        this.extra = listener;
    }
    // case 9
    public DispatchRunnable(HttpResponeListenerImpl2 l, BaseRe re, String tag) {
        this.caseId = 9;
        this.target = l;
        this.payload = re;
        this.extra = tag;
    }
    // case 10
    public DispatchRunnable(HttpResponeListenerImpl2 l, String tag, IOException e) {
        this.caseId = 10;
        this.target = l;
        this.payload = tag;
        this.extra = e;
    }
}
