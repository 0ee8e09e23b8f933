package app.chat2;

import android.content.Intent;
import android.view.View;

import com.lannelio.woochat.chat.fragment.GiftPanel;

import java.util.Objects;

import app.analytics.AnalyticsReporter;
import app.call2.CallHelperHolder;

public class RechargeClickListener implements View.OnClickListener {
  public final GiftPanel panel;

  public RechargeClickListener(GiftPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onClick(View view) {
    // Fails fast if the call helper has not been set up.
    Objects.requireNonNull(CallHelperHolder.InstanceHolder.INSTANCE.helper);
    // Records the source before leaving, so the recharge screen can attribute the visit to the
    // chat gift dialog.
    AnalyticsReporter.SingletonHolder.INSTANCE.sourceRef = "chat_gift_dia";
    GiftPanel panel = this.panel;
    Objects.requireNonNull(panel);
    panel.activity.startActivity(new Intent("com.cyletix.android.diamondrecharge"));
  }
}
