/*
 * Runnable that holds one target and one boolean and, when run, passes the boolean to a handler
 * chosen by mode. Each constructor sets the mode that matches its target's type, 0 to 3, so the
 * cast in run always fits the stored object. The constructors differ only in parameter types,
 * which is how the mode is chosen.
 */
package app.camera;

import android.media.MediaCodec;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class DispatchRunnable implements Runnable {

    public final boolean flag;
    public final Object target;
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                MediaCodec mediaCodec = ((MediaCodec) target);
                boolean shouldRelease = flag;
                // The codec is released only when the flag is true and the codec is non-null;
                // otherwise the runnable does nothing.
                if (shouldRelease && mediaCodec != null) {
                    mediaCodec.release();
                    return;
                }
                break;
            }
            case 1: {
                AudioRendererEventListener.EventDispatcher s = (AudioRendererEventListener.EventDispatcher) target;
                boolean skipped = flag;
                // Hands the dispatcher and the flag to a static helper on the dispatcher's own
                // class.
                AudioRendererEventListener.EventDispatcher.b(s, skipped);
                break;
            }
            case 2: {
                com.netease.nimlib.log.c.a_2 logTarget = (com.netease.nimlib.log.c.a_2) target;
                boolean b = flag;
                com.netease.nimlib.log.c.a_2.a(logTarget, b);
                break;
            }
            // Only the mode-3 constructor reaches this branch, so the cast matches its target.
            default: {
                com.netease.nimlib.net.a.b.a.c_2 netTarget = (com.netease.nimlib.net.a.b.a.c_2) target;
                boolean isNet = flag;
                com.netease.nimlib.net.a.b.a.c_2.a(netTarget, isNet);
                break;
            }
        }
    }

    public DispatchRunnable(boolean flag, MediaCodec target) {
        this.mode = 0;
        this.flag = flag;
        this.target = target;
    }

    public DispatchRunnable(AudioRendererEventListener.EventDispatcher target, boolean flag) {
        this.mode = 1;
        this.target = target;
        this.flag = flag;
    }

    public DispatchRunnable(com.netease.nimlib.log.c.a_2 target, boolean flag) {
        this.mode = 2;
        this.target = target;
        this.flag = flag;
    }

    public DispatchRunnable(com.netease.nimlib.net.a.b.a.c_2 target, boolean flag) {
        this.mode = 3;
        this.target = target;
        this.flag = flag;
    }
}
