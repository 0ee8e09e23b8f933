package app.res2;

import com.cyletix.android.R;

/**
 * Style resource ids.
 */
public final class ImageStyles {
    public static final int BaseDialog = R.style.BaseDialog;
    public static final int local_image_style = R.style.local_image_style;
}
