package app.dialog;

import android.view.View;

/**
 * A dialog's text input and confirm: ClickHandler hands the typed text (holder.input) and checked
 * to listener when confirm is tapped.
 */
public class InputDialog {
    public ConfirmListener listener;
    public final Holder holder = new Holder();
    public boolean checked;

    /** Receives the confirm; BatchSayHiDialogListener is the one kind there is. */
    public interface ConfirmListener {
    }

    public static class Holder {
        public View input;
    }
}
