/*
 * Binds each full-screen video card through ProfileCardBinding. It sets the player's url and cover
 * and records the player key for the card's position. It then fills in the profile details, each
 * shown or hidden by its data, and attaches the listeners for the report panel. A partial rebind
 * with the payload "sayHi" refreshes only the greeting icons. Gender icons are loaded when a
 * holder is created and are shared by every card.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import image.ImageLoader;
import app.ui.binding.ProfileCardBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.VideoBean;

import java.util.HashMap;
import java.util.List;

/**
 * Description:  视频适配器
 */

public class VideoPageAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * When null, the report-panel action rows do nothing, though the panel can still be opened and
     * closed.
     */
    public VideoPageListener listener;
    public Drawable womanIcon;
    public Drawable manIcon;
    /**
     * Maps an adapter position to the player key of the card last bound there; rebinding a
     * position overwrites its entry.
     */
    public final HashMap<Integer, String> playerKeys = new HashMap<>();

    public VideoPageAdapter() {
        super(R.layout.item_video_page, null);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoBean item) {
        bindVideo(helper, item);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoBean item, List<?> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is read, and
        // it is cast to String.
        if (payloads.isEmpty()) {
            bindVideo(helper, item);
        } else {
            ProfileCardBinding binding = ProfileCardBinding.bind(helper.itemView);
            String action = (String) payloads.get(0);
            // "sayHi" is the only payload acted on; any other string leaves the card unchanged.
            switch (action) {
                case "sayHi":
                    binding.handIcon.setVisibility(item.user.hi ? View.GONE : View.VISIBLE);
                    binding.chatIcon.setVisibility(item.user.hi ? View.VISIBLE : View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder helper, int type) {
        // Runs for each new holder and replaces both shared drawables each time. The bounds are
        // set because setCompoundDrawablesRelative uses a drawable's existing bounds, and without
        // them the icon would not show.
        womanIcon = getContext().getResources().getDrawable(R.mipmap.icon_video_woman);
        womanIcon.setBounds(0, 0, womanIcon.getMinimumWidth(), womanIcon.getMinimumHeight());
        manIcon = getContext().getResources().getDrawable(R.mipmap.icon_video_man);
        manIcon.setBounds(0, 0, manIcon.getMinimumWidth(), manIcon.getMinimumHeight());
    }

    public void bindVideo(BaseViewHolder holder, VideoBean item) {
        ProfileCardBinding binding = ProfileCardBinding.bind(holder.itemView);
        binding.videoPlayer.setVideoUrl(item.videoUrl, item.coverUrl);
        // Stores the key under the holder's current adapter position.
        playerKeys.put(holder.getAdapterPosition(), binding.videoPlayer.getCurrentKey());
        ImageLoader.loadImage(binding.headIcon, item.user.smallIcon, binding.headIcon, 0, 0, R.mipmap.icon_placeholder, R.mipmap.icon_placeholder);
        binding.handIcon.setVisibility(item.user.hi ? View.GONE : View.VISIBLE);
        binding.chatIcon.setVisibility(item.user.hi ? View.VISIBLE : View.GONE);
        binding.nicknameText.setText(item.user.nickname);
        binding.genderText.setText(String.valueOf(item.user.age));
        // Only the gender string "2" gets the woman icon and background; any other value,
        // including null, gets the man style.
        Drawable icon = "2".equals(item.user.gender) ? womanIcon : manIcon;
        binding.genderText.setCompoundDrawablesRelative(icon, null, null, null);
        binding.genderText.setBackgroundResource("2".equals(item.user.gender) ? R.drawable.bg_video_woman : R.drawable.bg_video_man);
        if (!TextUtils.isEmpty(item.user.sign)) {
            binding.infoText.setVisibility(View.VISIBLE);
            binding.infoText.setText(item.user.sign);

        } else {
            binding.infoText.setVisibility(View.GONE);
        }
        // 是否显示电话认证
        if (item.user.phoneVerify) {
            binding.phoneVerifyIcon.setVisibility(View.VISIBLE);
        } else {
            binding.phoneVerifyIcon.setVisibility(View.GONE);
        }

        //人脸识别
        if (item.user.humanVerify) {
            binding.humanVerifyLayout.setVisibility(View.VISIBLE);
        } else {
            binding.humanVerifyLayout.setVisibility(View.GONE);
        }



        // 显示位置  城市 > 国家 > 都没有则隐藏
        if (!TextUtils.isEmpty(item.user.city)) {
            binding.countryText.setVisibility(View.VISIBLE);
            binding.countryText.setText( item.user.city);
        } else if (!TextUtils.isEmpty(item.user.country)) {
            binding.countryText.setVisibility(View.VISIBLE);
            binding.countryText.setText( item.user.country);
        } else {
            binding.countryText.setVisibility(View.GONE);
        }

        // in case distance returns a null value
        if (!TextUtils.isEmpty(item.user.distance)) {
            binding.distanceText.setVisibility(View.VISIBLE);
            // Appends the localized km string straight after the raw distance text, for example
            // "3.5" followed by that string.
            binding.distanceText.setText(item.user.distance + getContext().getString(R.string.km));
        } else {
            binding.distanceText.setVisibility(View.GONE);
        }
        // A height of 0 or less hides the height text.
        if (item.user.height > 0) {
            binding.heightText.setVisibility(View.VISIBLE);
            TextAppender.appendAndShow(new StringBuilder(), item.user.height, "", binding.heightText);
        } else {
            binding.heightText.setVisibility(View.GONE);
        }


        // 显示等级
        if (item.user.levelData != null && item.user.levelData.level > 0) {
            binding.levelIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadRequest(Glide.with(getContext()).load(item.user.levelData.smallIcon), binding.levelIcon, -1, -1, R.mipmap.level_small_icon_place_holder, R.mipmap.level_small_icon_place_holder);
        } else {
            binding.levelIcon.setVisibility(View.GONE);
        }

        // type 为 3 时不显示 more icon
        if ("3".equals(item.user.type)) {
            binding.moreIcon.setVisibility(View.GONE);
        } else {
            binding.moreIcon.setVisibility(View.VISIBLE);
        }
        //招呼图标是否隐藏
        if (item.user.hi) {
            binding.handIcon.setVisibility(View.GONE);
            binding.chatIcon.setVisibility(View.VISIBLE);
        } else {
            binding.handIcon.setVisibility(View.VISIBLE);
            binding.chatIcon.setVisibility(View.GONE);
        }
        //是否显示在线状态
        if (item.user.online) {
            binding.onlineText.setVisibility(View.VISIBLE);
            //是否忙碌
            if (item.user.busy) {
                binding.onlineText.setText(R.string.busy);
                binding.onlineText.setTextColor(getContext().getResources().getColor(R.color.color_FF9600));
                binding.onlineText.setBackgroundResource(R.drawable.bg_msg_box_busy);
            } else {
                binding.onlineText.setText(R.string.online);
                binding.onlineText.setTextColor(getContext().getResources().getColor(R.color.color_38D40E));
                binding.onlineText.setBackgroundResource(R.drawable.bg_msg_box_online);
            }
        } else {
            // INVISIBLE rather than GONE keeps the space the online badge would take in the
            // layout.
            binding.onlineText.setVisibility(View.INVISIBLE);
        }
        // 更多图标
        binding.moreIcon.setOnClickListener(new VisibilityClickListener(binding, 0));
        // In the report panel's binding, root is the panel, rootInLayout the report row, rootFrame
        // the not-interested row and sheIcon the block row.
        ((LinearLayout) binding.reportPanel.rootInLayout).setOnClickListener(new VideoActionClickListener(this, item, holder, binding, 0));
        ((RelativeLayout) binding.reportPanel.root).setOnClickListener(new VisibilityClickListener(binding, 1));
        ((LinearLayout) binding.reportPanel.rootFrame).setOnClickListener(new VideoActionClickListener(this, item, holder, binding, 1));
        ((LinearLayout) binding.reportPanel.sheIcon).setOnClickListener(new VideoActionClickListener(this, item, holder, binding, 2));
    }

    /**
     * Carries no methods; VideoActionClickListener treats a set listener as a
     * VideoFragmentClickHandler to reach its fragment.
     */
    public interface VideoPageListener {
    }
}
