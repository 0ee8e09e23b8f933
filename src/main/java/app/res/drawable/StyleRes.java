package app.res.drawable;

import com.cyletix.android.R;

/**
 * Style resource ids.
 */
public final class StyleRes {
    public static final int priPhoto = R.style.priPhoto;
}
