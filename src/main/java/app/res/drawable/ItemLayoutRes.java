package app.res.drawable;

import com.cyletix.android.R;

/**
 * Layout resource ids of list items; entries are added once the resources they name exist.
 */
public final class ItemLayoutRes {
    public static final int item_match_words = R.layout.item_match_words;
}
