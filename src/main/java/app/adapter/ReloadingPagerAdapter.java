/*
 * Serves a list of fragments to a ViewPager and forces every page to be rebuilt whenever
 * notifyDataSetChanged is called.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ReloadingPagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;

    public ReloadingPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
        super(fm, 1);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // Report every item as changed so pages are rebuilt on each data change.
    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE.
        return -2;
    }
}
