/*
 * Gives a page laid out in a LinearLayout typed access to its WebView. Both references are set
 * once in the constructor, and getRoot returns the layout.
 */
package app.ui.binding;

import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    public final LinearLayout root;

    public final WebView webView;

    public WebPageBinding(
            LinearLayout root,
            WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
