package app.chat2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannelio.woochat.chat.fragment.GiftPanel;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Map;

public class GiftTabClickListener implements OnItemClickListener {
  public final GiftPanel panel;
  public final Map<String, GiftTabAdapter> adapterMap;

  public GiftTabClickListener(GiftPanel panel, Map<String, GiftTabAdapter> adapterMap) {
    this.panel = panel;
    this.adapterMap = adapterMap;
  }

  /**
   * The tapped gift must become the only selected gift across every tab's adapter.
   */
  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int pos) {
    // Clear the selection in every tab before selecting the tapped gift
    for (Map.Entry<String, GiftTabAdapter> entry : this.adapterMap.entrySet()) {
      // Setting -1 clears the selection in a tab.
      entry.getValue().selectedPosition = -1;
      entry.getValue().notifyDataSetChanged();
    }
    // The cast assumes this listener is only attached to GiftTabAdapter instances.
    GiftTabAdapter adapter = (GiftTabAdapter) baseQuickAdapter;
    adapter.selectedPosition = pos;
    adapter.notifyDataSetChanged();
    // The position indexes the adapter's data, so it must be in range for that list.
    this.panel.selectedGift = adapter.getItem(pos);
  }
}
