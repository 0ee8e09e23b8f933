/*
 * Binds a list of videos to full-screen players that each have a back button. Each bind sets the
 * url and cover, records the player key for the position, and wires the back button to
 * BackClickListener. A player auto-starts once when its position matches playingPosition.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.response.OtherVideoRe;
import com.lannelio.wooui.views.videoplayer.WooWithBackVideoPlayer;

import java.util.HashMap;

public class VideoPlayAdapter extends BaseQuickAdapter<OtherVideoRe, BaseViewHolder> {

    public VideoPlayAdapter() {
        super(R.layout.item_video_play, null);
    }


    public interface BackClickCallback {
    }

    /**
     * Read by BackClickListener on each tap; when null, back taps do nothing.
     */
    public BackClickCallback listener;
    public HashMap<Integer, String> playerKeys = new HashMap<>();

    /**
     * -1 means no pending auto-start. Another value names the position whose player should start
     * when it is next bound.
     */
    public int playingPosition = -1;


    @Override
    public void convert(final BaseViewHolder helper, OtherVideoRe item) {
        View itemView = helper.itemView;
        final WooWithBackVideoPlayer player = (WooWithBackVideoPlayer) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.wvp_player);
        if (player == null) {
            String resourceName = itemView.getResources().getResourceName(R.id.wvp_player);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout rootView = (LinearLayout) itemView;
        player.setVideoUrl(item.videoUrl, item.coverUrl);
        playerKeys.put(helper.getAdapterPosition(), player.getCurrentKey());
        // Position 0 never auto-starts here. After a start, the pending position is cleared so a
        // later rebind does not restart the video.
        if (helper.getAdapterPosition() == playingPosition && helper.getAdapterPosition() != 0) {
            player.startPlayLogic();
            playingPosition = -1;
        }
        player.getBackButton().setOnClickListener(new BackClickListener(this));
    }
}
