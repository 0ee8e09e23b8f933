/*
 * Gives typed access to a form laid out in a LinearLayout: two EditText inputs and a submit
 * TextView. All are set once in the constructor and read directly as fields, and getRoot returns
 * the layout.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class EditFormBinding implements ViewBinding {
    public final LinearLayout root;

    public final EditText nameInput;

    public final EditText emailInput;

    public final TextView submitText;

    public EditFormBinding(
            LinearLayout root,
            EditText nameInput,
            EditText emailInput,
            TextView submitText) {
        this.root = root;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.submitText = submitText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
