/*
 * Renders a centered gift message showing the gift image, a title naming the nickname and the
 * gift, and a description. getContentView inflates the layout and builds the binding by looking up
 * each required child, throwing if one is missing. bindContentView then reads the gift attachment
 * and fills the views.
 */
package com.cyletix.android.nim.session.viewholder;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;
import com.lannelio.woochat.chat.atcholder.CustomMsgSendGiftAttachment;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderBase;

import app.binding.NimMessageItemGiftBinding;

import logging.AppLogger;

import image.ImageLoader;

public class MsgViewHolderGift extends MsgViewHolderBase {
    private NimMessageItemGiftBinding binding;

    @Override
    public void bindContentView() {
        // The cast assumes that every message bound here carries a CustomMsgSendGiftAttachment.
        CustomMsgSendGiftAttachment sendGiftAttach = (CustomMsgSendGiftAttachment) this.message.getAttachment();
        ImageLoader.load(this.binding.ivImage, sendGiftAttach.getGiftUrl(), this.binding.ivImage);
        String nickname = this.sheUserBean.nickname;
        // The title template is HTML, so the user-chosen nickname is escaped first
        String safeNickname = nickname == null ? null : TextUtils.htmlEncode(nickname);
        // Picks the received or sent title template, formats it with the escaped nickname and the
        // gift name, and renders the result as HTML.
        this.binding.tvGiftName.setText(Html.fromHtml(String.format(this.context.getString(isReceivedMessage() ? R.string.send_gift_title_receive : R.string.send_gift_title_send), new Object[]{safeNickname, sendGiftAttach.getGiftName()})));
        // A null or empty description falls back to the default description string.
        if (!TextUtils.isEmpty(sendGiftAttach.getGiftDesc())) {
            this.binding.tvGiftDesc.setText(sendGiftAttach.getGiftDesc());
        } else {
            this.binding.tvGiftDesc.setText(R.string.send_gift_default_desc);
        }
        AppLogger.log("sendGiftAttach=", "" + sendGiftAttach);
    }

    @Override
    public View getContentView() {
        View view = LayoutInflater.from(this.context).inflate(R.layout.nim_message_item_gift, null, false);
        // i tracks the ID currently being looked up, so the exception below names the view that
        // was missing.
        int i = R.id.iv_image;
        ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
        if (ivImage != null) {
            LinearLayout root = (LinearLayout) view;
            TextView giftDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gift_desc);
            if (giftDesc != null) {
                i = R.id.tv_gift_name;
                TextView giftName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_gift_name);
                if (giftName != null) {
                    // The root LinearLayout is passed twice, once as the binding root and once as
                    // a named container field.
                    this.binding = new NimMessageItemGiftBinding(root, ivImage, root, giftDesc, giftName);
                    return root;
                }
            } else {
                i = R.id.tv_gift_desc;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public boolean isMiddleItem() {
        // Returning true places this row in the middle of the chat list rather than on a left or
        // right side.
        return true;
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
