package app.res2;

import com.cyletix.android.R;

/**
 * View id resources.
 */
public final class ViewIdRes {
    public static final int tv_title = R.id.tv_title;
}
