/*
 * Appends the value's string form and then the suffix, and returns the builder's full text.
 */
package app.util3;

public final class TextAppender {
    public static String appendTo(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
