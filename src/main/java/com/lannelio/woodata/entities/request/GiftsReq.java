package com.lannelio.woodata.entities.request;

public class GiftsReq {
    public String lang;
    public int type;

    public GiftsReq(String lang, int type) {
        this.lang = lang;
        this.type = type;
    }
}
