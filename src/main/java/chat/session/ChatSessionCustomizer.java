/*
 * Supplies chat session behaviour: no sticker attachments, message previews from
 * MessageDigestUtil, and a pre-send check that runs the SDK's local anti-spam over the outgoing
 * text and may rewrite, flag or block the message.
 */
package chat.session;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.lannelio.woochat.chat.http.SessionCustomization;
import com.lannelio.woochat.custom.MessageDigestUtil;

import app.chat3.SayHiHelper;

public class ChatSessionCustomizer extends SessionCustomization {


    @Override
    public MsgAttachment createStickerAttachment(String category, String item) {
        // Returning null means no attachment is built for any sticker category or item.
        return null;
    }

    @Override
    public String getMessageDigest(IMMessage message) {
        return MessageDigestUtil.digest(message);

    }

    @Override
    public boolean isAllowSendMessage(final IMMessage message) {


        // Runs before the remote extension is read; that extension must be non-null here, since
        // get is called on it directly.
        SayHiHelper.attachUserExtension(message);
        boolean allow = true;
        MsgService service = NIMClient.getService(MsgService.class);
        String text = (String) message.getRemoteExtension().get("transformContent");
        // The translation, when present, is screened instead of the original content.
        String content = TextUtils.isEmpty(text) ? message.getContent() : text;
        LocalAntiSpamResult result = service.checkLocalAntiSpam(content, "**");
        // operator: 0 no hit, 1 replace content, 2 block locally, 3 mark as client anti-spam
        int op = result == null ? 0 : result.getOperator();
        switch (op) {
            case 0:
                allow = true;
                break;
            case 1:
                allow = true;
                // Replaces the screened text (translation or content) with the masked text; the message is still sent.
                if (TextUtils.isEmpty(text)) {
                    message.setContent(result.getContent());
                } else {
                    message.getRemoteExtension().put("transformContent", result.getContent());
                    message.setRemoteExtension(message.getRemoteExtension());
                }
                break;
            case 3:
                allow = true;
                // 设置命中反垃圾标记
                message.setClientAntiSpam(true);
                break;
            case 2:
                allow = false;
                // 本地拦截，不发送
                break;
            // Any other operator value leaves allow true.
            default:
                break;
        }
        return allow;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);

    }
}
