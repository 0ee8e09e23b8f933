/*
 * Opens the diamond recharge screen from the gift panel and tags the analytics reporter with the
 * chat-gift source.
 */
package app.chat2;

import android.content.Intent;
import android.view.View;

import com.lannelio.woochat.chat.fragment.GiftPanel;

import java.util.Objects;

import app.analytics.AnalyticsReporter;

public class RechargeClickListener implements View.OnClickListener {
  public final GiftPanel panel;

  public RechargeClickListener(GiftPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick(View view) {
    // The source tag is written on the shared reporter before the activity starts.
    AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "chat_gift_dia";
    GiftPanel panel = this.panel;
    Objects.requireNonNull(panel);
    // The screen is started through an implicit intent with a custom action string, so some
    // activity must declare that action.
    panel.activity.startActivity(new Intent("com.cyletix.android.diamondrecharge"));
  }
}
