/*
 * Value object pairing a result code with the Surface it applies to; toString, equals and hashCode
 * use both fields, and equals accepts any SurfaceRequest.Result.
 */
package app.camera;

import android.view.Surface;

public final class SurfaceResult extends SurfaceRequest.Result {
    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;
        // A null surface is rejected because equals and hashCode call methods on it; if the check
        // throws, no object is created.
        if (surface == null) {
            throw new NullPointerException("Null surface");
        }
        this.surface = surface;
    }

    @Override
    public int getResultCode() {
        return resultCode;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public String toString() {
        return "Result{"
                + "resultCode=" + resultCode
                + ", surface=" + surface
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any SurfaceRequest.Result with the same code and an equal surface counts as equal,
        // compared through its getters.
        if (o instanceof SurfaceRequest.Result) {
            SurfaceRequest.Result that = (SurfaceRequest.Result) o;
            return (this.resultCode == that.getResultCode())
                    && (this.surface.equals(that.getSurface()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the code and the surface hash by multiplying by 1000003 and XOR-ing, so equal
        // results always hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.resultCode;
        h$ *= 1000003;
        h$ ^= this.surface.hashCode();
        return h$;
    }

}
