/*
 * A DeferrableSurface backed by a Surface already in hand; d returns it as an already completed
 * future, so no one waits.
 */
package app.util3;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.common.util.concurrent.ListenableFuture;

public final class ImmediateSurface extends DeferrableSurface {
    public final Surface surface;

    public ImmediateSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public ListenableFuture<Surface> d() {
        return futures.FutureUtils.immediateFuture(surface);
    }
}
