// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.avsignalling.model;

/** A channel as seen by a member that has joined it. */
public class ChannelFullInfo extends ChannelBaseInfo {
    public ChannelFullInfo(ChannelBaseInfo info) {
        super(info.getChannelId(), info.getType(), info.getChannelStatus());
    }
}
