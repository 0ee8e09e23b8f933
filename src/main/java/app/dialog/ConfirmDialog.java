package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.res2.LayoutRes;
import app.res2.ViewIdRes;
import pay.google.PopupHelper;

/**
 * Full-screen popup asking the user to stay: a message, a stay button (confirm) and a leave button
 * (cancel, which also finishes the activity); see ConfirmClickListener. The host shows
 * popupWindow itself. It uses the same layout as DiamondBackPopup.
 */
public class ConfirmDialog {

    public final Activity activity;
    public PopupWindow popupWindow;
    public TextView messageView;
    public ConfirmListener listener;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
        View view = View.inflate(activity, LayoutRes.dialog_diamond_back, null);
        messageView = view.findViewById(ViewIdRes.tv_title);
        TextView leaveView = view.findViewById(ViewIdRes.tv_back);
        TextView stayView = view.findViewById(ViewIdRes.tv_confirm);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PopupHelper.setPopupBackground(Color.TRANSPARENT, popupWindow);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        stayView.setOnClickListener(new ConfirmClickListener(this, 0));
        leaveView.setOnClickListener(new ConfirmClickListener(this, 1));
    }

    /**
     * Told which button was pressed. Confirm is the stay choice, which some listeners name
     * onThinkAgain; by default onConfirm forwards to it.
     */
    public interface ConfirmListener {
        default void onConfirm() {
            onThinkAgain();
        }

        void onCancel();

        default void onThinkAgain() {
        }
    }
}
