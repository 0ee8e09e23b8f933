// Stand-in for the NIM SDK (in-process replacement): the server side, not part of the real SDK.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.List;
import java.util.UUID;

/**
 * The IM server side of the in-process stand-in. It lets code act as another account, one that
 * is not logged in: send messages and notifications, invite, answer invites and close channels.
 * Whatever reaches the logged-in account goes to its observers as from the real server. Returned
 * codes: 200 success, otherwise the SignallingService failure codes.
 */
public final class LocalImServer {
    private LocalImServer() {
    }

    /** Registers an IM account and its token, as the app's server does for the accounts it makes. */
    public static void register(String account, String token) {
        NIMClient.CLIENT.registerToken(account, token);
    }

    /** Creates or replaces the server's profile of an account, as UserService fetches it. */
    public static void putUser(String account, String name) {
        NIMClient.CLIENT.putUser(account, name);
    }

    /**
     * Adds a word to the local anti-spam list used by MsgService.checkLocalAntiSpam, with the
     * operator a hit gives: 1 replace, 2 block, 3 mark.
     */
    public static void setAntiSpamWord(String word, int operator) {
        NIMClient.MSG.setAntiSpamWord(word, operator);
    }

    /** Adds an account to a team, whose messages then reach it. */
    public static void addTeamMember(String teamId, String account) {
        NIMClient.MSG.addTeamMember(teamId, account);
    }

    /**
     * Sends a message as fromAccount. Build it with MessageBuilder, with the receiver's account
     * or the team id as session id. Returns the message as sent.
     */
    public static IMMessage deliverMessage(String fromAccount, IMMessage message) {
        IMMessageImpl msg = (IMMessageImpl) message;
        msg.setFromAccount(fromAccount);
        msg.setTime(System.currentTimeMillis());
        msg.setStatus(MsgStatusEnum.success);
        NIMClient.MSG.route(msg);
        return msg;
    }

    /** Sends a P2P custom notification from fromAccount to toAccount. */
    public static void deliverCustomNotification(String fromAccount, String toAccount, String content) {
        NIMClient.MSG.deliverNotification(fromAccount, toAccount, content);
    }

    /**
     * fromAccount creates a channel, joins it and invites toAccount with the custom info.
     * Returns the channel id.
     */
    public static String invite(String fromAccount, String toAccount, ChannelType type, String customInfo) {
        SignallingServiceImpl signalling = NIMClient.SIGNALLING;
        String channelId = signalling.createChannel(type).getChannelId();
        signalling.join(fromAccount, channelId);
        signalling.invite(fromAccount, toAccount, channelId, UUID.randomUUID().toString(), customInfo);
        return channelId;
    }

    /** account accepts the latest invite it got in the channel, and joins it. */
    public static int acceptInvite(String account, String channelId, String customInfo) {
        return NIMClient.SIGNALLING.answer(account, null, channelId, null, customInfo, InviteAckStatus.ACCEPT);
    }

    /** account rejects the latest invite it got in the channel. */
    public static int rejectInvite(String account, String channelId, String customInfo) {
        return NIMClient.SIGNALLING.answer(account, null, channelId, null, customInfo, InviteAckStatus.REJECT);
    }

    /** fromAccount cancels its latest invite to toAccount in the channel, with the custom info. */
    public static int cancelInvite(String fromAccount, String toAccount, String channelId, String customInfo) {
        return NIMClient.SIGNALLING.cancel(fromAccount, toAccount, channelId, null, customInfo);
    }

    /** account closes the channel for every member. */
    public static int closeChannel(String account, String channelId) {
        return NIMClient.SIGNALLING.close(account, channelId, null);
    }

    /**
     * account's messages with the P2P session sessionId, oldest first, as the server keeps them;
     * the logged-in account stays as it is.
     */
    public static List<IMMessage> history(String account, String sessionId) {
        return NIMClient.MSG.history(account, sessionId, SessionTypeEnum.P2P);
    }

    /**
     * Signalling events sent to an account that is not logged in, oldest first; e.g. the invite
     * the logged-in account sent to it, with the channel id to answer it with.
     */
    public static List<ChannelCommonEvent> eventsFor(String account) {
        return NIMClient.SIGNALLING.inbox(account);
    }
}
