package com.lannelio.woodata.entities.response;

/**
 * Whether a call may start. When it may not, member and enough tell why. The anchor ids name the
 * account that takes the call, when the callee is bound to one.
 */
public class AllowCallRe {
    public boolean allowCall;
    public boolean member;
    public boolean enough;
    public String anchorAccid;
    public long anchorId;
}
