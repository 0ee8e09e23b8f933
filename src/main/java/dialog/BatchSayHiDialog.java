package dialog;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.cyletix.android.R;

import app.dialog.InputDialog;
import pay.google.ClickHandler;

/**
 * Asks for the greeting to send to all banner users at once. Once the VIP status is known
 * (setSayHiSent, then onFinished) it shows; confirm hands the text and whether the user may greet
 * everyone (a VIP) to the callback.
 */
public class BatchSayHiDialog {
    public final Activity activity;
    public Callback callback;
    public AlertDialog alertDialog;
    /** Whether the batch greeting may be sent (the user is a VIP). */
    public boolean sayHiSent;

    public BatchSayHiDialog(Activity activity) {
        this.activity = activity;
    }

    public void setSayHiSent(boolean sayHiSent) {
        this.sayHiSent = sayHiSent;
    }

    /** Shows the dialog, unless the activity is gone. */
    public void onFinished() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        EditText input = new EditText(activity);
        input.setText(R.string.hi);
        alertDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.batch_say_hi_title)
                .setView(input)
                .setNegativeButton(R.string.main_cancel, null)
                .setPositiveButton(R.string.main_confirm, null)
                .create();
        alertDialog.show();
        InputDialog inputDialog = new InputDialog();
        inputDialog.listener = callback;
        inputDialog.holder.input = input;
        inputDialog.checked = sayHiSent;
        // Set here so the click does not dismiss on its own: the callback dismisses.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ClickHandler(inputDialog));
    }

    public interface Callback extends InputDialog.ConfirmListener {
        void onConfirm(String text, boolean enableMassHi);
    }
}
