package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.y_2;

import java.util.List;

public class ReloadingPagerAdapter extends g0_2 {

    public List<Fragment> fragments;

    public ReloadingPagerAdapter(y_2 fm, List<Fragment> fragments) {
        super(fm, 1);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count follows the list size. Together with getItemPosition, changing the list and
        // notifying rebuilds every page.
        return fragments.size();
    }

    // Report every item as changed so pages are rebuilt on each data change.
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }
}
