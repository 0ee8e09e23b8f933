package app.call.callback;

import com.lannelio.woochat.agora.listener.CallListener;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What SwCallHelper reports about its one call. Each report goes to the observers (outside the
 * call screen) and to the listeners (the open call screens), in the names each side uses. The
 * helper reports on the main thread.
 */
public class CallUiCallback {
    public final List<CallObserver> observers = new CopyOnWriteArrayList<>();
    public final List<CallListener> listeners = new CopyOnWriteArrayList<>();

    public void onFailed(int code) {
        for (CallObserver observer : observers) {
            observer.onFailed(code);
        }
        for (CallListener listener : listeners) {
            listener.onFailed(code);
        }
    }

    /** An RTC error, or a peer that never joined after this side accepted, ended the call. */
    public void onCallError() {
        for (CallListener listener : listeners) {
            listener.onCallEnded();
        }
    }

    public void onInvited(InvitedEvent event) {
        for (CallObserver observer : observers) {
            observer.onInvited(event);
        }
        for (CallListener listener : listeners) {
            listener.onInvited(event);
        }
    }

    public void onInviteSent(InviteParamBuilder builder) {
        for (CallObserver observer : observers) {
            observer.onInviteSent(builder);
            observer.onRingStart();
        }
        for (CallListener listener : listeners) {
            listener.onInviteSent(builder);
        }
    }

    /** The caller cancelled; event is null when the signalling channel was closed instead. */
    public void onInviteCanceled(CanceledInviteEvent event) {
        for (CallObserver observer : observers) {
            observer.onInviteCanceled(event);
        }
        for (CallListener listener : listeners) {
            listener.onInviteCanceledByPeer(event);
        }
    }

    public void onInviteAccepted(InviteAckEvent event) {
        for (CallObserver observer : observers) {
            observer.onInviteAck(event);
            observer.onInviteAccepted(event);
        }
        for (CallListener listener : listeners) {
            listener.onInviteAccepted(event);
        }
    }

    public void onInviteRejected(InviteAckEvent event) {
        for (CallObserver observer : observers) {
            observer.onInviteAck(event);
        }
        for (CallListener listener : listeners) {
            listener.onInviteRejected(event);
        }
    }

    /** This side rejected the invite it got, so its call screen closes without rejecting again. */
    public void onLocalRejected() {
        for (CallObserver observer : observers) {
            observer.onLeft();
        }
        for (CallListener listener : listeners) {
            listener.onOtherClientHandled();
        }
    }

    /** This side accepted the invite it got. */
    public void onCallConnected() {
        for (CallObserver observer : observers) {
            observer.onConnected();
        }
        for (CallListener listener : listeners) {
            listener.onAcceptSuccess();
        }
    }

    /** This side's own invite was cancelled and its channel closed. */
    public void onCallCanceled(InviteParamBuilder builder) {
        for (CallObserver observer : observers) {
            observer.onInviteRejected(builder);
        }
        for (CallListener listener : listeners) {
            listener.onInviteCanceled(builder);
        }
    }

    public void onTimeout() {
        for (CallObserver observer : observers) {
            observer.onTimeout();
        }
        for (CallListener listener : listeners) {
            listener.onTimeout();
        }
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (CallListener listener : listeners) {
            listener.onJoinChannel(channel, uid, elapsed);
        }
    }

    public void onUserJoined(int uid, int elapsed) {
        for (CallObserver observer : observers) {
            observer.onRemoteStateChanged(uid, 1);
        }
        for (CallListener listener : listeners) {
            listener.onUserJoined(uid, elapsed);
        }
    }

    public void onUserOffline(int uid, int reason) {
        for (CallObserver observer : observers) {
            observer.onRemoteStateChanged(uid, 0);
        }
        for (CallListener listener : listeners) {
            listener.onUserLeave(uid, reason);
        }
    }
}
