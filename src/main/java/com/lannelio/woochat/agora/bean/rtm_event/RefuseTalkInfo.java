package com.lannelio.woochat.agora.bean.rtm_event;

/**
 * A rejection: reason is "i_am_busy" for a busy callee, "" otherwise.
 */
public class RefuseTalkInfo extends BaseTalkInfo {
    public String reason;
    public String rAccId;

    public RefuseTalkInfo(String reason, String rAccId) {
        this.reason = reason;
        this.rAccId = rAccId;
    }
}
