package com.lannelio.woochat.chat.atcholder;

import com.lannelio.woochat.custom.CallType;
import com.lannelio.woodata.entities.UserBean;

/**
 * Calling the peer (the call buttons).
 */
public class AVChatAction extends BaseAction {
    public final CallType callType;
    public final UserBean user;

    public AVChatAction(CallType callType, UserBean user) {
        this.callType = callType;
        this.user = user;
    }
}
