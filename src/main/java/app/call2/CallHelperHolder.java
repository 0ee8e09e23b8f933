package app.call2;

import app.helper.CallHelper;

/**
 * Process-wide holder for one shared CallHelper reference.
 */
public class CallHelperHolder {
    public CallHelper helper;

    public static class InstanceHolder {
        public static CallHelperHolder INSTANCE = new CallHelperHolder();
    }
}
