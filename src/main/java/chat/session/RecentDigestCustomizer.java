/*
 * Builds the preview text shown for a recent contact's last message. Custom and call attachments
 * are checked first, one type at a time, and the first match decides the text. Anything else,
 * including a null attachment or one of no listed type, falls through to a choice by message type.
 * Strings come from the application context's resources or from StringResProvider, both keyed by
 * R.string ids.
 */
package chat.session;

import com.cyletix.android.R;
import com.cyletix.android.app.WooApplication;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.lannelio.woochat.chat.atcholder.AnswerCustomMsgAttachment;
import com.lannelio.woochat.chat.atcholder.CustomAskForGiftAttachment;
import com.lannelio.woochat.chat.atcholder.CustomConsumePriPhotoAttachment;
import com.lannelio.woochat.chat.atcholder.CustomMsgLocationAttachment;
import com.lannelio.woochat.chat.atcholder.CustomMsgQuestionAttachment;
import com.lannelio.woochat.chat.atcholder.CustomMsgSendGiftAttachment;
import com.lannelio.woochat.chat.atcholder.CustomMsgStrategyPictureAttachment;
import com.lannelio.woochat.chat.atcholder.CustomNERTCMsgAttachment;
import com.lannelio.woochat.chat.atcholder.CustomPreviewNERTCMsgAttachment;
import com.lannelio.woochat.chat.http.RecentCustomization;

import strings.StringResProvider;

public class RecentDigestCustomizer extends RecentCustomization {

    @Override
    public String getDefaultDigest(RecentContact recent) {
        MsgAttachment attachment = recent.getAttachment();
        if (attachment != null) {
            // Question and answer attachments preview their own text rather than a fixed label.
            if (attachment instanceof CustomMsgQuestionAttachment) {
                return ((CustomMsgQuestionAttachment) attachment).getQuestion();
            }
            if (attachment instanceof AnswerCustomMsgAttachment) {
                return ((AnswerCustomMsgAttachment) attachment).getAnswer();
            }
            if (attachment instanceof CustomAskForGiftAttachment) {
                return WooApplication.appContext.getResources().getString(R.string.ask_for_gift);
            }
            if (attachment instanceof CustomMsgSendGiftAttachment) {
                return WooApplication.appContext.getResources().getString(R.string.gift_message);
            }
            if (attachment instanceof CustomMsgStrategyPictureAttachment) {
                return WooApplication.appContext.getResources().getString(R.string.picture_message);
            }
            if (attachment instanceof CustomNERTCMsgAttachment) {
                // callType 1 gives the voice label; every other value, for example 2, gives the
                // video label.
                if(((CustomNERTCMsgAttachment) attachment).getCallType() == 1){
                    return  WooApplication.appContext.getResources().getString(R.string.voice_chat);
                }
                return WooApplication.appContext.getResources().getString(R.string.video_chat);
            }
            if (attachment instanceof NetCallAttachment) {
                // Compared with ChannelType.AUDIO's value; any other channel type reads as video
                // chat.
                if(((NetCallAttachment) attachment).getType() == ChannelType.AUDIO.getValue()){
                    return WooApplication.appContext.getResources().getString(R.string.voice_chat);
                }
                return WooApplication.appContext.getResources().getString(R.string.video_chat);
            }
            if (attachment instanceof CustomPreviewNERTCMsgAttachment) {
               // Preview calls always read as video.
               return WooApplication.appContext.getResources().getString(R.string.video_chat);
            }
            if (attachment instanceof CustomConsumePriPhotoAttachment) {
                return (StringResProvider.getString(R.string.unlockPriPhotoSuccess));
            }
            if (attachment instanceof CustomMsgLocationAttachment) {
                return WooApplication.appContext.getResources().getString(R.string.location_message);
            }
        }
        // Reached by plain messages and unmatched attachments; an image message, for example,
        // yields the picture_message text.
        switch (recent.getMsgType()) {
            case text:
                // Text messages preview their raw content.
                return recent.getContent();
            case image:
                return StringResProvider.getString(R.string.picture_message);
            case video:
                return StringResProvider.getString(R.string.video_message);
            case audio:
                return StringResProvider.getString(R.string.audio_message);
            case notification:
                // Notifications get an empty preview rather than the unknown label.
                return "";
            default:
                // Every message type not listed above falls back to unknown_message.
                return StringResProvider.getString(R.string.unknown_message);
        }
    }


}
