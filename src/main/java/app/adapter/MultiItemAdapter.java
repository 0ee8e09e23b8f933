/*
 * One list adapter serves several kinds of row, and the kind is fixed when it is built. The int
 * constructor picks the row layout from viewType, and the list constructor always builds diamond
 * rows. convert then switches on the same viewType to cast each item to its entity type (UserBean,
 * GiftDetail, LevelTableRsp, GoodsRe, String or ResolveInfo) and fill that layout's views. The
 * gift rows and the app rows look up their child views themselves and throw if a required view is
 * absent.
 */
package app.adapter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.GiftDetail;
import com.lannelio.woodata.entities.response.GoodsRe;
import com.lannelio.woodata.entities.response.LevelTableRsp;
import util.DimenUtils;
import image.ImageLoader;
import app.res.drawable.IdRes;
import app.res.drawable.ItemLayoutRes;
import app.res2.LayoutRes;
import app.res2.ViewIdRes;

import java.util.List;

public class MultiItemAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Chooses both the layout (in the constructor) and the branch of convert, so the two must
     * agree for each value.
     */
    public final int viewType;
    public MultiItemAdapter(int viewType) {
        // The layout follows viewType: 1 gives item_rv_gift, 2 item_rv_level, 4 item_match_words
        // and 5 item_rv_upi, while 0 or any other value falls through to item_recent_visitors. The
        // data starts null, so rows appear only once data is supplied later.
        super(viewType == 1 ? R.layout.item_rv_gift : viewType == 2 ? R.layout.item_rv_level : viewType == 4 ? ItemLayoutRes.item_match_words : viewType == 5 ? LayoutRes.item_rv_upi : R.layout.item_recent_visitors, null);
        this.viewType = viewType;
    }

    /**
     * Diamond (goods) rows are the only kind built with data up front, and viewType is pinned to 3
     * so convert takes the GoodsRe branch.
     */
    public MultiItemAdapter(List<Object> data) {
        super(R.layout.item_diamond, data);
        this.viewType = 3;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        switch (viewType) {
            case 0:
                UserBean userBean = (UserBean) item;
                helper.setText(R.id.tv_name, userBean.nickname);
                // Appending "" turns the int age into text, so the CharSequence overload of
                // setText is used rather than the overload that treats an int as a string resource
                // id.
                helper.setText(R.id.tv_age, userBean.age + "");
                ImageView ivAvatar = helper.getView(R.id.iv_avatar);
                // Draws the avatar with corners of 19dp converted to pixels. The chat placeholder
                // is passed for both of the last two image slots.
                ImageLoader.loadRoundedImage(getContext(), userBean.smallIcon, ivAvatar, DimenUtils.dp2px(19.0F), -1, -1, R.mipmap.icon_placeholder_chat, R.mipmap.icon_placeholder_chat);
                break;
            case 1: {
                GiftDetail giftDetail = (GiftDetail) item;
                View itemView = helper.itemView;
                // Holds the id of the view being checked, so the exception below names whichever
                // required view was missing first: iv_gift, or tv_giftNum once iv_gift has been
                // found.
                int missingId = R.id.iv_gift;
                ImageView ivGift = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_gift);
                if (ivGift != null) {
                    missingId = R.id.tv_giftNum;
                    TextView tvGiftNum = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_giftNum);
                    if (tvGiftNum != null) {
                        LinearLayout rootView = (LinearLayout) itemView;
                        ImageLoader.loadRequest(Glide.with(getContext()).load(giftDetail.giftIcon), ivGift, 0, 0, -1, -1);
                        // The gift count is made into text for the same reason as the age: a bare
                        // int would be read as a resource id.
                        tvGiftNum.setText(giftDetail.giftNumber + "");
                        break;
                    }
                }
                // Reached only when a required view is missing. The successful path leaves the
                // switch through the break above.
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2:
                LevelTableRsp levelTableRsp = (LevelTableRsp) item;
                TextView tvLevel = helper.getView(R.id.tv_level);
                TextView tvLevelNum = helper.getView(R.id.tv_LevelNum);
                // The row's index is looked up from the item in the data list. Index 0 is drawn as
                // the table header: black 16sp column titles in place of that item's level values.
                int index = getItemPosition(levelTableRsp);
                if (index == 0) {
                    tvLevel.setTextColor(0xff000000);
                    tvLevel.setTextSize(16);
                    tvLevelNum.setTextColor(0xff000000);
                    tvLevelNum.setTextSize(16);
                    tvLevel.setText(getContext().getResources().getString(R.string.level));
                    tvLevelNum.setText(getContext().getResources().getString(R.string.QuantityConsumed));
                } else {
                    tvLevel.setTextColor(getContext().getResources().getColor(R.color.color_878787));
                    tvLevel.setTextSize(14);
                    tvLevelNum.setTextColor(getContext().getResources().getColor(R.color.color_878787));
                    tvLevelNum.setTextSize(14);
                    // The body rows are grey and 14sp, and show the levelQ string followed by the
                    // level number, for example the prefix plus 3.
                    tvLevel.setText(getContext().getResources().getString(R.string.levelQ) + levelTableRsp.level);
                    tvLevelNum.setText(levelTableRsp.levelBottom + "");
                }
                // The divider view is hidden only on the last row. With 5 items, index 4 hides it
                // and indexes 0 to 3 show it.
                if (index == getData().size() - 1) {
                    helper.getView(R.id.view).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.view).setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                GoodsRe goodsRe = (GoodsRe) item;
                TextView tvPrice = helper.getView(R.id.tv_price);
                // The price is hidden when showPrice is 0, but its text is still set on the next
                // lines.
                tvPrice.setVisibility(goodsRe.showPrice == 0 ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_num, goodsRe.number);
                helper.setText(R.id.tv_price, goodsRe.currencyType + goodsRe.price);
                // The rebate badge shows only when rebate is neither null nor empty.
                helper.setVisible(R.id.tv_percent, !TextUtils.isEmpty(goodsRe.rebate));
                helper.setText(R.id.tv_percent, goodsRe.rebate);
                // Adapter positions 0 to 3 get the normal diamond icon, and position 4 onward gets
                // the larger one. For example, the fifth row (position 4) shows item_diamond_max.
                helper.setImageResource(R.id.iv_diamond, helper.getAdapterPosition() <= 3 ? R.mipmap.item_diamond : R.mipmap.item_diamond_max);
                break;
            case 4:
                String words = (String) item;
                helper.setText(IdRes.tv_words, words);
                break;
            // Handles viewType 5 and any value not handled above. Each item is a ResolveInfo,
            // shown with its label and icon as loaded through the PackageManager.
            default: {
                ResolveInfo resolveInfo = (ResolveInfo) item;
                View itemView = helper.itemView;
                // As in the gift branch, this id tracks the next required view, so the exception
                // below names the one actually missing.
                int missingId = ViewIdRes.iv_logo;
                ImageView ivLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId);
                if (ivLogo != null) {
                    missingId = ViewIdRes.tv_appName;
                    TextView tvAppName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, missingId);
                    if (tvAppName != null) {
                        LinearLayout rootView = (LinearLayout) itemView;
                        PackageManager packageManager = getContext().getPackageManager();
                        tvAppName.setText(resolveInfo.loadLabel(packageManager).toString());
                        ivLogo.setImageDrawable(resolveInfo.loadIcon(packageManager));
                        break;
                    }
                }
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
