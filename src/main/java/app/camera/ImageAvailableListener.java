/*
 * Reacts to a new image on an image reader in one of three ways, fixed by the constructor used.
 * Mode 0 passes the latest image to a frame dispatcher callback. Mode 1 drains pending images into
 * another reader, each stored under its timestamp. Mode 2 forwards the event to a
 * ForwardingImageReader while holding its lock.
 */
package app.camera;

import android.util.Log;

import app.pipeline.FrameDispatcher;
import app.util3.ImageReaderProxy;

public final class ImageAvailableListener implements ImageReaderProxy.OnImageAvailableListener {

    public final int mode;
    public final Object target;

    @Override
    public final void onImageAvailable(ImageReaderProxy result) {
        switch (mode) {
            case 0: {
                FrameDispatcher.Callback callback = (FrameDispatcher.Callback) target;

                androidx.camera.core.h_2 image = null;
                try {
                    // Only the newest image is taken. A null result is reported to the callback as
                    // an error rather than ignored.
                    image = result.acquireLatestImage();

                    if (image != null) {
                        // An image the callback does not accept is closed here to free the
                        // reader's buffer; an accepted image is left open.
                        if (!callback.dispatch(image)) {
                            image.close();
                        }
                    } else {

                        callback.onError(new IllegalStateException("Unable to acquire image"));
                    }
                } catch (IllegalStateException e) {

                    // Acquisition failures go to the callback's onError instead of escaping the
                    // listener.
                    callback.onError(e);
                }

                break;
            }
            case 1: {
                androidx.camera.core.i_2 reader = (androidx.camera.core.i_2) target;

                // All work happens under the reader's lock and is skipped when a flag on the
                // reader is set.
                synchronized (reader.a) {
                    if (!reader.d) {
                        androidx.camera.core.h_2 image;
                        int acquiredImages = 0;

                        // Loops until no image is returned or the count reaches the reader's
                        // maximum; with getMaxImages() of 4, at most 4 images are taken per call.
                        // A failed acquire is logged, leaves image null and ends the loop.
                        do {
                            image = null;
                            try {
                                image = result.acquireNextImage();
                            } catch (IllegalStateException e) {
                                Log.d(Logger.tag("MetadataImageReader"), "Failed to acquire next image.", e);
                            }
                            if (image != null) {
                                acquiredImages++;
                                // Each image is put under the timestamp from its info, and the
                                // reader is called again after every image.
                                reader.i.put(image.C().getTimestamp(), image);
                                reader.h();
                            }
                        } while (image != null && acquiredImages < result.getMaxImages());
                    }
                }

                break;
            }
            default: {
                ForwardingImageReader r = (ForwardingImageReader) target;
                synchronized (r.lock) {
                    r.handleImageAvailable(result);
                }
                break;
            }
        }
    }

    public ImageAvailableListener(ForwardingImageReader reader) {
        mode = 2;
        target = reader;
    }

    public ImageAvailableListener(FrameDispatcher.Callback callback) {
        mode = 0;
        target = callback;
    }

    public ImageAvailableListener(androidx.camera.core.i_2 reader) {
        mode = 1;
        target = reader;
    }
}
