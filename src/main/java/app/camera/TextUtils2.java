/*
 * Joins the prefix, the number and the id in that order, so ("a", 5, "b") gives "a5b", and a null
 * string appears as "null".
 */
package app.camera;

public final class TextUtils2 {

    public static String formatMessage(String p, int i, String id) {
        return p + i +id;
    }
}
