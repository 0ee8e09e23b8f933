/*
 * Callback for a ready surface output, a replaced surface with an int value, and size changes.
 */
package app.util3;

import android.util.Size;
import android.view.Surface;

public interface SurfaceOutputListener {
    void onOutputReady(SurfaceOutput outputSurface);
    void onSurfaceChanged(Surface surface, int value);
    void onSizeChanged(Size size);
}
