package com.lannelio.woochat.chat.atcholder.viewholder;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyletix.android.R;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;

import app.chat3.AudioPlayManager;

/**
 * A voice message: its length in seconds; tapping it plays it, or stops it while it plays.
 */
public class MsgViewHolderAudio extends MsgViewHolderBase {
    public TextView durationText;

    @Override
    public View getContentView() {
        durationText = new TextView(context);
        durationText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_voice_play, 0, 0, 0);
        durationText.setGravity(Gravity.CENTER_VERTICAL);
        return durationText;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {
        long seconds = (((AudioAttachment) message.getAttachment()).getDuration() + 500) / 1000;
        durationText.setText(seconds + "\"");
    }

    @Override
    public void onItemClick() {
        AudioPlayManager manager = AudioPlayManager.getInstance();
        manager.adapter = adapter;
        manager.play(message, null, 0, true, 0);
    }
}
