/*
 * Binds video cover thumbnails into item_it_info_other_videos rows. Each row switches between a
 * play-icon look and a visibility-label look according to one adapter-wide display mode. All four
 * expected child views must exist, or binding ends with a NullPointerException naming the first
 * missing one.
 */
package app.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lannelio.woodata.entities.response.OtherVideoRe;

public class OtherVideoAdapter extends BaseQuickAdapter<OtherVideoRe,BaseViewHolder> {
    /**
     * Adapter-wide mode read on every bind. The value 1 shows the play icon and hides the
     * visibility row; any other value, including the default 0, does the reverse. Rows already
     * bound change only when they are bound again.
     */
    public int displayMode = 0;
    public OtherVideoAdapter() {
        super(R.layout.item_it_info_other_videos,null);
    }
    /**
     * Views are checked in order, with missingId tracking the one being tried. tv_visible is
     * required, but its text is never set here.
     */
    @Override
    public void convert(BaseViewHolder holder, OtherVideoRe item) {
        View itemView = holder.itemView;
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.iv_it_info_other_video;
        ImageView ivItInfoOtherVideo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_it_info_other_video);
        if (ivItInfoOtherVideo != null) {
            missingId = R.id.ll_visible;
            LinearLayout llVisible = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ll_visible);
            if (llVisible != null) {
                missingId = R.id.tv_play;
                ImageView tvPlay = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_play);
                if (tvPlay != null) {
                    missingId = R.id.tv_visible;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_visible) != null) {
                        FrameLayout rootLayout = (FrameLayout) itemView;
                        if (displayMode == 1) {
                            tvPlay.setVisibility(View.VISIBLE);
                            llVisible.setVisibility(View.GONE);
                            // Both branches round the cover corners by 15dp, converted to pixels
                            // with the adapter's context, and use the same placeholder and error
                            // images; only the ImageLoader entry point differs.
                            ImageLoader.loadRoundedImageWithContext(ivItInfoOtherVideo.getContext(),item.coverUrl,ivItInfoOtherVideo,ScreenUtils.dip2px(getContext(), 15), 0, 0, R.mipmap.ic_my_album_placeholder, R.mipmap.ic_my_album_error);
                        } else {
                            tvPlay.setVisibility(View.GONE);
                            llVisible.setVisibility(View.VISIBLE);
                            ImageLoader.loadRoundedImage(ivItInfoOtherVideo,item.coverUrl,ivItInfoOtherVideo,ScreenUtils.dip2px(getContext(), 15), R.mipmap.ic_my_album_placeholder, R.mipmap.ic_my_album_error);
                        }
                        return;
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
