package com.lannelio.woochat.agora.activities;

import android.hardware.Camera;

/**
 * Stops and frees the camera of the 15-second video screen when its surface goes away.
 */
public class CameraReleaseTask implements Runnable {
    public final VideoStrategyActivity activity;

    public CameraReleaseTask(VideoStrategyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Camera camera = activity.camera;
        if (camera != null) {
            activity.camera = null;
            camera.stopPreview();
            camera.release();
        }
    }
}
