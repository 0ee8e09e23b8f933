/*
 * Feeds a banner carousel with online users. Each page shows an avatar, nickname and an
 * online/busy badge. It also wires the message button to BannerClickListener with action 0 and the
 * video button with action 1. The fragment is used for avatar loading, and the callback is
 * assigned by the host after construction.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cyletix.android.R;
import com.cyletix.android.databinding.ItemMsgOnlineBannerBinding;
import com.lannelio.woodata.entities.UserBean;
import com.youth.banner.adapter.BannerAdapter;

import image.ImageLoader;

import java.util.List;

public class OnlineBannerAdapter extends BannerAdapter<UserBean, ItemViewHolder> {
    public Fragment fragment;
    /**
     * Null until the host assigns it, and taps do nothing meanwhile. BannerClickListener casts it
     * to MsgBoxBannerCallback, so only that type works here.
     */
    public Callback callback;

    public OnlineBannerAdapter(Fragment fragment, List<UserBean> list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public ItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_online_banner, parent, false);
        // Replaces the inflated root's layout params so each page fills the banner's width and
        // height.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ItemViewHolder(inflate);
    }

    @Override
    public void onBindView(ItemViewHolder holder, UserBean itemData, int position, int size) {
        UserBean bean = itemData;
        ItemMsgOnlineBannerBinding binding = ItemMsgOnlineBannerBinding.bind(holder.itemView);
        // Offline hides the badge. Busy shows an orange #FF9600 label, and otherwise a green
        // #38D40E "online" label.
        if (itemData.online) {
            binding.llOnline.setVisibility(View.VISIBLE);
            if (itemData.busy) {
                binding.tvOnline.setText(R.string.busy);
                binding.tvOnline.setTextColor(Color.parseColor("#FF9600"));
                binding.llOnline.setBackgroundResource(R.drawable.bg_msg_box_busy);
                binding.viewOnline.setBackgroundResource(R.drawable.bg_busy_round);
            } else {
                binding.tvOnline.setText(R.string.online);
                binding.tvOnline.setTextColor(Color.parseColor("#38D40E"));
                binding.llOnline.setBackgroundResource(R.drawable.bg_msg_box_online);
                binding.viewOnline.setBackgroundResource(R.drawable.bg_online_round);
            }
        } else {
            binding.llOnline.setVisibility(View.GONE);
        }

        ImageLoader.loadFragmentImage(fragment, itemData.smallIcon, binding.ivAvatar,
                0, 0, R.mipmap.icon_placeholder, R.mipmap.icon_placeholder);
        binding.tvName.setText(itemData.nickname);
        // New listeners are attached on every bind, so a reused holder always acts on the user it
        // currently shows.
        binding.ivMsg.setOnClickListener(new BannerClickListener(OnlineBannerAdapter.this, bean, 0));
        binding.flVideo.setOnClickListener(new BannerClickListener(OnlineBannerAdapter.this, bean, 1));
    }


    /**
     * Declares no methods. BannerClickListener casts instances to MsgBoxBannerCallback to use
     * them.
     */
    public interface Callback {
    }
}
