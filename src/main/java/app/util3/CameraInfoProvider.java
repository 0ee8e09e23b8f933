/*
 * Exposes read-only details of one camera: its id, lens facing, implementation type, sensor
 * rotation and zoom state as LiveData.
 */
package app.util3;

import androidx.lifecycle.LiveData;

import app.camera.ZoomState;

public interface CameraInfoProvider {
    String getCameraId();

    Integer getLensFacing();

    String getImplementationType();

    int getSensorRotation(int degrees);

    LiveData<ZoomState> getZoomState();
}
