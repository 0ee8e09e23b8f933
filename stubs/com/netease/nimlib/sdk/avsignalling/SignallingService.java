// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

/**
 * Call signalling between accounts, done by the logged-in account. Failure codes: 1000 logged
 * out, 10404 no such channel, 10406 not a member, 10407 already a member, 10408 no such pending
 * invite, 10409 invite already rejected, 10410 invite already accepted.
 */
public interface SignallingService {
    InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String ext);

    InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled);

    /** Invites param's account; the inviter must be a member of the channel. */
    InvocationFuture<Void> invite(InviteParamBuilder param);

    InvocationFuture<Void> cancelInvite(InviteParamBuilder param);

    /** Rejects the invite that param's account (the inviter) sent to the logged-in account. */
    InvocationFuture<Void> rejectInvite(InviteParamBuilder param);

    /** Accepts the invite from param's account and joins the channel. */
    InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long uid);

    InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo);

    /** Ends the channel for every member; the others get a close event. */
    InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo);
}
