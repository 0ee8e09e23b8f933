package app.chat3;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.lannelio.woochat.custom.MessageDigestUtil;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.GetBindAuchorReq;
import com.lannelio.woodata.local.KeyValueData;

import app.core.VipManager;
import app.network.ApiClient;
import logging.AppLogger;
import translate.TextTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * 给用户发送打招呼信息
 */
public class SayHiHelper {

    /**
     * 发送打招呼消息
     */
    public static void sendSayHi(IMMessage message, boolean resend, RequestCallback<Void> callback) {
        // Sender fields are written first. The extension is then read again so that sayHi is added
        // on top of them.
        attachUserExtension(message);
        Map<String, Object> remoteExtension = message.getRemoteExtension();
        if (remoteExtension == null) {
            remoteExtension = new HashMap<>();
        }
        remoteExtension.put("sayHi", "1");


        // Anti-spam checking is turned off for this message.
        NIMAntiSpamOption offOption = new NIMAntiSpamOption();
        offOption.enable = false;
        message.setNIMAntiSpamOption(offOption);

        message.setRemoteExtension(remoteExtension);

        String targetUid = message.getSessionId();

        GetBindAuchorReq req = new GetBindAuchorReq(targetUid);
        // The actual send happens in BindAnchorCallback, after the binding lookup returns.
        ApiClient.Holder.instance.getBindAuchor(req, null, new BindAnchorCallback(message, resend, callback));
    }

    /**
     * 为消息提供发件人的扩展信息
     */
    public static void attachUserExtension(IMMessage message) {
        message.setPushContent(MessageDigestUtil.digest(message));
        // 发件人信息写入远程扩展
        Map<String, Object> remote = message.getRemoteExtension();
        if (remote == null) {
            remote = new HashMap<>();
        }
        UserBean user = KeyValueData.getInstance().getLoginUser();
        VipManager vipManager = VipManager.VipHolder.instance;
        vipManager.requestVipStatus(vipManager.toString(), null);
        // vipState is read straight after the request. 1 writes "vip"="1"; any other value writes
        // "2".
        if (vipManager.vipState == 1) {
            remote.put("vip", "1");
        } else {
            remote.put("vip", "2");
        }
        // The login user is dereferenced without a check, so it must exist.
        remote.put("gender", user.gender);
        remote.put("userType", "1");
        message.setRemoteExtension(remote);
    }

    /**
     * 发送hi消息
     *
     * @param message  需要发送的消息
     * @param resend   是否重发
     * @param language 目标语言
     */
    public static void sendHiMessage(final IMMessage message, final boolean resend, String language,
                                     final RequestCallback<Void> callback) {
        final long t0 = System.currentTimeMillis();
        AppLogger.debug("sendHiMessage","start-");
        // Both outcomes send the message. On failure it goes without transformContent.
        TextTransformer.getInstance().transform(language, message.getContent(), new TextTransformer.TransformCallback() {
            @Override
            public void onTransformDone(String text) {
                long t1 = System.currentTimeMillis();
                AppLogger.info("sendHiMessage-Transform", "onTransformDone:" + text + "time=" + (t1 - t0));

                // 绑定拓展字段
                Map<String, Object> remote = message.getRemoteExtension();
                if (remote == null) {
                    remote = new HashMap<>();
                }
                remote.put("transformContent", text);
                message.setRemoteExtension(remote);
                sendSayHi(message, resend, callback);
            }

            @Override
            public void onTransformFailed(String text) {
                long t1 = System.currentTimeMillis();
                AppLogger.info("sendHiMessage-Transform", "onTransformFailed:" + text + "time=" + (t1 - t0));
                sendSayHi(message, resend, callback);
            }
        });
    }

}
