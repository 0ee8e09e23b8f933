// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Signalling channels shared by all accounts of the process. The public methods act for the
 * logged-in account; the package methods taking an account act for anyone and are also used by
 * {@link LocalImServer}. An event for the logged-in account goes to the observers; an event for
 * any other account is kept in that account's inbox.
 */
final class SignallingServiceImpl implements SignallingService, SignallingServiceObserver {
    static final int OK = 200;
    static final int NO_CHANNEL = 10404;
    static final int NOT_MEMBER = 10406;
    static final int ALREADY_MEMBER = 10407;
    static final int NO_INVITE = 10408;
    static final int INVITE_REJECTED = 10409;
    static final int INVITE_ACCEPTED = 10410;

    private enum InviteState { PENDING, ACCEPTED, REJECTED, CANCELED }

    private static final class Invite {
        final String from;
        final String to;
        final String requestId;
        InviteState state = InviteState.PENDING;

        Invite(String from, String to, String requestId) {
            this.from = from;
            this.to = to;
            this.requestId = requestId;
        }
    }

    private static final class Channel {
        final ChannelBaseInfo info;
        final Set<String> members = new LinkedHashSet<>();
        final List<Invite> invites = new ArrayList<>();

        Channel(ChannelBaseInfo info) {
            this.info = info;
        }
    }

    private final Map<String, Channel> channels = new HashMap<>();
    private final Map<String, List<ChannelCommonEvent>> inboxes = new HashMap<>();
    private final List<Observer<ChannelCommonEvent>> observers = new CopyOnWriteArrayList<>();

    // ---- operations for any account ----

    synchronized ChannelBaseInfo createChannel(ChannelType type) {
        ChannelBaseInfo info = new ChannelBaseInfo(UUID.randomUUID().toString(), type, ChannelStatus.NORMAL);
        channels.put(info.getChannelId(), new Channel(info));
        return info;
    }

    synchronized int join(String account, String channelId) {
        Channel channel = channels.get(channelId);
        if (channel == null) {
            return NO_CHANNEL;
        }
        return channel.members.add(account) ? OK : ALREADY_MEMBER;
    }

    synchronized int invite(String from, String to, String channelId, String requestId, String customInfo) {
        Channel channel = channels.get(channelId);
        if (channel == null) {
            return NO_CHANNEL;
        }
        if (!channel.members.contains(from)) {
            return NOT_MEMBER;
        }
        channel.invites.add(new Invite(from, to, requestId));
        deliver(to, new InvitedEvent(channel.info, from, customInfo, requestId));
        return OK;
    }

    /** from null matches any inviter, requestId null any request. */
    private static Invite find(Channel channel, String from, String to, String requestId) {
        for (int i = channel.invites.size() - 1; i >= 0; i--) {
            Invite invite = channel.invites.get(i);
            if ((from == null || invite.from.equals(from)) && invite.to.equals(to)
                    && (requestId == null || invite.requestId.equals(requestId))) {
                return invite;
            }
        }
        return null;
    }

    private static int stateCode(Invite invite) {
        if (invite == null || invite.state == InviteState.CANCELED) {
            return NO_INVITE;
        }
        if (invite.state == InviteState.ACCEPTED) {
            return INVITE_ACCEPTED;
        }
        return invite.state == InviteState.REJECTED ? INVITE_REJECTED : OK;
    }

    synchronized int cancel(String from, String to, String channelId, String requestId, String customInfo) {
        Channel channel = channels.get(channelId);
        if (channel == null) {
            return NO_CHANNEL;
        }
        Invite invite = find(channel, from, to, requestId);
        int code = stateCode(invite);
        if (code == OK) {
            invite.state = InviteState.CANCELED;
            deliver(invite.to, new CanceledInviteEvent(channel.info, from, customInfo));
        }
        return code;
    }

    /** The invitee answers the invite; accepting also joins the channel. */
    synchronized int answer(String invitee, String inviter, String channelId, String requestId, String customInfo,
                            InviteAckStatus status) {
        Channel channel = channels.get(channelId);
        if (channel == null) {
            return NO_CHANNEL;
        }
        Invite invite = find(channel, inviter, invitee, requestId);
        int code = stateCode(invite);
        if (code == OK) {
            if (status == InviteAckStatus.ACCEPT) {
                invite.state = InviteState.ACCEPTED;
                channel.members.add(invitee);
            } else {
                invite.state = InviteState.REJECTED;
            }
            deliver(invite.from, new InviteAckEvent(channel.info, invitee, customInfo, status));
        }
        return code;
    }

    synchronized int leave(String account, String channelId) {
        Channel channel = channels.get(channelId);
        if (channel == null) {
            return NO_CHANNEL;
        }
        return channel.members.remove(account) ? OK : NOT_MEMBER;
    }

    synchronized int close(String account, String channelId, String customInfo) {
        Channel channel = channels.remove(channelId);
        if (channel == null) {
            return NO_CHANNEL;
        }
        for (String member : channel.members) {
            if (!member.equals(account)) {
                deliver(member, new ChannelCloseEvent(channel.info, account, customInfo));
            }
        }
        return OK;
    }

    private void deliver(String to, ChannelCommonEvent event) {
        if (to.equals(NIMClient.account)) {
            NIMClient.dispatch(observers, event);
        } else {
            List<ChannelCommonEvent> inbox = inboxes.get(to);
            if (inbox == null) {
                inbox = new ArrayList<>();
                inboxes.put(to, inbox);
            }
            inbox.add(event);
        }
    }

    synchronized List<ChannelCommonEvent> inbox(String account) {
        List<ChannelCommonEvent> inbox = inboxes.get(account);
        return inbox == null ? new ArrayList<ChannelCommonEvent>() : new ArrayList<>(inbox);
    }

    synchronized ChannelBaseInfo info(String channelId) {
        Channel channel = channels.get(channelId);
        return channel == null ? null : channel.info;
    }

    // ---- SignallingService, for the logged-in account ----

    @Override
    public InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String ext) {
        if (NIMClient.account == null) {
            return FutureImpl.failed(MsgServiceImpl.NOT_LOGGED_IN);
        }
        return FutureImpl.success(createChannel(type));
    }

    @Override
    public InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo,
                                                  boolean offlineEnabled) {
        String me = NIMClient.account;
        if (me == null) {
            return FutureImpl.failed(MsgServiceImpl.NOT_LOGGED_IN);
        }
        int code = join(me, channelId);
        return FutureImpl.of(code, code == OK ? new ChannelFullInfo(info(channelId)) : null);
    }

    @Override
    public InvocationFuture<Void> invite(InviteParamBuilder param) {
        String me = NIMClient.account;
        if (me == null) {
            return FutureImpl.failed(MsgServiceImpl.NOT_LOGGED_IN);
        }
        return FutureImpl.of(invite(me, param.getAccount(), param.getChannelId(), param.getRequestId(),
                param.getCustomInfo()), null);
    }

    @Override
    public InvocationFuture<Void> cancelInvite(InviteParamBuilder param) {
        String me = NIMClient.account;
        if (me == null) {
            return FutureImpl.failed(MsgServiceImpl.NOT_LOGGED_IN);
        }
        return FutureImpl.of(cancel(me, param.getAccount(), param.getChannelId(), param.getRequestId(),
                param.getCustomInfo()), null);
    }

    @Override
    public InvocationFuture<Void> rejectInvite(InviteParamBuilder param) {
        String me = NIMClient.account;
        if (me == null) {
            return FutureImpl.failed(MsgServiceImpl.NOT_LOGGED_IN);
        }
        return FutureImpl.of(answer(me, param.getAccount(), param.getChannelId(), param.getRequestId(),
                param.getCustomInfo(), InviteAckStatus.REJECT), null);
    }

    @Override
    public InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long uid) {
        String me = NIMClient.account;
        if (me == null) {
            return FutureImpl.failed(MsgServiceImpl.NOT_LOGGED_IN);
        }
        int code = answer(me, param.getAccount(), param.getChannelId(), param.getRequestId(),
                param.getCustomInfo(), InviteAckStatus.ACCEPT);
        return FutureImpl.of(code, code == OK ? new ChannelFullInfo(info(param.getChannelId())) : null);
    }

    @Override
    public InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo) {
        String me = NIMClient.account;
        if (me == null) {
            return FutureImpl.failed(MsgServiceImpl.NOT_LOGGED_IN);
        }
        return FutureImpl.of(leave(me, channelId), null);
    }

    @Override
    public InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo) {
        String me = NIMClient.account;
        if (me == null) {
            return FutureImpl.failed(MsgServiceImpl.NOT_LOGGED_IN);
        }
        return FutureImpl.of(close(me, channelId, customInfo), null);
    }

    @Override
    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        NIMClient.register(observers, observer, register);
    }
}
