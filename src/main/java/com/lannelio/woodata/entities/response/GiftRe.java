package com.lannelio.woodata.entities.response;

public class GiftRe {
    public int id;
}
