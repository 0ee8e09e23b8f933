/*
 * Keeps the gift adapter's selected position in step with the page shown in the gift pager. The
 * scroll callbacks are ignored.
 */
package app.chat2;

import androidx.viewpager.widget.ViewPager;

import com.lannelio.woochat.chat.fragment.GiftPanel;

import app.adapter.VipItemAdapter;

public class GiftPagerChangeListener implements ViewPager.OnPageChangeListener {
  public final GiftPanel panel;

  public GiftPagerChangeListener(GiftPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {

  }

  @Override
  public void onPageSelected(int position) {
    VipItemAdapter adapter = panel.adapter;
    // Both branches assign the same value, so the selected position is the page index whatever the
    // adapter's itemType is.
    switch (adapter.itemType) {
      case 2:
        adapter.selectedPosition = position;
        break;
      default:
        adapter.selectedPosition = position;
        break;
    }
    // A full data refresh is needed so the old and new selected items both redraw.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }
}
