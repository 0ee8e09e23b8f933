package com.lannelio.woochat.chat.atcholder.viewholder;

import android.view.LayoutInflater;
import android.view.View;

import com.lannelio.wooui.ui.ScanImageActivity;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

import java.util.Collections;

import app.binding.PictureMsgItemBinding;
import image.ImageLoader;

/**
 * A picture message; tapping it opens the picture full screen.
 */
public class MsgViewHolderPicture extends MsgViewHolderBase {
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
        binding.ivLock.setVisibility(View.GONE);
        ImageLoader.load(context, path(), binding.msgItemThumb);
    }

    private String path() {
        return ((ImageAttachment) message.getAttachment()).getPath();
    }

    @Override
    public void onItemClick() {
        ScanImageActivity.start(context, Collections.singletonList(path()), 0);
    }
}
