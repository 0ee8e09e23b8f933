package adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.response.PayListRe;

import image.ImageLoader;

/**
 * The pay types of PaymentDialog: each row shows the type's icon and name; the selected row is
 * marked (selected state). A tap goes to selectListener.
 */
public class PayTypeAdapter extends BaseQuickAdapter<PayListRe, BaseViewHolder> {
    private final Activity activity;
    public int selectedPosition;
    public OnItemClickListener selectListener;

    public PayTypeAdapter(Activity activity) {
        super(R.layout.item_pay_type, null);
        this.activity = activity;
        setOnItemClickListener((adapter, view, position) -> {
            if (selectListener != null) {
                selectListener.onItemClick(adapter, view, position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, PayListRe item) {
        ImageLoader.load(activity, item.icon, (ImageView) holder.getView(R.id.iv_pay_icon));
        holder.setText(R.id.tv_pay_name, item.name);
        holder.itemView.setSelected(holder.getAdapterPosition() == selectedPosition);
    }
}
