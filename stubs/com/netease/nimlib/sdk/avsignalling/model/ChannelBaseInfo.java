// Stand-in for the NIM SDK (in-process replacement).
package com.netease.nimlib.sdk.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelStatus;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import java.io.Serializable;

public class ChannelBaseInfo implements Serializable {
    private final String channelId;
    private final ChannelType type;
    private final ChannelStatus channelStatus;

    public ChannelBaseInfo(String channelId, ChannelType type, ChannelStatus channelStatus) {
        this.channelId = channelId;
        this.type = type;
        this.channelStatus = channelStatus;
    }

    public String getChannelId() {
        return channelId;
    }

    public ChannelType getType() {
        return type;
    }

    public ChannelStatus getChannelStatus() {
        return channelStatus;
    }
}
