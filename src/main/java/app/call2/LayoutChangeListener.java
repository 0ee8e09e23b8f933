/*
 * Detects the soft keyboard from changes in the window's visible height and adjusts the call
 * screen's input area in response. The first layout pass only records a baseline. A shrink of more
 * than 200 px counts as the keyboard opening, and a growth of more than 200 px counts as it
 * closing. The owner's listener is cast to GiftPanelCallback and its activity's bindings are
 * edited directly.
 */
package app.call2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.lannelio.woochat.agora.activities.GiftPanelCallback;

public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardWatcher owner;

    public LayoutChangeListener(KeyboardWatcher keyboardWatcher) {
        owner = keyboardWatcher;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardWatcher keyboardWatcher = owner;
        Rect rect = new Rect();
        keyboardWatcher.decorView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        // The first pass only stores the height, with no keyboard decision.
        if (keyboardWatcher.lastHeight == 0) {
            keyboardWatcher.lastHeight = height;
        } else if (keyboardWatcher.lastHeight != height) {
            // Keyboard shown: for example, going from 2000 to 1200 px raises the input container
            // by its 800 px difference.
            if (keyboardWatcher.lastHeight - height > 200) {
                if (keyboardWatcher.listener != null) {
                    int i = keyboardWatcher.lastHeight - height;
                    GiftPanelCallback giftPanelCallback = (GiftPanelCallback) keyboardWatcher.listener;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftPanelCallback.activity.binding.inputContainer.getLayoutParams();
                    layoutParams.bottomMargin = i;
                    giftPanelCallback.activity.binding.inputContainer.setLayoutParams(layoutParams);
                    giftPanelCallback.activity.keyboardShown = true;
                    giftPanelCallback.activity.onKeyboardShown();
                }
                // The baseline moves even when no listener is set, so later changes are measured
                // from here.
                keyboardWatcher.lastHeight = height;
            } else if (height - keyboardWatcher.lastHeight > 200) {
                if (keyboardWatcher.listener != null) {
                    GiftPanelCallback giftPanelCallback = (GiftPanelCallback) keyboardWatcher.listener;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) giftPanelCallback.activity.binding.inputContainer.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    giftPanelCallback.activity.binding.inputContainer.setLayoutParams(layoutParams);
                    giftPanelCallback.activity.keyboardShown = false;
                    giftPanelCallback.activity.binding.bottomControls.setVisibility(View.VISIBLE);
                    giftPanelCallback.activity.binding.inputBar.setVisibility(View.GONE);
                }
                // Changes of 200 px or less leave the baseline untouched, so small layout shifts
                // add up until one crosses the threshold.
                keyboardWatcher.lastHeight = height;
            }
        }
    }
}
