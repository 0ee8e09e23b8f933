package dialog;

import android.app.Activity;

/**
 * Shows a dialog over an activity when asked to.
 */
public interface DialogPresenter {
    void show(Activity activity);
}
