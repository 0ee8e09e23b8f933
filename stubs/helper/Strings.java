// Plain stand-in for the Facebook SDK's string joining helper (named helper.Strings by the app).
package helper;

public final class Strings {

    private Strings() {
    }

    /** Joins the parts in order, with nothing between them. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
