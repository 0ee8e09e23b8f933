package com.lannelio.woodata.entities.response;

public class GetBindAuchorRe {
    public boolean isAnchorBind;
    public String anchorAccid;
}
