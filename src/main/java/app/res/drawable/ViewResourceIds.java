package app.res.drawable;

import com.cyletix.android.R;

/**
 * View id resources; entries are added once the resources they name exist.
 */
public final class ViewResourceIds {
}
