package app.camera;

/**
 * Appends values to a string builder.
 */
public final class TextAppender {

    /**
     * Appends the int and then the string to the builder and returns its contents.
     */
    public static String appendIntAndString(final StringBuilder sb, final int value, final String sep) {
        sb.append(value);
        sb.append(sep);
        return sb.toString();
    }
}
