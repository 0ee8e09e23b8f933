package com.lannelio.woodata.entities.response;

public class ConsumeStoneByPrivatePhotoRsp {
    public String privatePhotoUrl;
    public int consumedStone;
    public int increasedScore;
}
