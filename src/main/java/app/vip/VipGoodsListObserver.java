/*
 * Each new list replaces the banner's adapter with a fresh VipBannerAdapter, an inner class of
 * VipActivity, built from the list and the activity.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.VipActivity;
import databinding.ActivityVipBinding;

import java.util.List;

/**
 * Shows the VIP banners (VipViewModel.bannerResult) in the banner.
 */
public class VipGoodsListObserver implements Observer<List> {

    public final VipActivity activity;

    public VipGoodsListObserver(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List banners) {
        ((ActivityVipBinding) activity.binding).banner.setAdapter(
                activity.new VipBannerAdapter(banners, activity));
    }
}
