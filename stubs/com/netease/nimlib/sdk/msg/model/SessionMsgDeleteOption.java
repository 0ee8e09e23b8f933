// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/**
 * A session's history deleted up to a time on another device of the same account.
 */
public class SessionMsgDeleteOption implements Serializable {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final long time;

    public SessionMsgDeleteOption(String sessionId, SessionTypeEnum sessionType, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public long getTime() {
        return time;
    }
}
