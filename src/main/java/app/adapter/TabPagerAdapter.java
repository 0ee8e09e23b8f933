package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.d0_2;
import androidx.fragment.app.y_2;

import java.util.List;

public class TabPagerAdapter extends d0_2 {

    public List<Fragment> fragments;

    public TabPagerAdapter(y_2 fm, List<Fragment> fragments) {
        super(fm, 1);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The page count comes straight from the list, which must be non-null.
        return fragments.size();
    }
}
