/*
 * Maps each attachment class to the holder class that renders it, filled once in a static
 * initializer. MsgAdapter.getMessageViewType tries the attachment's own class first and then
 * climbs its superclasses and MsgAttachment interfaces. So one entry also covers subclasses of
 * that attachment that have no entry of their own.
 */
package app.chat;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.cyletix.android.nim.session.viewholder.MsgViewHolderCustomNertcCall;
import com.cyletix.android.nim.session.viewholder.MsgViewHolderCustomPreviewNertcCall;
import com.cyletix.android.nim.session.viewholder.MsgViewHolderGift;
import com.cyletix.android.nim.session.viewholder.MsgViewHolderQA;
import com.lannelio.woochat.chat.atcholder.CustomMsgQuestionAttachment;
import com.lannelio.woochat.chat.atcholder.CustomMsgSendGiftAttachment;
import com.lannelio.woochat.chat.atcholder.CustomMsgStrategyPictureAttachment;
import com.lannelio.woochat.chat.atcholder.CustomNERTCMsgAttachment;
import com.lannelio.woochat.chat.atcholder.CustomPreviewNERTCMsgAttachment;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderAudio;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderBase;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderPicture;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderPriPhoto;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderVideo;

import java.util.HashMap;

public class MsgViewHolderRegistry {
    /**
     * A public, mutable map: adding or replacing an entry changes the holder for that attachment
     * class and for any unlisted subclasses. A class with no entry and no listed ancestor falls
     * back to MsgViewHolderUnknown.
     */
    public static final HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolderMap;

    static {
        viewHolderMap = new HashMap<>();
        viewHolderMap.put(ImageAttachment.class, MsgViewHolderPicture.class);
        viewHolderMap.put(AudioAttachment.class, MsgViewHolderAudio.class);
        viewHolderMap.put(VideoAttachment.class, MsgViewHolderVideo.class);
        viewHolderMap.put(CustomMsgQuestionAttachment.class, MsgViewHolderQA.class);
        viewHolderMap.put(CustomMsgSendGiftAttachment.class, MsgViewHolderGift.class);
        viewHolderMap.put(CustomNERTCMsgAttachment.class, MsgViewHolderCustomNertcCall.class);
        viewHolderMap.put(CustomPreviewNERTCMsgAttachment.class, MsgViewHolderCustomPreviewNertcCall.class);
        viewHolderMap.put(CustomMsgStrategyPictureAttachment.class, MsgViewHolderPriPhoto.class);
    }
}
