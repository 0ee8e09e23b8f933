// Plain stand-in for the Facebook SDK's argument checks (named helper.ArgumentChecks by the app).
package helper;

public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /** Throws NullPointerException naming the argument when it is null. */
    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
