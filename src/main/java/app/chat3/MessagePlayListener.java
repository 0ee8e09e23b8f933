package app.chat3;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 消息语音播放监听器
 */
public class MessagePlayListener extends AudioController<IMMessage>.PlayerListener {

    public final AudioPlayManager manager;

    /**
     * The listener is an inner class of AudioController, so it is bound to this manager's outer
     * instance; the manager is also kept in a field for direct access.
     */
    public MessagePlayListener(AudioPlayManager manager, AudioPlayer player, DurationProvider info) {
        manager.super(player, info);
        this.manager = manager;
    }

    @Override
    public void onCompletion() {
        // Events from a player that is no longer the current one are ignored, so an old player
        // cannot release or reset the state of a newer playback.
        if (!isCurrent()) {
            return;
        }
        manager.release();
        boolean playNext = false;//下一条
        if (manager.playing && manager.adapter != null && manager.playingMessage != null) {
            // 找出当前播放消息的位置，找不到时从第一条开始
            List<IMMessage> items = manager.adapter.getData();
            // If the finished message is not in the adapter list, the search for the next unread
            // audio starts from the first item.
            int playIndex = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equals(manager.playingMessage)) {
                    playIndex = i;
                    break;
                }
            }
            // 从该位置起找出下一条未读语音消息的位置
            int nextAudioIndex = -1;
            // The search includes playIndex itself, but the finished message was marked read when
            // it started, so it normally fails isUnreadAudio and the next one is found.
            for (int i = playIndex; i < items.size(); i++) {
                IMMessage message = items.get(i);
                if (manager.isUnreadAudio(message)) {
                    nextAudioIndex = i;
                    break;
                }
            }
            if (nextAudioIndex == -1) {
                manager.reset();
            } else {
                IMMessage nextAudio = items.get(nextAudioIndex);
                AudioAttachment attachment = (AudioAttachment) nextAudio.getAttachment();
                if (AudioPlayManager.instance != null && attachment != null) {
                    // A next audio that is not yet downloaded ends the chain instead of starting a
                    // download.
                    if (nextAudio.getAttachStatus() != AttachStatusEnum.transferred) {
                        manager.reset();
                    } else {
                        // 已下载，直接播放
                        if (nextAudio.getStatus() != MsgStatusEnum.read) {
                            nextAudio.setStatus(MsgStatusEnum.read);
                            NIMClient.getService(MsgService.class).updateIMMessageStatus(nextAudio);
                        }
                        // The next item reuses the current resource position, with no delay and
                        // without updating savedPosition.
                        AudioPlayManager.instance.play(nextAudio, null, manager.position, false, 0);
                        manager.playingMessage = items.get(nextAudioIndex);
                        manager.adapter.notifyDataSetChanged();
                        playNext = true;
                    }
                }
            }
        }
        // onEndPlay is reported only when the chain stops; while it continues, the callback sees
        // no end.
        if (!playNext && callback != null) {
            callback.onEndPlay(manager.playingInfo);
        }
    }

    @Override
    public void onError(String error) {
        if (!isCurrent()) {
            return;
        }
        super.onError(error);
        manager.reset();
    }

    @Override
    public void onInterrupt() {
        if (!isCurrent()) {
            return;
        }
        super.onInterrupt();
        manager.reset();
    }

}
