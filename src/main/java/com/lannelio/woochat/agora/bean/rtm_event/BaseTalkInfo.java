package com.lannelio.woochat.agora.bean.rtm_event;

/**
 * Custom info sent with a signalling invite or answer, as JSON. callRtcType is always written, so
 * the receiving SwCallHelper can tell the app's call events from other signalling traffic.
 */
public class BaseTalkInfo {
    public int callRtcType;

    public BaseTalkInfo() {
    }

    public BaseTalkInfo(int callRtcType) {
        this.callRtcType = callRtcType;
    }
}
