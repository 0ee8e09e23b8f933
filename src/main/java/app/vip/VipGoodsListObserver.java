package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.VipActivity;
import app.ui.binding.VipActivityBinding;

import java.util.List;

public class VipGoodsListObserver implements Observer<List> {

    public final VipActivity activity;

    public VipGoodsListObserver(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List goodsEntities) {
        activity.goodsStatus = 1;
        ((VipActivityBinding) activity.binding).goodsList.setAdapter(
                activity.new GoodsAdapter(goodsEntities,activity));
        activity.updateView();
    }
}
