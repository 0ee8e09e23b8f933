package com.lannelio.woochat.custom;

import com.lannelio.woodata.event.HangUpNertcEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.TimerTask;

/**
 * Ends the strategy call on channelId when its time is up: the screens showing it listen for the
 * HangUpNertcEvent of their channel.
 */
public class CancelCallTask extends TimerTask {
    public final String channelId;

    public CancelCallTask(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public void run() {
        HangUpNertcEvent event = new HangUpNertcEvent();
        event.chatId = channelId;
        EventBus.getDefault().post(event);
    }
}
