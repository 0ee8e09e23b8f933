/*
 * Binds one nearby-user record into each row of a list. It first resolves every expected child
 * view of the row, then fills the portrait, the age-and-gender badge, the country flag, the online
 * or busy status, the say-hi or send-message action, the distance and the nickname. The two gender
 * icons are built once in the constructor and shared by all rows, and images go through
 * ImageLoader with the owning fragment. If any expected child view is absent, binding stops with a
 * NullPointerException naming the first missing id.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.NearbyBean;

/**
 * Single-layout adapter: every row inflates item_nearby and is bound by convert from a NearbyBean.
 */
public class NearbyAdapter extends BaseQuickAdapter<NearbyBean,BaseViewHolder> {
    /**
     * Owning fragment, used for resources in the constructor and passed to each ImageLoader call
     * in convert.
     */
    public Fragment fragment;
    /**
     * Each gender icon is one Drawable instance set on the gender TextView of every row, so any
     * change to its state shows in all rows at once.
     */
    public Drawable womanIcon;
    public Drawable manIcon;

    /**
     * The fragment must be able to supply resources when this runs, because both icons are loaded
     * here.
     */
    public NearbyAdapter(Fragment fragment) {
        super(R.layout.item_nearby,null);
        this.fragment = fragment;
        Drawable womanIcon = fragment.getResources().getDrawable(R.mipmap.icon_video_woman);
        // Bounds are set to the icon's minimum size because setCompoundDrawablesRelative draws
        // with the bounds already on the drawable; left at their empty default, the icon would not
        // show.
        womanIcon.setBounds(0,0,womanIcon.getMinimumWidth(),womanIcon.getMinimumHeight());
        this.womanIcon=womanIcon;

        Drawable manIcon = fragment.getResources().getDrawable(R.mipmap.icon_video_man);
        manIcon.setBounds(0,0,manIcon.getMinimumWidth(),manIcon.getMinimumHeight());
        this.manIcon=manIcon;
    }

    /**
     * Lookups run in a fixed order, and each one sets missingId before it is tried, so the
     * exception at the end names the first view that could not be found. The row gets its data
     * only after all of them are present.
     */
    @Override
    public void convert(BaseViewHolder holder, NearbyBean item) {
        View itemView = holder.itemView;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.iv_country_flag;
        ImageView ivCountryFlag = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_country_flag);
        if (ivCountryFlag != null) {
            missingId = R.id.iv_nearby_portrait;
            ImageView ivNearbyPortrait = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_nearby_portrait);
            if (ivNearbyPortrait != null) {
                missingId = R.id.iv_nearby_sayhi;
                ImageView ivNearbySayhi = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_nearby_sayhi);
                if (ivNearbySayhi != null) {
                    missingId = R.id.iv_nearby_send_msg;
                    ImageView ivNearbySendMsg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_nearby_send_msg);
                    if (ivNearbySendMsg != null) {
                        // The video-call button, the name row and the portrait frame are only
                        // checked for presence; nothing in them is set here.
                        missingId = R.id.iv_nearby_videocall;
                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_nearby_videocall) != null) {
                            missingId = R.id.ll_name;
                            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ll_name) != null) {
                                missingId = R.id.ll_online;
                                LinearLayout llOnline = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ll_online);
                                if (llOnline != null) {
                                    missingId = R.id.rl_nearby_portrait;
                                    if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.rl_nearby_portrait) != null) {
                                        missingId = R.id.tv_distance;
                                        TextView tvDistance = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_distance);
                                        if (tvDistance != null) {
                                            missingId = R.id.tv_gender;
                                            TextView tvGender = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_gender);
                                            if (tvGender != null) {
                                                missingId = R.id.tv_nearby_name;
                                                TextView tvNearbyName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_nearby_name);
                                                if (tvNearbyName != null) {
                                                    missingId = R.id.tv_online;
                                                    TextView tvOnline = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_online);
                                                    if (tvOnline != null) {
                                                        missingId = R.id.view_online;
                                                        View viewOnline = androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.view_online);
                                                        if (viewOnline != null) {
                                                            // The cast requires the row root to be a
                                                            // RelativeLayout; any other root type throws
                                                            // ClassCastException before anything is bound.
                                                            RelativeLayout rootLayout = (RelativeLayout) itemView;
                                                            ImageLoader.loadImageInFragmentWithPlaceholder(fragment,item.smallIcon,ivNearbyPortrait,0, 0, R.mipmap.icon_placeholder, R.mipmap.icon_placeholder);
                                                            // The badge text is the age, not the gender: age 27
                                                            // shows "27", and the gender is shown only by the
                                                            // icon and the background colour.
                                                            tvGender.setText(String.valueOf(item.age));
                                                            // Only the exact string "2" picks the woman icon and
                                                            // background. Any other value, including null, gets
                                                            // the man style, and "2".equals does not throw on
                                                            // null.
                                                            tvGender.setCompoundDrawablesRelative("2".equals(item.gender)?womanIcon:manIcon,null,null,null);
                                                            tvGender.setBackgroundResource("2".equals(item.gender)? R.drawable.bg_video_woman :R.drawable.bg_video_man);
                                                            ImageLoader.loadImageInFragment(fragment,item.nationalFlagUrl,ivCountryFlag);
                                                            // The status row is hidden when offline. Busy
                                                            // matters only for online users, where it chooses
                                                            // between the busy and online text, colour, box and
                                                            // dot.
                                                            if (item.online){
                                                                llOnline.setVisibility(View.VISIBLE);
                                                                if (item.busy){
                                                                    tvOnline.setText(R.string.busy);
                                                                    tvOnline.setTextColor(getContext().getResources().getColor(R.color.color_FF9600));
                                                                    llOnline.setBackgroundResource(R.drawable.bg_msg_box_busy);
                                                                    viewOnline.setBackgroundResource(R.drawable.bg_busy_round);
                                                                }else {
                                                                    tvOnline.setText(R.string.online);
                                                                    tvOnline.setTextColor(getContext().getResources().getColor(R.color.color_38D40E));
                                                                    llOnline.setBackgroundResource(R.drawable.bg_msg_box_online);
                                                                    viewOnline.setBackgroundResource(R.drawable.bg_online_round);
                                                                }
                                                            }else {
                                                                llOnline.setVisibility(View.GONE);
                                                            }
                                                            // Exactly one of say-hi and send-message is visible, with
                                                            // the word beside it in their parent: send-message once
                                                            // hi is true.
                                                            if (item.hi){
                                                                ((View) ivNearbySayhi.getParent()).setVisibility(View.GONE);
                                                                ((View) ivNearbySendMsg.getParent()).setVisibility(View.VISIBLE);
                                                            }else {
                                                                ((View) ivNearbySayhi.getParent()).setVisibility(View.VISIBLE);
                                                                ((View) ivNearbySendMsg.getParent()).setVisibility(View.GONE);
                                                            }
                                                            // The distance row shows only for a non-empty
                                                            // string; null or "" hides it. Example: distance
                                                            // "3.5" is shown as "3.5" followed by the km string,
                                                            // with no space added.
                                                            if (!TextUtils.isEmpty(item.distance)){
                                                                tvDistance.setVisibility(View.VISIBLE);
                                                                tvDistance.setText(item.distance+getContext().getString(R.string.km));
                                                            }else {
                                                                tvDistance.setVisibility(View.GONE);
                                                            }
                                                            // A null nickname clears the name text.
                                                            tvNearbyName.setText(item.nickname);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName gives the full package:type/name of
        // that id for the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
