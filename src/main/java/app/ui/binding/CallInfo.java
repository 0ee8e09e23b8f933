package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * One holder for four shapes, told apart by the constructor: the in-app message toast
 * (avatar, content), the private photo dialog (root only), the diamond payment result popup
 * (ok, timer), and an outgoing call invitation (accountId, channelType, customInfo), which has
 * no views.
 */
public final class CallInfo implements ViewBinding {
    /** Root of the bound layout; null for a call invitation. */
    private final View root;

    public Object avatar;
    public Object content;
    public Object ok;
    public Object timer;

    public Object accountId;
    public Object channelType;
    public Object customInfo;
    public Object des;

    /** layout_toast_notification. */
    public CallInfo(LinearLayout root, ImageView avatar, LinearLayout contentLayout, TextView nickname, TextView content) {
        this.root = root;
        this.avatar = avatar;
        this.content = content;
    }

    /** dialog_pri_photo. */
    public CallInfo(RelativeLayout root, ImageView cancel, ImageView image, TextView confirm, TextView des) {
        this.root = root;
        this.des = des;
    }

    /** pop_diamonds_pay_suc. */
    public CallInfo(RelativeLayout root, TextView balance, TextView amount, TextView ok, TextView timer) {
        this.root = root;
        this.ok = ok;
        this.timer = timer;
    }

    /**
     * An invitation sent to accountId on channelId; channelType is the call SDK's channel type and
     * customInfo the app's invitation info.
     */
    public CallInfo(String channelId, String accountId, String requestId, Object channelType, Object customInfo) {
        this.root = null;
        this.accountId = accountId;
        this.channelType = channelType;
        this.customInfo = customInfo;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
