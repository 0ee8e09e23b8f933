package com.lannelio.woodata.entities.response;

public class HelloRe {
    /** List position of the greeted user; set by the client, not the server. */
    public int position;
}
