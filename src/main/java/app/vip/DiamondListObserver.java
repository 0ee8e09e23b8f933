/*
 * Reacts to each new diamond list by building a fresh DiamondAdapter for it, setting that adapter
 * on the banner in the activity's binding, and then hiding the loading indicator.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.DiamondActivity;

import app.ui.binding.DiamondActivityBinding;

import java.util.List;

public class DiamondListObserver implements Observer<List> {
    public final DiamondActivity activity;

    public DiamondListObserver(DiamondActivity diamondActivity) {
        this.activity = diamondActivity;
    }

    @Override
    public final void onChanged(List list) {
        DiamondActivity diamondActivity = this.activity;
        // DiamondAdapter is an inner class of DiamondActivity, so it has to be created through the
        // activity instance.
        DiamondActivity.DiamondAdapter diamondAdapter = diamondActivity.new DiamondAdapter(list, diamondActivity);
        ((DiamondActivityBinding) diamondActivity.binding).banner.setAdapter(diamondAdapter);
        diamondActivity.hideLoading();
    }
}
