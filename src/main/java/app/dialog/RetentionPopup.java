/*
 * Builds a retention popup showing a message, a name, a flag and an avatar, with an exit button
 * and a go-to-chat button wired to RetentionClickListener as kinds 1 and 0. The popup spans the
 * display width and takes focus. RetentionCallback declares nothing, and the click listener casts
 * the callback to MainActivityListener, so only objects of that type work here.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.res2.LayoutRes;
import app.res2.ViewIdRes;
import pay.google.PopupHelper;

public class RetentionPopup {

    public Activity activity;
    public PopupWindow popupWindow;
    public TextView contentView;
    public TextView nameView;
    public ImageView flagView;
    public ImageView avatarView;
    public TextView exitView;
    public TextView goChatView;

    public RetentionCallback callback;

    public RetentionPopup(Activity context) {
        this.activity = context;
        View view = View.inflate(context, LayoutRes.dialog_retention, null);
        contentView = view.findViewById(ViewIdRes.tv_retention_content);
        nameView = view.findViewById(ViewIdRes.tv_name);
        flagView = view.findViewById(ViewIdRes.iv_countyFlag);
        avatarView = view.findViewById(ViewIdRes.iv_avatar);
        exitView = view.findViewById(ViewIdRes.tv_exit);
        goChatView = view.findViewById(ViewIdRes.tv_goChat);

        // Width in pixels of the default display, so the popup spans the screen horizontally.
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.MATCH_PARENT);
        PopupHelper.setPopupBackground(Color.TRANSPARENT, popupWindow);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        goChatView.setOnClickListener(new RetentionClickListener(this, 0));
        exitView.setOnClickListener(new RetentionClickListener(this, 1));
    }


    /**
     * Marker type with no methods; RetentionClickListener reaches the main activity through a
     * cast.
     */
    public interface RetentionCallback {
    }
}
