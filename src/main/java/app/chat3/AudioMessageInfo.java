/*
 * Exposes an IM message's audio length through DurationProvider by reading the duration from its
 * attachment.
 */
package app.chat3;

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class AudioMessageInfo implements DurationProvider{
    public IMMessage message;

    public AudioMessageInfo(IMMessage message) {
        this.message = message;
    }

    @Override
    public long getLong() {
        // Throws ClassCastException if the message's attachment is not an AudioAttachment.
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        return attachment.getDuration();
    }
}
