package app.chat2;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyletix.android.R;
import com.lannelio.woochat.chat.fragment.GiftPanel;
import com.lannelio.woodata.entities.response.GiftRe;

import java.util.List;
import java.util.Map;

/**
 * Fills one gift page (layout_gift_page) with its gifts, 4 to a row. Each page's adapter is kept
 * in the shared map, so a tap on any page selects that gift alone.
 */
public class GiftPageAdapter implements BGABanner.Adapter<View, List<GiftRe>> {
    public final GiftPanel panel;
    public final Map<String, GiftTabAdapter> adapters;

    public GiftPageAdapter(GiftPanel panel, Map<String, GiftTabAdapter> adapters) {
        this.panel = panel;
        this.adapters = adapters;
    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, List<GiftRe> gifts, int position) {
        RecyclerView list = itemView.findViewById(R.id.rv_gift_page);
        list.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        GiftTabAdapter adapter = new GiftTabAdapter(gifts);
        adapters.put(String.valueOf(position), adapter);
        adapter.setOnItemClickListener(new GiftTabClickListener(panel, adapters));
        list.setAdapter(adapter);
    }
}
