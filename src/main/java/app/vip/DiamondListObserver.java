package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.DiamondActivity;

import app.ui.binding.HomeFragmentBinding;

import java.util.List;

public class DiamondListObserver implements Observer<List> {
    public final DiamondActivity activity;

    public DiamondListObserver(DiamondActivity diamondActivity) {
        this.activity = diamondActivity;
    }

    @Override
    public final void onChanged(List list) {
        DiamondActivity diamondActivity = this.activity;
        int i = DiamondActivity.flag;
        DiamondActivity.DiamondAdapter diamondAdapter = diamondActivity.new DiamondAdapter(list, diamondActivity);
        ((HomeFragmentBinding) diamondActivity.binding).banner.setAdapter(diamondAdapter);
        diamondActivity.hideLoading();
    }
}
