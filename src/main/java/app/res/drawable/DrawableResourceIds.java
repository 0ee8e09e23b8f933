package app.res.drawable;

import com.cyletix.android.R;

/**
 * Drawable resource ids; entries are added once the resources they name exist.
 */
public final class DrawableResourceIds {
}
