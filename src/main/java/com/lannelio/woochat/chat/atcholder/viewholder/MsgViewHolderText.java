package com.lannelio.woochat.chat.atcholder.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.binding.TextMessageItem;
import app.event.MessageTranslateEvent;
import translate.TextTransformer;

/**
 * A text message. A received text offers a translate button; its translation is kept in the
 * message's local extension (translate_state, translate_content) and shown under the text.
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    public TextMessageItem binding;

    @Override
    public View getContentView() {
        binding = TextMessageItem.inflate(LayoutInflater.from(context));
        return binding.root;
    }

    @Override
    public void inflateContentView() {
    }

    @Override
    public void bindContentView() {
        binding.imMsgItemText.setText(message.getContent());
        binding.translateLoading.setVisibility(View.GONE);
        Map<String, Object> ext = message.getLocalExtension();
        Object translated = ext == null ? null : ext.get("translate_content");
        boolean done = ext != null && Boolean.TRUE.equals(ext.get("translate_state")) && translated != null;
        if (done) {
            binding.tvTranslate.setText(translated.toString());
        }
        binding.tvLine.setVisibility(done ? View.VISIBLE : View.GONE);
        binding.tvTranslate.setVisibility(done ? View.VISIBLE : View.GONE);
        boolean canTranslate = isReceivedMessage() && !done && !TextUtils.isEmpty(message.getContent());
        binding.llTranslate.setVisibility(canTranslate ? View.VISIBLE : View.GONE);
        binding.translateBtn.setVisibility(canTranslate ? View.VISIBLE : View.GONE);
        final IMMessage msg = message;
        binding.translateBtn.setOnClickListener(v -> onTextClick(this, binding, msg, v));
    }

    /**
     * The translate button: translates the text into the device language, stores the outcome in
     * the local extension and posts MessageTranslateEvent so the chat redraws the row.
     */
    public static void onTextClick(MsgViewHolderText holder, TextMessageItem item, final IMMessage message, View v) {
        item.translateBtn.setVisibility(View.GONE);
        item.translateLoading.setVisibility(View.VISIBLE);
        TextTransformer.getInstance().transform(Locale.getDefault().getLanguage(), message.getContent(),
                new TextTransformer.TransformCallback() {
                    @Override
                    public void onTransformDone(String text) {
                        saveTranslation(message, true, text);
                    }

                    @Override
                    public void onTransformFailed(String error) {
                        saveTranslation(message, false, null);
                    }
                });
    }

    private static void saveTranslation(IMMessage message, boolean ok, String text) {
        Map<String, Object> ext = message.getLocalExtension();
        if (ext == null) {
            ext = new HashMap<>();
        }
        ext.put("translate_state", ok);
        if (ok) {
            ext.put("translate_content", text);
        }
        message.setLocalExtension(ext);
        NIMClient.getService(MsgService.class).updateIMMessage(message);
        EventBus.getDefault().post(new MessageTranslateEvent(message));
    }
}
