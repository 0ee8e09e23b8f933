package com.lannelio.woodata.entities.response;

public class OtherVideoRe {
    public String videoUrl;
    public String coverUrl;
}
