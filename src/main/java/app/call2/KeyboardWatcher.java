/*
 * Watches the activity's window for keyboard show and hide by registering a LayoutChangeListener
 * on the decor view.
 */
package app.call2;

import android.app.Activity;
import android.view.View;

public class KeyboardWatcher {
    public View decorView;
    /**
     * Starts at 0, which LayoutChangeListener treats as having no baseline height yet.
     */
    public int lastHeight;
    public KeyboardListener listener;

    public KeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));
    }

    public interface KeyboardListener {
    }
}
