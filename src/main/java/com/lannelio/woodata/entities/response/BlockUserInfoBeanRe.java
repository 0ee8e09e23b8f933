package com.lannelio.woodata.entities.response;

public class BlockUserInfoBeanRe {
    public String nickname;
    public String smallIcon;
}
