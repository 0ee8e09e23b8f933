package com.lannelio.woochat.agora.bean.rtm_event;

import com.lannelio.woochat.agora.utils.MyCallCustomInfo;

/**
 * The caller's invite: the RTC channel to join, the caller's user id and account, and, when the
 * call goes to an anchor's account, the account the call was placed to (rAccId).
 */
public class InviteTalkInfo extends BaseTalkInfo {
    public String channelName;
    public String callerUserId;
    public String callerAcc;
    public MyCallCustomInfo myCallCustomInfo;
    public String rAccId;

    public InviteTalkInfo(int callRtcType, String channelName, String callerUserId, String callerAcc,
                          MyCallCustomInfo myCallCustomInfo, String rAccId) {
        super(callRtcType);
        this.channelName = channelName;
        this.callerUserId = callerUserId;
        this.callerAcc = callerAcc;
        this.myCallCustomInfo = myCallCustomInfo;
        this.rAccId = rAccId;
    }
}
