/*
 * Handles the response to consuming a private photo. On success it stores the unlocked photo URL
 * and the consumed amount in the chat message's local extension, saves the message and redraws its
 * row in the list. It then sends the peer a custom message describing the consumption, shows a
 * toast and opens the photo full screen. A null response or a failed request is reported through
 * the listener's onFailed.
 */
package app.chat3;

import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.lannelio.woochat.chat.atcholder.CustomConsumePriPhotoAttachment;
import com.lannelio.woochat.chat.fragment.MessageFragment;
import com.lannelio.woodata.entities.response.ConsumeStoneByPrivatePhotoRsp;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.ui.ScanImageActivity;
import toast.ToastUtils;
import app.res.drawable.StringResourceIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsumeResponseCallback extends HttpResponeListenerImpl {
    public final ChatCallbacks.ConsumeListener callback;

    /**
     * Only the listener is kept. It must be a MessageFragment.ConsumeListenerImpl, because that
     * object carries the message and the fragment used below.
     */
    public ConsumeResponseCallback(ChatCallbacks callbacks, ChatCallbacks.ConsumeListener listener) {
        this.callback = listener;
    }

    @Override
    public void onSuccess(String s, Object obj) {
        ConsumeStoneByPrivatePhotoRsp rsp = (ConsumeStoneByPrivatePhotoRsp) obj;
        if (rsp != null) {
            MessageFragment.ConsumeListenerImpl impl = (MessageFragment.ConsumeListenerImpl) callback;

            // Existing local extension entries are kept, and the two keys are added or
            // overwritten. A message that has no extension gets a fresh map.
            Map<String, Object> remoteExtension = impl.message.getLocalExtension();
            if (remoteExtension == null) {
                remoteExtension = new HashMap<>();
            }

            remoteExtension.put("privatePhotoUrl", rsp.privatePhotoUrl);
            remoteExtension.put("buydiamonds", rsp.consumedStone);
            impl.message.setLocalExtension(remoteExtension);

            // Persists the changed extension through the IM SDK's message service.
            NIMClient.getService(MsgService.class).updateIMMessage(impl.message);

            List<IMMessage> messages = impl.fragment.messageListPanel.adapter.getData();
            // i tracks the adapter position of each item. Every row whose uuid matches the
            // consumed message is redrawn, so duplicate rows are refreshed too.
            int i = 0;
            for (NIMMessage item : messages) {
                if (impl.message.getUuid().equals(item.getUuid())) {
                    impl.fragment.messageListPanel.adapter.notifyItemChanged(i);
                }
                ++i;
            }

            // The attachment carries the original message's uuid together with increasedScore and
            // consumedStone. It is sent P2P to the chat partner's im id.
            CustomConsumePriPhotoAttachment attachment = new CustomConsumePriPhotoAttachment(impl.message.getUuid(), rsp.increasedScore, rsp.consumedStone);
            IMMessage message = MessageBuilder.createCustomMessage(impl.fragment.userBean.imId, SessionTypeEnum.P2P, attachment);
            impl.fragment.sendMessage(message);

            ToastUtils.show(StringResourceIds.consumePriPhotoSuccess, Toast.LENGTH_SHORT);

            // 跳转到私密照大图
            ArrayList<String> images = new ArrayList<>();
            images.add(rsp.privatePhotoUrl);
            ScanImageActivity.start(impl.fragment.getContext(), images, 0);
        } else {
            ((MessageFragment.ConsumeListenerImpl) callback).onFailed(-1, "返回值是null");
        }
    }

    @Override
    public void onFailure(String s, int i, Throwable th) {
        ChatCallbacks.ConsumeListener listener = callback;
        String message = th.getMessage();
        ((MessageFragment.ConsumeListenerImpl) listener).onFailed(i, message);
    }
}
