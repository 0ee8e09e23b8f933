/*
 * Renders a chat message row that invites the user to call back, either by voice or by video.
 * getContentView must run first, because it creates the binding. inflateContentView then shows the
 * left half for received messages or the right half for sent ones and points the view fields at
 * that half. bindContentView fills those views from the message attachment. Tapping the row posts
 * a voice or video call event on the default EventBus.
 */
package com.cyletix.android.nim.session.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.AvChatMsgItemBinding;

import com.cyletix.android.R;
import com.lannelio.woochat.chat.atcholder.CustomNERTCMsgAttachment;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderBase;
import com.lannelio.woodata.event.CallVideoEvent;
import com.lannelio.woodata.event.CallVoiceEvent;

import org.greenrobot.eventbus.EventBus;

public class MsgViewHolderCustomNertcCall extends MsgViewHolderBase {
    private AvChatMsgItemBinding binding;
    /**
     * These views point into whichever half inflateContentView selected, and they stay null until
     * it runs.
     */
    private ImageView ivType;
    private TextView statusLabel;
    private TextView tvDeputy;
    private TextView tvTitle;
    private ImageView typeImage;

    private void layoutByDirection() {
        // The cast assumes that every message bound here carries a CustomNERTCMsgAttachment.
        CustomNERTCMsgAttachment attachment = (CustomNERTCMsgAttachment) this.message.getAttachment();
        // Both branches set the same resources, so the message direction only matters through
        // which half the fields point to.
        if (isReceivedMessage()) {
            this.typeImage.setImageResource(R.mipmap.ic_strategy_call);
            // Call type 1 shows the audio icon and voice text, and any other value is treated as
            // video.
            if (attachment.getCallType() == 1) {
                this.ivType.setImageResource(R.mipmap.ic_strategy_audio);
                this.tvTitle.setText(R.string.send_voice_invitation);
                return;
            }
            this.ivType.setImageResource(R.mipmap.ic_strategy_video);
            this.tvTitle.setText(R.string.send_video_invitation);
            return;
        }
        this.typeImage.setImageResource(R.mipmap.ic_strategy_call);
        if (attachment.getCallType() == 1) {
            this.ivType.setImageResource(R.mipmap.ic_strategy_audio);
            this.tvTitle.setText(R.string.send_voice_invitation);
            return;
        }
        this.ivType.setImageResource(R.mipmap.ic_strategy_video);
        this.tvTitle.setText(R.string.send_video_invitation);
    }

    private void refreshContent() {
        this.statusLabel.setText(this.context.getString(R.string.click_to_call_back_now));
        this.tvDeputy.setText(R.string.i_am_waiting_for_you);
    }

    @Override
    public void bindContentView() {
        // With no attachment, the views keep whatever the inflated layout holds.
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
            // 0 is View.VISIBLE and 8 is View.GONE, so only one half of the shared layout takes
            // space.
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
        // Call type 1 posts a voice call event, and any other type posts a video call event.
        if (((CustomNERTCMsgAttachment) this.message.getAttachment()).getCallType() == 1) {
            EventBus.getDefault().post(new CallVoiceEvent());
        } else {
            EventBus.getDefault().post(new CallVideoEvent("click to call"));
        }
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
