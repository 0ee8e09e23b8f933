package com.lannelio.woodata.entities.response;

public class FreeMsgNumRe {
    /** "1" when the message may be sent. */
    public String isSend;
}
