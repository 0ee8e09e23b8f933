/*
 * Supplies pages for a youth banner, one per MsgVipBannerRe, each showing the entry's word as its
 * title and its chart image as an icon. Page views are inflated in onCreateHolder and filled in
 * onBindView. onBindView requires three child views and otherwise throws a NullPointerException
 * naming the first missing one.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import image.ImageLoader;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.response.MsgVipBannerRe;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class VipBannerAdapter extends BannerAdapter{
    /**
     * Raw list: every element must be a MsgVipBannerRe, because onBindView casts to it.
     */
    public VipBannerAdapter(List mDatas) {

        super(mDatas);
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_vip_banner, parent, false);
        // Inflating with attachToRoot false leaves the page unattached for the banner to add. The
        // new layout params then make each page fill the banner's full width and height, replacing
        // the root size from the layout file.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        ItemViewHolder bannerViewHolder = (ItemViewHolder) holder;
        MsgVipBannerRe msgCount = (MsgVipBannerRe)data;
        View itemView = bannerViewHolder.itemView;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.iv_icon;
        ImageView ivIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_icon);
        if (ivIcon != null) {
            missingId = R.id.ll_vip;
            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ll_vip) != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_title);
                if (tvTitle != null) {
                    // The root must be a LinearLayout, and ll_vip must exist, though nothing in it
                    // is set.
                    LinearLayout rootLayout = (LinearLayout) itemView;
                    tvTitle.setText(msgCount.word);
                    ImageLoader.loadImage(ivIcon,msgCount.chart,ivIcon);
                    return;
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
