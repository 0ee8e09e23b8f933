package com.lannelio.woodata.entities.response;

public class OtherImageRe {
    public String thumbUrl;
    public String url;
}
