/*
 * Builds a full-screen popup on a transparent background with a confirm button and a back button,
 * routed to DiamondBackClickListener as kinds 0 and 1. The callback reuses
 * ConfirmDialog.ConfirmListener and may be set after construction, since the listener reads it at
 * click time.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.res2.LayoutRes;
import app.res2.ViewIdRes;
import pay.google.PopupHelper;

/**
 * Diamond Back Dialog
 */
public class DiamondBackPopup {

    /**
     * Finished by the back button, so it must be the activity this popup is shown over.
     */
    public final Activity activity;
    public PopupWindow popupWindow;
    public ConfirmDialog.ConfirmListener callback;

    public TextView titleView;
    public TextView backView;
    public TextView confirmView;

    public DiamondBackPopup(Activity activity) {
        this.activity = activity;
        // Inflated with no parent; the PopupWindow below gives the layout its full-screen size.
        View view = View.inflate(activity, LayoutRes.dialog_diamond_back, null);

        titleView = view.findViewById(ViewIdRes.tv_title);
        backView = view.findViewById(ViewIdRes.tv_back);
        confirmView = view.findViewById(ViewIdRes.tv_confirm);

        //  内容，宽度，高度
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PopupHelper.setPopupBackground(Color.TRANSPARENT, popupWindow);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置弹出窗体需要软键盘
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Kind 0 only confirms and closes; kind 1 also finishes the activity.
        confirmView.setOnClickListener(new DiamondBackClickListener(this,0));
        backView.setOnClickListener(new DiamondBackClickListener(this,1));

    }
}
