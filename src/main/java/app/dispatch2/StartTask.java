/*
 * Packs a target and one argument into a Runnable so the work can run later with both values. Each
 * of the 17 constructors stores a fixed tag from 0 to 16 in dispatchedMethod and its two arguments
 * in first and second; run() switches on the tag, casts the fields back and calls the matching
 * target. Most tags hand the pair to a static method. Tags 0, 1, 15 and 16 have their own logic:
 * running a queue node's task then releasing the node, logging a login heartbeat under
 * CrashShield, running a callback only while a chat fragment is added, and calling an HTTP
 * listener's onStart.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.netease.nimlib.net.trace.TraceRoute;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.rxjava.rxlife.AbstractLifecycle;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl2;

import app.camera.ArrayPool;
import app.chat2.BaseChatFragment;
import app.dispatch.LoginHeartbeatLogger;
import safety.CrashShield;

/**
 * Runnable that dispatches to one of several targets, chosen by the constructor used.
 */
public final class StartTask implements Runnable {
    /**
     * Set once per constructor. Overloads that share a first type are told apart only by this tag,
     * for example TraceRoute with a String (11) or a String[] (12), and the video EventDispatcher
     * with a Surface (5) or a Format (6).
     */
    public final int dispatchedMethod;
    /**
     * The object the dispatched call acts on.
     */
    public final Object first;
    /**
     * The single argument sent along with first; its real type depends on the tag.
     */
    public final Object second;

    public StartTask(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.dispatchedMethod = 2;
        this.first = jobInfoSchedulerService;
        this.second = jobParameters;
    }

    public StartTask(AudioRendererEventListener.EventDispatcher eventDispatcher, Format format) {
        this.dispatchedMethod = 3;
        this.first = eventDispatcher;
        this.second = format;
    }

    public StartTask(SphericalGLSurfaceView sphericalGLSurfaceView, SurfaceTexture surfaceTexture) {
        this.dispatchedMethod = 4;
        this.first = sphericalGLSurfaceView;
        this.second = surfaceTexture;
    }

    public StartTask(VideoRendererEventListener.EventDispatcher eventDispatcher, Surface surface) {
        this.dispatchedMethod = 5;
        this.first = eventDispatcher;
        this.second = surface;
    }

    public StartTask(VideoRendererEventListener.EventDispatcher eventDispatcher, Format format) {
        this.dispatchedMethod = 6;
        this.first = eventDispatcher;
        this.second = format;
    }

    public StartTask(com.netease.nimlib.c.b.a_2 target, Context context) {
        this.dispatchedMethod = 7;
        this.first = target;
        this.second = context;
    }

    public StartTask(com.netease.nimlib.d.c.b_2 target, com.netease.nimlib.d.e.a_2 argument) {
        this.dispatchedMethod = 8;
        this.first = target;
        this.second = argument;
    }

    public StartTask(com.netease.nimlib.d.e.c.q_2 target, com.netease.nimlib.d.e.a_2 argument) {
        this.dispatchedMethod = 9;
        this.first = target;
        this.second = argument;
    }

    public StartTask(com.netease.nimlib.net.a.d.b_2.b_3 target, com.netease.nimlib.net.a.d.a_2.a_3 argument) {
        this.dispatchedMethod = 10;
        this.first = target;
        this.second = argument;
    }

    public StartTask(TraceRoute traceRoute, String value) {
        this.dispatchedMethod = 11;
        this.first = traceRoute;
        this.second = value;
    }

    public StartTask(TraceRoute traceRoute, String[] values) {
        this.dispatchedMethod = 12;
        this.first = traceRoute;
        this.second = values;
    }

    public StartTask(com.netease.nimlib.p.d_2 target, NotificationFoldStyle notificationFoldStyle) {
        this.dispatchedMethod = 13;
        this.first = target;
        this.second = notificationFoldStyle;
    }

    public StartTask(AbstractLifecycle abstractLifecycle, Object value) {
        this.dispatchedMethod = 14;
        this.first = abstractLifecycle;
        this.second = value;
    }

    public StartTask(HttpResponeListenerImpl2 httpResponeListenerImpl2, String value) {
        this.dispatchedMethod = 16;
        this.first = httpResponeListenerImpl2;
        this.second = value;
    }

    public StartTask(NodeQueue.QueueNode queueNode, NodeQueue nodeQueue) {
        this.dispatchedMethod = 0;
        this.first = queueNode;
        this.second = nodeQueue;
    }

    public StartTask(LoginHeartbeatLogger loginHeartbeatLogger, Bundle bundle) {
        this.dispatchedMethod = 1;
        this.first = loginHeartbeatLogger;
        this.second = bundle;
    }

    public StartTask(BaseChatFragment baseChatFragment, Runnable runnable) {
        this.dispatchedMethod = 15;
        this.first = baseChatFragment;
        this.second = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Tag 16 reaches the default label, which sits between 15 and 0 in the source; label order
        // in a switch does not affect matching.
        switch (dispatchedMethod) {
            case 1:
                LoginHeartbeatLogger loginHeartbeatLogger = (LoginHeartbeatLogger) this.first;
                Bundle bundle = (Bundle) this.second;
                LoginHeartbeatLogger.HeartbeatFlags heartbeatFlags = LoginHeartbeatLogger.defaultFlags;
                // If CrashShield.isDisabled returns true for LoginHeartbeatLogger, nothing is
                // logged.
                if (CrashShield.isDisabled(LoginHeartbeatLogger.class)) {
                    return;
                }
                try {
                    ArrayPool.checkParameterNotNull(loginHeartbeatLogger, "this$0");
                    ArrayPool.checkParameterNotNull(bundle, "$bundle");
                    // The caller's bundle is the event's parameters, sent under the fixed name
                    // fb_mobile_login_heartbeat.
                    loginHeartbeatLogger.eventLogger.logEvent("fb_mobile_login_heartbeat", bundle);
                    return;
                } catch (Throwable throwable) {
                    CrashShield.handleThrowable(throwable, LoginHeartbeatLogger.class);
                    return;
                }
            case 2:
                JobInfoSchedulerService.a((JobInfoSchedulerService) this.first, (JobParameters) this.second);
                return;
            case 3:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.first,
                        (Format) this.second);
                return;
            case 4:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.first, (SurfaceTexture) this.second);
                return;
            case 5:
                VideoRendererEventListener.EventDispatcher.c((VideoRendererEventListener.EventDispatcher) this.first,
                        (Surface) this.second);
                return;
            case 6:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) this.first,
                        (Format) this.second);
                return;
            case 7:
                com.netease.nimlib.c.b.a_2.c((com.netease.nimlib.c.b.a_2) this.first, (Context) this.second);
                return;
            case 8:
                com.netease.nimlib.d.c.b_2.a((com.netease.nimlib.d.c.b_2) this.first,
                        (com.netease.nimlib.d.e.a_2) this.second);
                return;
            case 9:
                // Unlike the other delegating tags, the static method called here belongs to a
                // class other than the target's own type.
                com.netease.nimlib.d.c.c.i_2.d((com.netease.nimlib.d.e.c.q_2) this.first,
                        (com.netease.nimlib.d.e.a_2) this.second);
                return;
            case 10:
                com.netease.nimlib.net.a.d.b_2.b_3.a((com.netease.nimlib.net.a.d.b_2.b_3) this.first,
                        (com.netease.nimlib.net.a.d.a_2.a_3) this.second);
                return;
            case 11:
                TraceRoute.b((TraceRoute) this.first, (String) this.second);
                return;
            case 12:
                TraceRoute.c((TraceRoute) this.first, (String[]) this.second);
                return;
            case 13:
                com.netease.nimlib.p.d_2.a((com.netease.nimlib.p.d_2) this.first, (NotificationFoldStyle) this.second);
                return;
            case 14:
                // second is passed without a cast, so tag 14 accepts any Object value.
                AbstractLifecycle.a((AbstractLifecycle) this.first, this.second);
                return;
            case 15:
                final BaseChatFragment baseChatFragment = (BaseChatFragment) this.first;
                final Runnable runnable = (Runnable) this.second;
                Handler handler = BaseChatFragment.handler;
                // isAdded() is false before the fragment is attached and after it is removed; then
                // the runnable is dropped, not deferred.
                if (baseChatFragment.isAdded()) {
                    runnable.run();
                    return;
                }
                return;
            default:
                ((HttpResponeListenerImpl2) this.first).onStart((String) this.second);
                return;
            case 0:
                NodeQueue.QueueNode mNode = (NodeQueue.QueueNode) this.first;
                NodeQueue mQueue = (NodeQueue) this.second;
                ArrayPool.checkParameterNotNull(mNode, "$node");
                ArrayPool.checkParameterNotNull(mQueue, "this$0");
                try {
                    // The finally block releases the node to its queue whether task.run() returns
                    // or throws; an exception propagates only after the release.
                    mNode.task.run();
                    return;
                } finally {
                    mQueue.release(mNode);
                }
        }
    }

}
