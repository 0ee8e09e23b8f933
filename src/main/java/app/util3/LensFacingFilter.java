/*
 * A CameraFilter that keeps the cameras whose lens-facing value, read from their internal
 * implementation, equals lensFacing. Surviving cameras keep their input order, and the input set
 * is not modified.
 */
package app.util3;

import androidx.camera.core.impl.CameraInternal;

import app.camera.Camera;
import app.camera.CameraFilter;

import java.util.LinkedHashSet;

public class LensFacingFilter implements CameraFilter {

    public int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }


    /**
     * Keeps only the cameras whose lens facing equals {@link #lensFacing}.
     */
    @Override
    public LinkedHashSet<Camera> filter(LinkedHashSet<Camera> cameras) {
        final LinkedHashSet<Camera> result = new LinkedHashSet<>();

        for (Camera camera : cameras) {
            // The check carries the message "The camera doesn't contain internal implementation."
            // and runs before the cast on the next line.
            androidx.appcompat.widget.h_2.e(
                    camera instanceof CameraInternal,
                    "The camera doesn't contain internal implementation.");
            CameraInternal internalCamera =  (CameraInternal)camera;
            Integer internalCameraLensFacing =
                    (    internalCamera.h().b());

            // A null value never matches. The comparison unboxes to int because lensFacing is an
            // int, so the check is by value, not by Integer identity.
            if (internalCameraLensFacing != null && internalCameraLensFacing == lensFacing) {
                result.add(camera);
            }
        }

        return result;
    }
}
