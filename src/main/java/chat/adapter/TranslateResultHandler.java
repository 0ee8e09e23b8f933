/*
 * Receives the outcome of a message translation and records it in the message's local extension,
 * where MessageAdapter reads it on the next bind; both callbacks persist the message through
 * MsgService and post a MessageTranslateEvent so listeners can refresh.
 */
package chat.adapter;

import org.greenrobot.eventbus.EventBus;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

import app.event.MessageTranslateEvent;
import app.call2.AttachmentDownloader;

public class TranslateResultHandler implements AttachmentDownloader.TranslateListener {
    public TranslateResultHandler(MessageAdapter callingActivity) {

    }

    @Override
    public void onFail(IMMessage mIMMessage, String errorMessage) {
        // Reuses the existing local extension so other keys survive, creating a map only when
        // there is none; translate_state false brings back the translate button, and any earlier
        // translate_content is left in place.
        Map<String, Object> msgExtension;
        if (mIMMessage.getLocalExtension() != null) {
            msgExtension = mIMMessage.getLocalExtension();
        } else {
            msgExtension = new HashMap<>();
        }
        msgExtension.put("translate_state", false);
        mIMMessage.setLocalExtension(msgExtension);
        NIMClient.getService(MsgService.class).updateIMMessage(mIMMessage);
        EventBus.getDefault().post(new MessageTranslateEvent(mIMMessage));
    }

    @Override
    public void onSuc(IMMessage imMessage, String result) {
        // translate_state true together with translate_content is the pair the adapter needs to
        // show the translation.
        Map<String, Object> exts;
        if (imMessage.getLocalExtension() != null) {
            exts = imMessage.getLocalExtension();
        } else {
            exts = new HashMap<>();
        }

        exts.put("translate_state", true);
        exts.put("translate_content", result);
        imMessage.setLocalExtension(exts);
        NIMClient.getService(MsgService.class).updateIMMessage(imMessage);
        EventBus.getDefault().post(new MessageTranslateEvent(imMessage));
    }
}
