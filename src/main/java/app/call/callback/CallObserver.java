package app.call.callback;

import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

/**
 * Follows the calls of SwCallHelper from outside the call screen; CallUiCallback tells every
 * registered observer. onError and onNetworkChanged are not reported by the helper.
 */
public interface CallObserver {
    void onFailed(int code);

    void onError(String channelName, int error, int status);

    /** This side's invite reached the server. */
    void onInviteSent(InviteParamBuilder builder);

    /** This side's invite ended unanswered: it was cancelled. */
    void onInviteRejected(InviteParamBuilder builder);

    void onInvited(InvitedEvent event);

    /** The caller cancelled the invite this side got; event is null when the channel was closed. */
    void onInviteCanceled(CanceledInviteEvent event);

    /** The callee answered this side's invite, either way. */
    void onInviteAck(InviteAckEvent event);

    void onInviteAccepted(InviteAckEvent event);

    /** This side's invite reached the server and rings at the callee. */
    void onRingStart();

    /** This side accepted an invite. */
    void onConnected();

    void onNetworkChanged(int oldType, int newType);

    /** The remote user joined (state 1) or left (state 0) the RTC channel. */
    void onRemoteStateChanged(int userId, int state);

    /** This side rejected the invite it got. */
    void onLeft();

    void onTimeout();
}
