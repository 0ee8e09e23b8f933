package com.lannelio.woodata.entities;

import com.lannelio.woodata.entities.response.LevelData;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the server returns it. Serializable because screens pass it in intents.
 */
public class UserBean implements Serializable {
    public long userId;
    public String userStringId;
    /** IM account id. */
    public String imId;
    public String account;
    public String nickname;
    public String icon;
    public String smallIcon;
    public String middleIcon;
    /** "2" is female. */
    public String gender;
    public int age;
    /** Birth date in milliseconds. */
    public long birthday;
    public int height;
    public int weight;
    public String job;
    public String purpose;
    public String concept;
    public String sign;
    public String country;
    public String city;
    public String nationalFlagUrl;
    /** Distance in km, as text. */
    public String distance;
    public String type;
    public boolean online;
    public boolean busy;
    /** Last time online, in milliseconds. */
    public long offLineTime;
    /** True once this user has been greeted. */
    public boolean hi;
    public boolean followed;
    public boolean fakeVip;
    public boolean humanVerify;
    public boolean phoneVerify;
    public LevelData levelData;
    public List<String> recentVisitorAvatarUrls;
    public int recentVisitorSize;
    /** IM account and user id of the anchor that takes this user's calls, when there is one. */
    public String realAccid;
    public long realUserId;
}
