package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;
import com.youth.banner.Banner;

/**
 * The message tab (layout fragment_msg_box): unread dot, system messages row, VIP banner, user
 * list banner and the container of the recent chats.
 */
public final class FragmentMsgBoxBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View unreadDot;
    public final LinearLayout llSystemMsg;
    public final Banner banner;
    public final Banner msgList;
    public final FrameLayout flContacts;

    public FragmentMsgBoxBinding(LinearLayout rootView, View unreadDot, LinearLayout llSystemMsg, Banner banner,
                                 Banner msgList, FrameLayout flContacts) {
        this.rootView = rootView;
        this.unreadDot = unreadDot;
        this.llSystemMsg = llSystemMsg;
        this.banner = banner;
        this.msgList = msgList;
        this.flContacts = flContacts;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMsgBoxBinding bind(View rootView) {
        int[] ids = {R.id.unread_dot, R.id.ll_system_msg, R.id.banner, R.id.msg_list, R.id.fl_contacts};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentMsgBoxBinding((LinearLayout) rootView, views[0], (LinearLayout) views[1],
                (Banner) views[2], (Banner) views[3], (FrameLayout) views[4]);
    }
}
