/*
 * Keeps references to a form's root LinearLayout and its two EditText fields as passed to the
 * constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final EditText secondInput;

    /**
     * firstInput and secondInput are both EditText, so passing them in the wrong order compiles
     * but swaps the two fields.
     */
    public FormBinding(@NonNull LinearLayout rootView, EditText firstInput, EditText secondInput) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
