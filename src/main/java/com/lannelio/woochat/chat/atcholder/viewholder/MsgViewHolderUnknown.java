package com.lannelio.woochat.chat.atcholder.viewholder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cyletix.android.R;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

/**
 * Tip messages and messages of a type this version does not show: a centred line with the
 * message's text, or "unknown message" for an unknown type.
 */
public class MsgViewHolderUnknown extends MsgViewHolderBase {
    public TextView label;

    @Override
    public View getContentView() {
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        return label;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {
        if (!TextUtils.isEmpty(message.getContent())) {
            label.setText(message.getContent());
        } else if (message.getMsgType() == MsgTypeEnum.tip) {
            // A tip without text (e.g. in place of a blocked message) shows nothing.
            label.setText("");
        } else {
            label.setText(R.string.unknown_message);
        }
    }

    @Override
    public boolean isShowBubble() {
        return false;
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }
}
