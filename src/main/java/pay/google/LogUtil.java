/*
 * Appends text2 to the builder, then passes text, error, code and the whole message to
 * DialogUtils.reportError.
 */
package pay.google;

import app.util3.DialogUtils;

public final class LogUtil {
    public static void log(StringBuilder sb, String text2, String text, String error, int code) {
        sb.append(text2);
        DialogUtils.reportError(text, error, code, sb.toString());
    }
}
