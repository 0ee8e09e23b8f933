/*
 * Keeps cameras keyed by string id in insertion order, along with a set of closing cameras and a
 * release future with its completer. getActiveCameras is the only method, and it reads the map
 * under mLock.
 */
package app.util3;

import androidx.camera.core.impl.CameraInternal;

import com.google.common.util.concurrent.ListenableFuture;

import completion.CallbackFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CameraRegistry {

    /**
     * 得到所有的cameras
     */
    public LinkedHashSet<CameraInternal> getActiveCameras() {
        // Copying under the lock gives callers a snapshot that later map changes cannot disturb;
        // the LinkedHashSet keeps the map's insertion order.
        synchronized (this.mLock) {
            return new LinkedHashSet<>(this.cameras.values());
        }

    }

    public final Object mLock = new Object();

    public final Map<String, CameraInternal> cameras = new LinkedHashMap<>();

    public final Set<CameraInternal> mClosingCameras = new HashSet<>();

    public CallbackFuture.Completer<Void> mReleaseCompleter;

    public ListenableFuture<Void> mReleaseFuture;
}
