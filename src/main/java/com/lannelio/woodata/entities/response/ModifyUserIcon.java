package com.lannelio.woodata.entities.response;

public class ModifyUserIcon {
    public String icon;
}
