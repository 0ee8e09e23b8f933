package dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyletix.android.R;

/**
 * A centred popup with a message, a cancel and a confirm button; both buttons go to the callback,
 * which decides whether to dismiss.
 */
public class ConfirmPopup {
    public final Activity activity;
    public final PopupWindow popupWindow;
    public final TextView contentView;

    public ConfirmPopup(Activity activity, String content, PopupCallback callback) {
        this.activity = activity;
        View view = View.inflate(activity, R.layout.pop_confirm, null);
        contentView = view.findViewById(R.id.tv_confirm_content);
        contentView.setText(content);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        view.findViewById(R.id.tv_confirm_cancel).setOnClickListener(v -> callback.onCancel(popupWindow));
        view.findViewById(R.id.tv_confirm_ok).setOnClickListener(v -> callback.onConfirm(popupWindow));
    }

    public void show() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface PopupCallback {
        void onCancel(PopupWindow popupWindow);

        void onConfirm(PopupWindow popupWindow);
    }
}
