package com.lannelio.woodata.entities.response;

public class MacyRe {
    public String nickname;
    public String smallIcon;
}
