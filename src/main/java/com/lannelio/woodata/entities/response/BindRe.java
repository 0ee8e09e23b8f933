package com.lannelio.woodata.entities.response;

/**
 * Whether a sign-in provider ("facebook", "google") is linked.
 */
public class BindRe {
    public String name;
    public boolean bind;
}
