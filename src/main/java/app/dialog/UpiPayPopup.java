/*
 * Builds a full-screen popup that lists payment apps in a horizontal row, with a close button and
 * a title view. The constructor looks up its three views by hand and throws if any is missing.
 * Taps on an item's logo or app name go to UpiAppClickListener, which reads the adapter's data and
 * the callback at click time, so both may be set after construction.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.MultiItemAdapter;
import app.res2.LayoutRes;
import app.res2.ViewIdRes;
import pay.google.ClickHandler;
import pay.google.PopupHelper;

/**
 * upi付款列表
 */
public class UpiPayPopup {

    public final Context context;
    public PopupWindow popupWindow;
    public MultiItemAdapter adapter;
    /**
     * Must be a ClickPayload carrying the activity and the URL, because UpiAppClickListener casts
     * it.
     */
    public UpiPayCallback callback;

    public UpiPayPopup(Context context) {
        this.context = context;
        View view = View.inflate(context, LayoutRes.dialog_upi_pay, null);
        // id always holds the last id looked up, so the error below names the view whose lookup
        // failed.
        int id = ViewIdRes.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = ViewIdRes.rv_upi;
            RecyclerView rvUpi = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvUpi != null) {
                id = ViewIdRes.tv_payWith;
                TextView tvPayWith = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvPayWith != null) {
                    // The root must be a RelativeLayout, or this cast throws.
                    RelativeLayout rlContent = (RelativeLayout) view;

                    ivClose.setOnClickListener(new ClickHandler(this));
                    rvUpi.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    adapter = new MultiItemAdapter(5);
                    rvUpi.setAdapter(adapter);
                    // Only these two child views of each item raise item-child clicks.
                    adapter.addChildClickViewIds(ViewIdRes.iv_logo, ViewIdRes.tv_appName);
                    adapter.setOnItemChildClickListener(new UpiAppClickListener(this)::onItemChildEvent);

                    //  内容，宽度，高度
                    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    PopupHelper.setPopupBackground(Color.TRANSPARENT, popupWindow);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    // Returning here means the missing-view error below is reached only when a
                    // lookup failed.
                    return;
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    /**
     * Marker with no methods; the click listener treats it as a ClickPayload.
     */
    public interface UpiPayCallback {
    }
}
