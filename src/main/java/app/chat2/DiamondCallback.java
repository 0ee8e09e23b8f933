/*
 * Copies the diamond balance from a response into the gift panel and asks the panel to redraw it.
 * Start, failure and finish are no-ops.
 */
package app.chat2;

import com.lannelio.woochat.chat.fragment.GiftPanel;
import com.lannelio.woodata.entities.response.DiamondRe;
import com.lannelio.woodata.http.callback.HttpResponeListener;

public class DiamondCallback implements HttpResponeListener {
  public final GiftPanel panel;

  public DiamondCallback(GiftPanel panel) {
    this.panel = panel;
  }

  public void onStart(String str) {
  }

  public void onSuccess(String URI, Object o) {
    DiamondRe reReq = (DiamondRe) o;
    GiftPanel panel = this.panel;
    // The stored value is set before refreshDiamonds runs, so the refresh reads the new stone
    // count.
    panel.diamonds = reReq.stone;
    GiftPanel.refreshDiamonds(panel);
  }

  public void onFailure(String str, int i, Throwable th) {
  }

  public void onFinished() {
  }
}
