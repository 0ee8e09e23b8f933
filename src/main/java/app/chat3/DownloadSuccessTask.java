/*
 * Runnable that calls onSuccess on each callback in the given map; PreviewVideoManager posts it to
 * the main thread after a successful download.
 */
package app.chat3;

import java.util.Map;

public class DownloadSuccessTask implements Runnable{
    public final Map callbacks;

    public DownloadSuccessTask(PreviewVideoManager previewVideoManager, Map map) {
        this.callbacks = map;
    }

    @Override
    public void run() {
        for (PreviewVideoManager.DownloadCallback cb : (Iterable<PreviewVideoManager.DownloadCallback>)this.callbacks.values()) {
            cb.onSuccess();
        }

    }
}
