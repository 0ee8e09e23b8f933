/*
 * Shows a recharge prompt with the given text, a confirm button and a cancel button, sized to the
 * display width and centred over a parent view. The constructor builds the whole PopupWindow and
 * wires both buttons to RechargeClickListener. show displays it only when the parent window is
 * attached and the activity is alive. The callback is read at click time, so it can be set after
 * construction.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.res2.LayoutRes;
import app.res2.ViewIdRes;
import pay.google.PopupHelper;

public class RechargePopup {

    /**
     * Must be an Activity: show casts it to check whether the activity is destroyed.
     */
    public Context context;
    public PopupWindow popupWindow;
    public TextView confirmView;
    public TextView cancelView;
    /**
     * Kept as given; the text view is filled once in the constructor.
     */
    public String content;

    public RechargeCallback callback;

    public RechargePopup(Context context, String content) {
        this.context = context;
        this.content = content;
        View view = View.inflate(context, LayoutRes.dialog_recharge, null);
        TextView contentView = view.findViewById(ViewIdRes.tv_recharge_content);
        contentView.setText(content);

        cancelView = view.findViewById(ViewIdRes.tv_cancel);
        confirmView = view.findViewById(ViewIdRes.tv_confirm);

        // Width in pixels of the default display, so the popup spans the screen horizontally.
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        //  内容，宽度，高度
        popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.MATCH_PARENT);
        PopupHelper.setPopupBackground(Color.TRANSPARENT, popupWindow);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置弹出窗体需要软键盘
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        confirmView.setOnClickListener(new RechargeClickListener(this, 0));
        cancelView.setOnClickListener(new RechargeClickListener(this, 1));

    }

    public void show(View parent) {
        //根据当前页面布局获取当前 Window 的 decorView
        View decorView = parent.getRootView();
        //检查 Activity 的其他状态，避免出现 Bad Token 异常
        //WindowManager$BadTokenException: Unable to add window -- token null is not valid; is your activity running?
        if (decorView.getWindowToken() == null) {
            // With no window token the parent is not attached, and adding a window now would fail
            // with a bad token error.
            return;
        }
        //检查 Activity 是否已经结束
        if (popupWindow != null && !popupWindow.isShowing() && !((Activity) context).isDestroyed()) {
            popupWindow.update();
            // Centred on the screen with no offset.
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }


    /**
     * onConfirm follows the confirm button and onCancel the cancel button, each before the popup
     * closes.
     */
    public interface RechargeCallback {
        void onConfirm();

        void onCancel();
    }
}
