package com.lannelio.woodata.entities.response;

/**
 * Which third-party sign-in buttons to show.
 */
public class ShowThirdLoginRsp {
    public boolean facebook;
    public boolean google;
}
