/*
 * Keeps references to a row's RelativeLayout root and its content RelativeLayout, and getRoot
 * returns the root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentView;

    /**
     * rootView and contentView are both RelativeLayout, so their positions among the arguments
     * decide which is which.
     */
    public RowBinding(@NonNull RelativeLayout rootView, LinearLayout ageLayout,
                       LinearLayout moneyLayout, RelativeLayout contentView, TextView subtitle) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
