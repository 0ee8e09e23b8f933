package com.lannelio.woochat.agora.calling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;

import app.call.SwCallHelper;

/**
 * The incoming-call notification was swiped away: the invite it named is rejected.
 */
public class CallNotifitionBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"notification_cancelled".equals(intent.getAction())) {
            return;
        }
        String fromAccountId = intent.getStringExtra("invent_fromAccountId");
        InviteParamBuilder builder = new InviteParamBuilder(intent.getStringExtra("invent_channelId"), fromAccountId,
                intent.getStringExtra("invent_requestId"));
        SwCallHelper.InstanceHolder.instance.rejectInvite(builder, fromAccountId,
                intent.getStringExtra("invent_from_raccid"), false);
    }
}
