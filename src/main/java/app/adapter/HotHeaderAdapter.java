/*
 * Binds each UserBean to a hot-list header cell with its nickname and an avatar rounded to a 20dp
 * radius, converted to pixels for the screen. It uses icon_place_holder_hot_header while loading
 * and on failure. No list is passed at construction, so data must be supplied later through the
 * base adapter.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.cyletix.android.databinding.ItemAdapterHeadHotBinding;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lannelio.woodata.entities.UserBean;

import image.ImageLoader;

public class HotHeaderAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    public boolean selected = false;

    public HotHeaderAdapter() {
        super(R.layout.item_adapter_head_hot, null);
    }

    @Override
    public void convert(BaseViewHolder holder, UserBean item) {
        ItemAdapterHeadHotBinding binding = ItemAdapterHeadHotBinding.bind(holder.itemView);
        binding.tvHotHeadName.setText(item.nickname);
        ImageLoader.loadRoundedImage(getContext(), item.smallIcon, binding.ivHotHeadHead, ScreenUtils.dip2px(getContext(), 20), 0, 0, R.mipmap.icon_place_holder_hot_header, R.mipmap.icon_place_holder_hot_header);
    }
}
