/*
 * Renders a call-back invitation row with the same two-sided layout as the call message holder,
 * but it always presents a video call. getContentView creates the binding, inflateContentView
 * selects the left or right half by message direction and stores its views, and bindContentView
 * fills them. Tapping the row always posts a video call event.
 */
package com.cyletix.android.nim.session.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.AvChatMsgItemBinding;

import com.cyletix.android.R;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderBase;
import com.lannelio.woodata.event.CallVideoEvent;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderCustomPreviewNertcCall extends MsgViewHolderBase {
    private AvChatMsgItemBinding binding;
    private ImageView ivType;
    private TextView statusLabel;
    private TextView tvDeputy;
    private TextView tvTitle;
    private ImageView typeImage;

    private void layoutByDirection() {
        // The icons and title are fixed to video, whatever the attachment contains.
        this.typeImage.setImageResource(R.mipmap.ic_strategy_call);
        this.ivType.setImageResource(R.mipmap.ic_strategy_video);
        this.tvTitle.setText(R.string.send_video_invitation);
    }

    private void refreshContent() {
        this.statusLabel.setText(this.context.getString(R.string.click_to_call_back_now));
        this.tvDeputy.setText(R.string.i_am_waiting_for_you);
    }

    @Override
    public void bindContentView() {
        // The attachment is only checked for presence; its content is never read here.
        if (this.message.getAttachment() != null) {
            layoutByDirection();
            refreshContent();
        }
    }

    @Override
    public View getContentView() {
        this.binding = AvChatMsgItemBinding.inflate(LayoutInflater.from(this.context));
        return this.binding.root;
    }

    @Override
    public void inflateContentView() {
        if (isReceivedMessage()) {
            // 0 is View.VISIBLE and 8 is View.GONE, so only the half matching the message
            // direction is shown.
            this.binding.lltLeftChat.setVisibility(0);
            this.binding.lltRightAvchat.setVisibility(8);
            this.typeImage = this.binding.msgChatTypeImgLeft;
            this.statusLabel = this.binding.msgChatStateLeft;
            this.ivType = this.binding.ivTypeLeft;
            this.tvTitle = this.binding.tvTitleLeft;
            this.tvDeputy = this.binding.tvDeputyLeft;
            return;
        }
        this.binding.lltLeftChat.setVisibility(8);
        this.binding.lltRightAvchat.setVisibility(0);
        this.typeImage = this.binding.msgChatTypeImgRight;
        this.statusLabel = this.binding.msgChatStateRight;
        this.ivType = this.binding.ivTypeRight;
        this.tvTitle = this.binding.tvTitleRight;
        this.tvDeputy = this.binding.tvDeputyRight;
    }

    @Override
    public void onItemClick() {
        // The same event is posted whether the message was sent or received.
        EventBus.getDefault().post(new CallVideoEvent("click to call"));
    }

    @Override
    public int leftBackground() {
        return R.color.transparent;
    }

    @Override
    public int rightBackground() {
        return R.color.transparent;
    }
}
