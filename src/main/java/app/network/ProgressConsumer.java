/*
 * Forwards upload progress to an UpFileListener, splitting each emitted ProgressInfo into its
 * progress, current and total fields for onProgressUpdate. Both switch branches are identical, so
 * type does not matter; uploadFile passes 1, which takes the default branch.
 */
package app.network;

import com.lannelio.woodata.http.callback.UpFileListener;

import io.reactivex.functions.Consumer;

import progress.ProgressInfo;

public final class ProgressConsumer implements Consumer {
    public final UpFileListener listener;
    public final int type;

    public ProgressConsumer(UpFileListener listener, int type) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                UpFileListener upFileListener = this.listener;
                ProgressInfo progress = (ProgressInfo) obj;
                // The values go to onProgressUpdate in the order progress, current, total. A null
                // listener drops the update, and a value that is not a ProgressInfo fails the
                // cast.
                int progressValue = progress.progress;
                long currentSize = progress.current;
                long totalSize = progress.total;
                if (upFileListener != null) {
                    upFileListener.onProgressUpdate(progressValue, currentSize, totalSize);
                    return;
                }
                return;

            default:
                UpFileListener defaultListener = this.listener;
                ProgressInfo defaultProgress = (ProgressInfo) obj;
                int defaultProgressValue = defaultProgress.progress;
                long defaultCurrentSize = defaultProgress.current;
                long defaultTotalSize = defaultProgress.total;
                if (defaultListener != null) {
                    defaultListener.onProgressUpdate(defaultProgressValue, defaultCurrentSize, defaultTotalSize);
                    return;
                }
                return;
        }
    }
}
