package com.lannelio.woochat.chat.atcholder.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import com.lannelio.woochat.chat.atcholder.CustomMsgStrategyPictureAttachment;
import com.lannelio.wooui.ui.ScanImageActivity;

import java.util.Collections;
import java.util.Map;

import app.binding.PictureMsgItemBinding;
import image.ImageLoader;

/**
 * A private photo. Locked, it shows the blurred preview with a lock, and a tap asks the chat to
 * unlock it; once unlocked (local extension privatePhotoUrl) it shows the photo, and a tap opens
 * it full screen.
 */
public class MsgViewHolderPriPhoto extends MsgViewHolderBase {
    public PictureMsgItemBinding binding;

    @Override
    public View getContentView() {
        binding = PictureMsgItemBinding.inflate(LayoutInflater.from(context));
        return binding.root;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {
        String url = unlockedUrl();
        binding.ivLock.setVisibility(url == null ? View.VISIBLE : View.GONE);
        ImageLoader.load(context, url != null ? url
                : ((CustomMsgStrategyPictureAttachment) message.getAttachment()).getThumbUrl(), binding.msgItemThumb);
    }

    private String unlockedUrl() {
        Map<String, Object> ext = message.getLocalExtension();
        Object url = ext == null ? null : ext.get("privatePhotoUrl");
        return url == null ? null : url.toString();
    }

    @Override
    public void onItemClick() {
        String url = unlockedUrl();
        if (url != null) {
            ScanImageActivity.start(context, Collections.singletonList(url), 0);
        } else if (isReceivedMessage()) {
            adapter.chatConfig.messageSender.promptPrivatePhoto(message);
        }
    }
}
