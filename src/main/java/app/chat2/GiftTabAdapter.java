package app.chat2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.response.GiftRe;

import java.util.List;

import image.ImageLoader;

/**
 * The gifts of one gift page: icon, name and price; the selected gift is highlighted.
 */
public class GiftTabAdapter extends BaseQuickAdapter<GiftRe, BaseViewHolder> {
    /** -1: none selected on this page. */
    public int selectedPosition = -1;

    public GiftTabAdapter(List<GiftRe> gifts) {
        super(R.layout.item_gift, gifts);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftRe gift) {
        ImageLoader.load(getContext(), gift.icon, holder.getView(R.id.iv_gift));
        holder.setText(R.id.tv_gift_name, gift.name);
        holder.setText(R.id.tv_gift_price, String.valueOf(gift.price));
        holder.itemView.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
