/*
 * Stores the loaded gift list on the panel and cuts it into pages of eight. It then feeds those
 * pages to both the panel's banner and its adapter. In right-to-left locales the pages are
 * reversed and the banner opens on the last page.
 */
package app.chat2;

import android.text.TextUtils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lannelio.woochat.chat.fragment.GiftPanel;
import com.lannelio.woodata.entities.response.GiftRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.res.drawable.LayoutRes;

public class GiftListCallback extends HttpResponeListenerImpl {
  public final GiftPanel panel;

  public GiftListCallback(GiftPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onSuccess(String URI, Object o) {
    List<GiftRe> giftList = (List<GiftRe>) o;
    // The parent's success handler still runs with the same list before the panel is changed.
    super.onSuccess(URI, giftList);

    GiftPanel panel = this.panel;
    panel.gifts = giftList;
    // Split the gifts into pages of 8
    List<List<GiftRe>> perList = new ArrayList<>();
    // A new page starts only at indices divisible by 8, and the inner loop stops at the list end.
    // For example, 19 gifts give pages of 8, 8 and 3, and an empty list gives no pages.
    for (int i = 0; i < panel.gifts.size(); i++) {
      if (i % 8 == 0) {
        List<GiftRe> reList = new ArrayList<>();
        for (int i2 = i; i2 < i + 8; i2++) {
          if (i2 < panel.gifts.size()) {
            reList.add(panel.gifts.get(i2));
          }
        }
        perList.add(reList);
      }
    }

    // Right-to-left locales show the pages in reverse order, starting from the last one
    boolean z = true;
    // A layout direction of 1 is right-to-left; any other value leaves the pages in order.
    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != 1) {
      z = false;
    }
    if (z) {
      Collections.reverse(perList);
    }

    ((BGABanner) panel.binding.banner).setData(LayoutRes.layout_gift_page, perList, null);
    // After the reverse the first page sits at the last index, so the banner jumps there. With no
    // pages the index would be -1.
    if (z) {
      ((BGABanner) panel.binding.banner).setCurrentItem(perList.size() - 1);
    }

    // The adapter receives the same, possibly reversed, page list as the banner, so their
    // positions line up.
    panel.adapter.setList(perList);
  }
}
