package com.lannelio.woodata.entities.request;

/**
 * Unlinks a sign-in provider; name is "facebook" or "google".
 */
public class UnbindReq {
    public String name;
}
