package com.lannelio.woochat.agora.activities;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import logging.AppLogger;

/**
 * Shows the chosen camera (front by default) of the 15-second video screen on its surface; a
 * device without that camera shows nothing.
 */
public class CameraPreviewTask implements Runnable {
    public final VideoStrategyActivity activity;
    public final SurfaceHolder holder;

    public CameraPreviewTask(VideoStrategyActivity activity, SurfaceHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (activity.camera != null) {
            return;
        }
        try {
            Camera camera = activity.openCamera(activity.cameraId);
            if (camera == null) {
                return;
            }
            activity.camera = camera;
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (Exception e) {
            AppLogger.log("VideoStrategyActivity", "camera preview failed: " + e);
        }
    }
}
