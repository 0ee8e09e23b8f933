package com.lannelio.woodata.entities.response;

public class BackInterceptRe {
    /** HTML text shown when the user tries to leave. */
    public String retainingWords;
}
