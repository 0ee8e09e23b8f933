/*
 * Adapts the picker library's result listener to PictureHelper's callbacks. Results always go to
 * the callback, while cancellation reaches it only if it also implements CancelablePictureCallback
 * and is otherwise dropped.
 */
package app.core;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
    public final PictureHelper.PictureCallback callback;

    public PictureResultListener(PictureHelper pictureHelper, PictureHelper.PictureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        if (callback instanceof PictureHelper.CancelablePictureCallback) {
            ((PictureHelper.CancelablePictureCallback) callback).onCancel();
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        callback.onResult(result);
    }
}
