package com.lannelio.woochat.chat.atcholder.viewholder;

import android.view.View;
import android.widget.TextView;

import com.cyletix.android.R;

/**
 * A video message, shown as a labelled item.
 */
public class MsgViewHolderVideo extends MsgViewHolderBase {
    public TextView label;

    @Override
    public View getContentView() {
        label = new TextView(context);
        return label;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {
        label.setText(R.string.video_message);
    }
}
