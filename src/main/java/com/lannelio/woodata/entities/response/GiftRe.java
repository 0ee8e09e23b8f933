package com.lannelio.woodata.entities.response;

public class GiftRe {
    public int id;
    public String name;
    public String icon;
    public int price;
}
