/*
 * Process-wide holder of a Context; the single instance is created when InstanceHolder is first
 * used.
 */
package app.chat3;

import android.content.Context;

public class ContextHolder {

    public Context context;

    public static class InstanceHolder {
        public static ContextHolder instance = new ContextHolder();
    }
}
