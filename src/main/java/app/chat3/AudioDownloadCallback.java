package app.chat3;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 请求返回结果后播放该语音消息
 */
public class AudioDownloadCallback extends RequestCallbackWrapper<Void> {

    public AudioDownloadCallback(AudioPlayManager manager, IMMessage message, AudioController.AudioControllerCallback callback, int position, long delay) {
        this.manager = manager;
        this.message = message;
        this.callback = callback;
        this.position = position;
        this.delay = delay;
    }

    public final IMMessage message;
    public final AudioController.AudioControllerCallback callback;
    public final int position;
    public final long delay;
    public final AudioPlayManager manager;

    /**
     * Playback starts whatever the code or exception. immediately is true, so the position is also
     * stored as savedPosition.
     */
    @Override
    public void onResult(int code, Void result, Throwable exception) {
        manager.play(message, callback, position, true, delay);
    }
}
