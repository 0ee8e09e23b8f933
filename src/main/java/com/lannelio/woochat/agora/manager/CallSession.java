package com.lannelio.woochat.agora.manager;

import com.lannelio.woochat.agora.bean.rtm_event.InviteTalkInfo;

/**
 * The invite of the current call: the one this side sent or got. Its channel name is the RTC
 * channel both sides join.
 */
public class CallSession {
    public InviteTalkInfo talkInfo;

    public void reset() {
        talkInfo = null;
    }
}
