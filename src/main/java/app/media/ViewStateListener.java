/*
 * Callback told that a view's enabled state changed, with the view and its new flag.
 */
package app.media;

import android.view.View;

public interface ViewStateListener {
    void onViewStateChanged(View view, boolean enabled);
}
