/*
 * Builds a full-screen guide popup with a title, text, a commit button and a three-column grid of
 * user avatars. Tapping the content area only closes it, the commit button shows a toast and
 * closes it, and any dismissal stops the commit button's animation. The grid adapter is created
 * with no data; each bound UserBean shows its smallIcon as an avatar, loaded only while the owning
 * activity is alive.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.res.drawable.DrawableRes;
import app.res2.LayoutRes;
import app.res2.ViewIdRes;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.wooui.views.StrokeTextView;
import image.ImageLoader;
import pay.google.PopupHelper;
import util.DimenUtils;

public class RegisterGuidePopup {

    /**
     * Used as the image-loading context; avatar loading is skipped once it is destroyed.
     */
    public final Activity activity;

    public PopupWindow popupWindow;

    public RelativeLayout contentLayout;
    public StrokeTextView titleView;
    public TextView contentView;
    public TextView commitView;
    public RecyclerView userList;

    public GuideUserAdapter adapter;

    public RegisterGuidePopup(Activity context) {
        this.activity = context;
        View view = View.inflate(context, LayoutRes.pop_register_guide, null);
        contentLayout = view.findViewById(ViewIdRes.rl_content);
        titleView = view.findViewById(ViewIdRes.tv_title);
        contentView = view.findViewById(ViewIdRes.tv_content);
        commitView = view.findViewById(ViewIdRes.tv_commit);
        userList = view.findViewById(ViewIdRes.rv_user);
        // Three avatars per row.
        userList.setLayoutManager(new GridLayoutManager(context, 3));

        adapter = new GuideUserAdapter();
        userList.setAdapter(adapter);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        PopupHelper.setPopupBackground(Color.TRANSPARENT, popupWindow);
        // Kind 0 only dismisses; the commit button's kind 1 shows the toast and then dismisses.
        contentLayout.setOnClickListener(new GuideClickListener(this, 0));
        commitView.setOnClickListener(new GuideClickListener(this, 1));
        // Runs on every dismissal, whichever button or path closed the popup.
        popupWindow.setOnDismissListener(new GuideDismissListener(this));


    }


    public class GuideUserAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<UserBean, BaseViewHolder> {

        public GuideUserAdapter() {
            // Starts with null data; item_guide_user is the layout of each grid cell.
            super(LayoutRes.item_guide_user, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, UserBean item) {
            View itemView = holder.itemView;
            int id = ViewIdRes.iv_avatar;
            // Fails at once, naming the missing view's resource, when the cell layout has no
            // iv_avatar.
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(itemView, id);
            if (ivAvatar == null) {
                String name = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
            LinearLayout root = (LinearLayout) itemView;
            // No load into a destroyed activity; the cell then keeps its current image.
            if (activity != null && !activity.isDestroyed()) {
                // The size passed is 33 dp converted to pixels, and picture_placeholder is passed
                // for both drawable arguments.
                ImageLoader.loadImage(activity, item.smallIcon, ivAvatar, DimenUtils.dp2px(33), 0, 0, DrawableRes.picture_placeholder, DrawableRes.picture_placeholder);
            }
        }
    }

}
