/*
 * Handles the three action rows of a video card's report panel, with kind choosing the action: 0
 * opens the report screen, 1 sends a "not interested" request and 2 sends a block request. Each
 * action runs only when the owning VideoPageAdapter has a listener. The listener is read as a
 * VideoFragmentClickHandler to reach its fragment, and through it the fragment's view model. After
 * an action starts, the panel is hidden at once, without waiting for any network reply. The fields
 * are stored as Object and cast back inside each case.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import app.network.ApiClient;
import app.ui.binding.ProfileCardBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.ui.main.VideoFragment;
import com.cyletix.android.ui.main.VideoFragment.VideoFragmentClickHandler;
import com.cyletix.android.ui.main.VideoUserInfoCallback;
import com.cyletix.android.ui.main.VideoViewModel;
import com.cyletix.android.ui.main.RemoveOnSuccessListener;
import com.cyletix.android.ui.report.ReportActivity;
import com.lannelio.woodata.entities.VideoBean;
import com.lannelio.woodata.entities.request.DislikeVideoReq;
import com.lannelio.woodata.entities.request.ItInfoReq;

import java.util.Objects;

public final class VideoActionClickListener implements View.OnClickListener {

    public final Object target;
    public final Object item;
    public final Object holder;
    public final Object extra;
    /**
     * Only 0, 1 and 2 do anything; any other kind makes a click a no-op.
     */
    public final int kind;

    /**
     * VideoPageAdapter creates one of these per row on every bind, so item and holder always refer
     * to the video last bound to that row.
     */
    public VideoActionClickListener(VideoPageAdapter target, VideoBean item, BaseViewHolder hold,
                             ProfileCardBinding binding, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.holder = hold;
        this.extra = binding;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                VideoPageAdapter adapter = (VideoPageAdapter) target;
                VideoBean videoBean = (VideoBean) item;
                BaseViewHolder hold = (BaseViewHolder) holder;
                VideoPageAdapter.VideoPageListener videoPageListener = adapter.listener;
                ProfileCardBinding binding = (ProfileCardBinding) extra;
                // With no listener the click is ignored and the panel stays open.
                if (videoPageListener != null) {
                    hold.getAdapterPosition();
                    Context context = ((VideoFragmentClickHandler) videoPageListener).fragment.getContext();
                    String userStringId = videoBean.user.userStringId;
                    // The report screen receives the fixed value 3 under "position", alongside the
                    // reported user's id.
                    Integer position = 3;
                    int requestCode = ReportActivity.requestCode;
                    Intent intent = new Intent(context, ReportActivity.class);
                    intent.putExtra("userStringId", userStringId);
                    intent.putExtra("position", position);
                    // The report screen is launched with startActivity, so no result comes back
                    // here.
                    context.startActivity(intent);
                    ((RelativeLayout) binding.reportPanel.root).setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                VideoPageAdapter adapter = (VideoPageAdapter) target;
                VideoBean videoBean = (VideoBean) item;
                BaseViewHolder hold = (BaseViewHolder) holder;
                VideoPageAdapter.VideoPageListener videoPageListener = adapter.listener;
                ProfileCardBinding binding = (ProfileCardBinding) extra;
                if (videoPageListener != null) {
                    hold.getAdapterPosition();
                    VideoFragment fragment = ((VideoFragmentClickHandler) videoPageListener).fragment;
                    int videoId = videoBean.videoId;
                    // Throws before any request is built if the fragment is null.
                    Objects.requireNonNull(fragment);
                    DislikeVideoReq req = new DislikeVideoReq();
                    req.videoId = videoId;
                    ApiClient client = ApiClient.Holder.instance;
                    RemoveOnSuccessListener callback = new RemoveOnSuccessListener(fragment, videoId);
                    // The dislike request carries only the video id. The reply is discarded as a
                    // plain Object, and the callback is built with the fragment and that id.
                    client.factory.requestWithoutLifecycle("/api/video/dislike", req, Object.class, callback);
                    ((RelativeLayout) binding.reportPanel.root).setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                VideoPageAdapter adapter = (VideoPageAdapter) target;
                VideoBean videoBean = (VideoBean) item;
                BaseViewHolder hold = (BaseViewHolder) holder;
                VideoPageAdapter.VideoPageListener videoPageListener = adapter.listener;
                ProfileCardBinding binding = (ProfileCardBinding) extra;
                if (videoPageListener != null) {
                    hold.getAdapterPosition();
                    VideoViewModel viewModel = (VideoViewModel) ((VideoFragmentClickHandler) videoPageListener).fragment.viewModel;
                    String userStringId = videoBean.user.userStringId;
                    // Throws before any request is built if the view model is null.
                    Objects.requireNonNull(viewModel);
                    ItInfoReq req = new ItInfoReq();
                    req.userStringId = userStringId;
                    ApiClient client = ApiClient.Holder.instance;
                    VideoUserInfoCallback callback = new VideoUserInfoCallback(viewModel, userStringId);
                    // The block request carries the video owner's user id. The callback is built
                    // with the view model and that same id.
                    client.factory.requestWithoutLifecycle("/api/user/block", req, Object.class, callback);
                    ((RelativeLayout) binding.reportPanel.root).setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
