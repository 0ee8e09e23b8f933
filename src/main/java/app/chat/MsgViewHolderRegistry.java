package app.chat;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderAudio;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderPicture;
import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderVideo;

import java.util.HashMap;

/**
 * Maps attachment classes to content holders; lookup walks superclasses and interfaces, so a
 * subclass reuses its parent's holder.
 */
public class MsgViewHolderRegistry {
    public static final HashMap<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase2>> viewHolderMap;

    static {
        viewHolderMap = new HashMap<>();
        viewHolderMap.put(ImageAttachment.class, MsgViewHolderPicture.class);
        viewHolderMap.put(AudioAttachment.class, MsgViewHolderAudio.class);
        viewHolderMap.put(VideoAttachment.class, MsgViewHolderVideo.class);
    }
}
