package app.res2;

import com.cyletix.android.R;

/**
 * Layout resource ids.
 */
public final class LayoutRes {
    public static final int dialog_loading = R.layout.dialog_loading;
}
