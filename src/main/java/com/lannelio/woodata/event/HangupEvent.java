package com.lannelio.woodata.event;

/**
 * Ends any running call; isExitLogin is true when the user is signing out.
 */
public class HangupEvent {
    public boolean isExitLogin;

    public HangupEvent(boolean isExitLogin) {
        this.isExitLogin = isExitLogin;
    }
}
