/*
 * Sends the gift selected in the panel to the panel's user. With no gift selected, a tap does
 * nothing.
 */
package app.chat2;

import android.view.View;

import com.lannelio.woochat.chat.fragment.GiftPanel;
import com.lannelio.woodata.entities.request.SendGiftReq;
import com.lannelio.woodata.entities.response.GiftRe;

import app.core.GiftSender;
import app.res.drawable.StringResourceIds;

public class SendGiftClickListener implements View.OnClickListener {
  public final GiftPanel panel;

  public SendGiftClickListener(GiftPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick(View view) {
    GiftPanel panel = this.panel;
    GiftRe selGiftRe = panel.selectedGift;
    if (selGiftRe != null) {
      // The request pairs the target user's string id with the selected gift's id.
      SendGiftReq req = new SendGiftReq(panel.user.userStringId, selGiftRe.id);
      // The send text is shown and the panel hidden before the request starts. The request is
      // tagged with the activity's toString, and its result goes to a SendGiftCallback bound to
      // the same panel.
      panel.callback.showText(StringResourceIds.send);
      panel.hide();
      GiftSender.GiftSenderHolder.instance.sendGift(panel.activity.toString(), req, new SendGiftCallback(panel));
    }
  }
}
