/*
 * Binds one of four row kinds, fixed per adapter by itemType: album photos, VIP purchase options,
 * indicator dots, or single images from strings. selectedPosition is shared by the branches but
 * means different things. The photo branch treats the value 1 as a mode for every row, while the
 * purchase and dot branches compare it with each row's adapter position to mark one row selected.
 * Items must be the class each branch casts to, otherwise binding throws ClassCastException.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import image.ImageLoader;
import app.res.drawable.IdRes;
import app.res.drawable.LayoutRes;
import app.res2.ViewIdRes;
import util.DimenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.response.GoodsRe;
import com.lannelio.woodata.entities.response.OtherImageRe;

import java.util.List;

public class VipItemAdapter extends BaseQuickAdapter {

    /**
     * In the purchase and dot branches, the row whose adapter position equals this value is drawn
     * as selected; the photo branch reads the value 1 as a mode.
     */
    public int selectedPosition;
    public final int itemType;


    /**
     * Always builds purchase-option rows: item_vip layout, type 1, and the second row (position 1)
     * selected at first.
     */
    public VipItemAdapter(List data) {
        super(R.layout.item_vip, null);
        selectedPosition = 1;
        this.itemType=1;
    }

    /**
     * Type 2 gives the gift indicator layout, type 3 gives item_scan_image, and every other value
     * gives item_it_info_other_photos.
     */
    private static int layoutFor(int itemType) {
        if (itemType == 2) return LayoutRes.item_gift_indicator;
        if (itemType == 3) return R.layout.item_scan_image;
        return R.layout.item_it_info_other_photos;
    }

    public VipItemAdapter(int itemType) {
        super(layoutFor(itemType), null);
        this.itemType = itemType;
        // Type 2 sets nothing, so the field keeps the int default 0 and the first dot starts
        // selected. Type 3 gets -1, which matches no adapter position.
        switch (itemType) {
            case 2:
                break;
            case 3:
                selectedPosition = -1;
                break;
            default:
                selectedPosition = 0;
                break;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        switch (itemType) {
            case 0: {
                OtherImageRe bean = (OtherImageRe) item;
                View itemView = holder.itemView;
                // id of the view being looked up, reported if it is missing
                int missingId = R.id.iv_it_info_other_photo;
                ImageView ivItInfoOtherPhoto = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_it_info_other_photo);
                if (ivItInfoOtherPhoto != null) {
                    missingId = R.id.ll_visible;
                    LinearLayout llVisible = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.ll_visible);
                    if (llVisible != null) {
                        FrameLayout rootLayout = (FrameLayout) itemView;
                        missingId = R.id.tv_visible;
                        if ((TextView) ViewBindings.findChildViewById(itemView, R.id.tv_visible) != null) {
                            // Here selectedPosition acts as a flag for every row: 1 hides the
                            // visibility overlay, and any other value shows it. Both paths round
                            // the corners by 15dp.
                            if (selectedPosition == 1) {
                                llVisible.setVisibility(View.GONE);

                                ImageLoader.loadRoundedImageWithContext(ivItInfoOtherPhoto.getContext(),bean.thumbUrl,ivItInfoOtherPhoto, DimenUtils.dp2px(15), 0, 0, R.mipmap.ic_my_album_placeholder, R.mipmap.ic_my_album_error);
                            } else {
                                llVisible.setVisibility(View.VISIBLE);
                                ImageLoader.loadRoundedImage(ivItInfoOtherPhoto,bean.thumbUrl,ivItInfoOtherPhoto,DimenUtils.dp2px(15),R.mipmap.ic_my_album_placeholder,R.mipmap.ic_my_album_error);
                            }
                            return;
                        }
                    }
                }
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                GoodsRe bean = (GoodsRe) item;
                // Both the selected and unselected text views are filled every time; the
                // visibility settings below decide which pair shows.
                holder.setText(R.id.tv_title_noselect, bean.name);
                holder.setText(R.id.tv_title_select, bean.name);
                holder.setText(R.id.tv_percent_noselect, bean.rebate);
                holder.setText(R.id.tv_percent_select, bean.rebate);

                // An empty or null rebate hides both percent labels; otherwise only the label
                // matching this row's selected state shows.
                if (!TextUtils.isEmpty(bean.rebate)) {
                    holder.setGone(R.id.tv_percent_select, !(selectedPosition == holder.getAdapterPosition()));
                    holder.setGone(R.id.tv_percent_noselect, selectedPosition == holder.getAdapterPosition());
                } else {
                    holder.setGone(R.id.tv_percent_select, true);
                    holder.setGone(R.id.tv_percent_noselect, true);
                }

                holder.setGone(R.id.ll_title_noselect, selectedPosition == holder.getAdapterPosition());
                holder.setGone(R.id.tv_title_select, !(selectedPosition == holder.getAdapterPosition()));
                TextView tvContent = holder.getView(R.id.tv_content);
                // The null check comes first because showPrice is unboxed when compared with 0.
                // Value 0 hides the price but keeps its space; null or 1 shows it, e.g.
                // currencyType "$" and price "9.99" become "$9.99". Any other value leaves both
                // views as last bound.
                if (bean.showPrice != null && bean.showPrice == 0) {
                    holder.setVisible(R.id.tv_dollar, false);
                    tvContent.setVisibility(View.INVISIBLE);
                } else if (bean.showPrice == null || bean.showPrice == 1) {
                    holder.setVisible(R.id.tv_dollar, true);
                    tvContent.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_dollar, bean.currencyType + bean.price);
                    holder.setText(R.id.tv_content, bean.monthPrice);
                }
                // The whole row's selected state follows the same position comparison as the
                // labels.
                holder.itemView.setSelected(selectedPosition == holder.getAdapterPosition());
                break;
            }
            case 2: {
                List bean = (List) item;
                LinearLayout linearLayout = holder.getView(IdRes.ll_point);
                // The dot is selected only at the adapter position equal to selectedPosition; the
                // item's contents are not read.
                linearLayout.setSelected(holder.getAdapterPosition() == selectedPosition);
                break;
            }
            default: {
                // Each item is the String handed to ImageLoader.loadImage. The row needs only
                // iv_image and a LinearLayout root.
                String bean = (String) item;
                View itemView = holder.itemView;
                int imageId = ViewIdRes.iv_image;
                ImageView ivImage = (ImageView) ViewBindings.findChildViewById(itemView, imageId);
                if (ivImage == null) {
                    String resourceName = itemView.getResources().getResourceName(imageId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                LinearLayout rootLayout = (LinearLayout) itemView;
                ImageLoader.loadImage(ivImage,bean,ivImage);
                break;
            }
        }

    }
}
