/*
 * Abstracts an image reader. Callers register an ImageAvailableListener with an executor, pull
 * frames with acquireLatestImage or acquireNextImage, and close the reader when done. The reader
 * also exposes its Surface and its maximum image count.
 */
package app.util3;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * 图片读取代理
 */
public interface ImageReaderProxy {

    /**
     * 读取最后一张图片
     */
    androidx.camera.core.h_2 acquireLatestImage();


    /**
     * 取消监听
     */
    void clearOnImageAvailableListener();


    void close();


    /**
     * 添加监听:有图片可读.
     * @param callback 图片到来后执行.
     */
    void setOnImageAvailableListener(
            ImageReaderProxy.ImageAvailableListener callback,
            Executor executor);

    int getMaxImages();


    /**
     * 读取下一张图片
     */
    androidx.camera.core.h_2 acquireNextImage();

    Surface getSurface();


    public interface ImageAvailableListener {

        /**
         * Receives the reader itself, so the listener can acquire the image from it directly.
         */
        void onImageAvailable(ImageReaderProxy imageReader);

    }
}
