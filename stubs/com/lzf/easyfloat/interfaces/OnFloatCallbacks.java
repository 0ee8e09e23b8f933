// Stand-in for EasyFloat 1.3 (com.lzf.easyfloat.interfaces.OnFloatCallbacks).
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

/** What happens to one float, on the main thread. */
public interface OnFloatCallbacks {
    /** The float was created (view is its content) or not (msg says why, view is null). */
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    /** Every touch on the float. */
    void touchEvent(View view, MotionEvent event);

    /** The float is being dragged. */
    void drag(View view, MotionEvent event);

    void dragEnd(View view);
}
