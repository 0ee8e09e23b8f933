// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public interface TeamService {
    /** Refreshes the read receipts of team messages. */
    void refreshTeamMessageReceipt(List<IMMessage> messages);
}
