/*
 * Holds a form laid out in a LinearLayout with three EditText inputs. Because all three share a
 * type, only argument order tells name, phone and code apart. getRoot returns the root.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchFormBinding implements ViewBinding {
    public final LinearLayout root;

    public final EditText nameInput;

    public final EditText phoneInput;

    public final EditText codeInput;

    public SearchFormBinding(
            LinearLayout root,
            EditText nameInput,
            EditText phoneInput,
            EditText codeInput) {
        this.root = root;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
