/*
 * Appends number then suffix to the caller's builder, showing everything it now holds in target.
 */
package app.adapter;

import android.widget.TextView;

public final class TextAppender {
    public static void appendAndShow(StringBuilder sb, int number, String suffix, TextView target) {
        sb.append(number);
        sb.append(suffix);
        target.setText(sb.toString());
    }
}
