/*
 * Turns an HTML string into styled text whose links report clicks to a caller-supplied callback.
 * fromHtmlWithLinks parses the HTML and strips trailing line breaks with trimTrailingNewlines. It
 * then swaps every URLSpan for a LinkClickSpan over the same range with the same flags.
 */
package app.util;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

public class HtmlUtils {
    /**
     * Removes one trailing \n or \r per recursive call until the last char is neither. For
     * example, "ab\n\r" becomes "ab\n", then "ab", and then a copy of "ab" is returned. An empty
     * input comes back as the same object, and a lone line break gives an empty builder.
     */
    public static SpannableStringBuilder trimTrailingNewlines(SpannableStringBuilder stringBuilder) {
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            return stringBuilder;
        }
        if (stringBuilder.length() == 1) {
            char c = stringBuilder.charAt(0);
            if (c == '\r' || c == '\n') {
                stringBuilder = new SpannableStringBuilder();
                return stringBuilder;
            }
            return stringBuilder;
        }
        char c = stringBuilder.charAt(stringBuilder.length() - 1);
        if (c == '\n' || c == '\r') {
            CharSequence charSequence = stringBuilder.subSequence(0, stringBuilder.length() - 1);
            stringBuilder = new SpannableStringBuilder(charSequence);
            return trimTrailingNewlines(stringBuilder);
        }
        CharSequence charSequence = stringBuilder.subSequence(0, stringBuilder.length());
        return new SpannableStringBuilder(charSequence);
    }

    public static CharSequence fromHtmlWithLinks(String html, HtmlUtils.LinkCallback callback) {
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);
        stringBuilder = trimTrailingNewlines(stringBuilder);
        URLSpan[] urlSpans = stringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            int start = stringBuilder.getSpanStart(span);
            int end = stringBuilder.getSpanEnd(span);
            int flags = stringBuilder.getSpanFlags(span);
            // Start, end and flags are read before removal because a removed span no longer
            // reports its position. Removing the old span first keeps the default link handling
            // and the callback from both sitting on the same range.
            stringBuilder.removeSpan(span);
            stringBuilder.setSpan(new LinkClickSpan(callback, span), start, end, flags);
        }
        return stringBuilder;
    }

    public interface LinkCallback {
        void onLinkClick(String url);
    }
}
