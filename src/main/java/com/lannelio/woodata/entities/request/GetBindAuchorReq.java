package com.lannelio.woodata.entities.request;

/**
 * Asks which anchor, if any, is bound to the given IM account.
 */
public class GetBindAuchorReq {
    public String accid;

    public GetBindAuchorReq(String accid) {
        this.accid = accid;
    }
}
