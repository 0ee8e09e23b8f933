/*
 * Clickable span that passes the URL of the URLSpan it replaced to a link callback; with a null
 * callback a click does nothing.
 */
package app.util;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public class LinkClickSpan extends ClickableSpan {
    public final HtmlUtils.LinkCallback callback;
    public final URLSpan span;

    public LinkClickSpan(HtmlUtils.LinkCallback callback, URLSpan span) {
        this.callback = callback;
        this.span = span;
    }

    @Override
    public void onClick(View widget) {
        if (callback != null) {
            callback.onLinkClick(span.getURL());
        }
    }
}
