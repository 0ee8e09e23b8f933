package app.chat3;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.MsgAdapter;
import app.res.drawable.StringResourceIds;
import mellalor.ChatConfig;
import storage.StorageConfig;
import toast.ToastUtils;

/**
 * 语音播放管理类
 */
public class AudioPlayManager extends AudioController<IMMessage> {

    public static AudioPlayManager instance;

    public AudioPlayManager(Context context) {
        super(context);
    }

    /**
     * Created on first call with the global ChatConfig context. The class lock keeps two threads
     * from both constructing it.
     */
    public static AudioPlayManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayManager.class) {
                if (instance == null) {
                    instance = new AudioPlayManager(ChatConfig.appContext);
                }
            }
        }
        return instance;
    }

    /**
     * 为 true 时，播放结束后继续播放后面的未读语音
     */
    public boolean playing = false;

    /**
     * 正在播放语音对应的adapter
     */
    public MsgAdapter adapter;

    /**
     * 正在播放语音所对应的IMMessage
     */
    public IMMessage playingMessage = null;


    /**
     * Only ends the auto-continue chain. It does not stop the player.
     */
    public final void reset() {
        playing = false;
        adapter = null;
        playingMessage = null;
    }

    /**
     * 停止语音播放
     */
    public void stopPlaying() {
        // State 2 stops the player and the end is reported through the listener. State 1 is still
        // in the delay, so the pending start is cancelled and the end is reported here. In state 0
        // nothing is done.
        if (state == 2) {
            player.stop();
        } else if (state == 1) {
            // 仍在延时等待播放
            handler.removeCallbacks(progressRunnable);
            release();
            if (callback != null) {
                callback.onEndPlay(playingInfo);
            }
        }
    }

    /**
     * 获取当前正在播放语音的消息
     */
    public IMMessage getPlayingMessage() {
        if (this.isPlaying() && AudioMessageInfo.class.isInstance(playingInfo)) {
            return ((AudioMessageInfo) playingInfo).message;
        }
        return null;
    }

    public boolean isUnreadAudio(IMMessage message) {
        return message.getMsgType() == MsgTypeEnum.audio &&
                message.getDirect() == MsgDirectionEnum.In &&
                message.getAttachStatus() == AttachStatusEnum.transferred &&
                message.getStatus() != MsgStatusEnum.read;
    }

    /**
     * 开始语音播放
     *
     * @param message  待播放的语音消息
     * @param callback 播放回调，可以为null
     * @param resId    用户自定义，表示当前UI对应的资源索引
     * @param immediately   true 时同时记录到 savedPosition
     * @param delay    语音播放延时
     * @see AudioController.AudioControllerCallback
     */
    public final void play(IMMessage message, final AudioController.AudioControllerCallback callback, final int resId, boolean immediately, long delay) {
        // 存储目录位于外部存储时，检查sd卡是否已挂载
        StorageConfig storageConfig = StorageConfig.getInstance();
        String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        boolean onExternalStorage = storageConfig.rootPath.startsWith(externalRoot);
        // "mounted" is the string value of Environment.MEDIA_MOUNTED.
        if (onExternalStorage && !Environment.getExternalStorageState().equals("mounted")) {
            ToastUtils.show(StringResourceIds.sdcard_not_exist_error, Toast.LENGTH_SHORT);
            return;
        }
        final AudioMessageInfo item = new AudioMessageInfo(message);
        // The attachment is cast to AudioAttachment, so this must be an audio message. An empty
        // path plays nothing and leaves the read status unchanged.
        final String audioFilePath = ((AudioAttachment) (message.getAttachment())).getPath();
        boolean needPlay = !TextUtils.isEmpty(audioFilePath);
        if (needPlay) {
            if (isPlaying()) {
                stopPlaying();
                // Tapping the message that is already playing only stops it, acting as a toggle. A
                // different message stops the old one and starts the new one.
                needPlay = !((AudioMessageInfo) playingInfo).message.isTheSame(item.message);
            }
        }
        if (needPlay) {
            // State stays 0 while the player is built and becomes 1 once the delayed start is
            // posted.
            state = 0;
            playingInfo = item;
            player = new AudioPlayer(context);
            player.setDataSource(audioFilePath);
            // This local variable shadows the field of the same name. It is the item just
            // assigned.
            DurationProvider playingInfo = this.playingInfo;

            this.callback = callback;
            MessagePlayListener listener = new MessagePlayListener(this, player, playingInfo);
            listener.callback = callback;
            player.setOnPlayListener(listener);

            if (immediately) {
                this.savedPosition = resId;
            }
            position = resId;
            handler.postDelayed(progressRunnable, delay);
            state = 1;
            if (callback != null) {
                callback.onAudioControllerReady(playingInfo);
            }
        }
        // A message is marked read only when its playback was actually scheduled.
        if (needPlay && isUnreadAudio(message)) {
            message.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        }
    }

}
