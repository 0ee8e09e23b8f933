package com.lannelio.woodata.entities;

/**
 * A row of the nearby list. Field names and types match UserBean, so a JSON round trip converts it.
 */
public class NearbyBean {
    public long userId;
    public String userStringId;
    public String imId;
    public String nickname;
    public String smallIcon;
    public String gender;
    public int age;
    public String country;
    public String nationalFlagUrl;
    public String distance;
    public String type;
    public boolean online;
    public boolean busy;
    public boolean hi;
}
