/*
 * Value object describing a surface transformation as a crop rectangle, a rotation in degrees and
 * a target rotation, all final. Equality and hashing use all three fields, and equals accepts any
 * SurfaceRequest.Transformation.
 */
package app.camera;

import android.graphics.Rect;

public final class TransformationInfo extends SurfaceRequest.Transformation {

  public final Rect cropRect;

  public final int rotationDegrees;

  public final int targetRotation;

  public TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation) {
    // A null crop rectangle is rejected because equals and hashCode call methods on it.
    if (cropRect == null) {
      throw new NullPointerException("Null cropRect");
    }
    this.cropRect = cropRect;
    this.rotationDegrees = rotationDegrees;
    this.targetRotation = targetRotation;
  }

  @Override
  public Rect getCropRect() {
    return cropRect;
  }

  @Override
  public int getRotationDegrees() {
    return rotationDegrees;
  }

  @Override
  public int getTargetRotation() {
    return targetRotation;
  }

  @Override
  public String toString() {
    return ToStringHelper.build(android.support.v4.media.b_2.a("TransformationInfo{cropRect=").append(cropRect)
        .append(", rotationDegrees=").append(rotationDegrees)
        .append(", targetRotation="), targetRotation, "");
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Transformation with an equal crop rectangle and the same two rotations counts as equal,
    // compared through its getters.
    if (o instanceof SurfaceRequest.Transformation) {
      SurfaceRequest.Transformation that = (SurfaceRequest.Transformation) o;
      return (this.cropRect.equals(that.getCropRect()))
           && (this.rotationDegrees == that.getRotationDegrees())
           && (this.targetRotation == that.getTargetRotation());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the three fields in order by multiplying by 1000003 and XOR-ing; changing the order
    // would change every hash value.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.cropRect.hashCode();
    h$ *= 1000003;
    h$ ^= this.rotationDegrees;
    h$ *= 1000003;
    h$ ^= this.targetRotation;
    return h$;
  }

}
