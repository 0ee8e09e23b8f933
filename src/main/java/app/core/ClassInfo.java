/*
 * Holds a mutable class reference and a listener, shared through one holder-created instance.
 */
package app.core;

public class ClassInfo {
    public Class<?> type;
    public ClassInfoListener listener;

    public static class ClassInfoHolder {
        public static ClassInfo instance = new ClassInfo();
    }

    public interface ClassInfoListener {
    }
}
