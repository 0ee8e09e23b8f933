package app.res.drawable;

import com.cyletix.android.R;

/**
 * Layout resource ids; entries are added once the resources they name exist.
 */
public final class LayoutResourceIds {
    public static final int activity_preview_video_strategy = R.layout.activity_preview_video_strategy;
}
