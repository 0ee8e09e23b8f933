/*
 * Callback receiving a changed crop region as left, top, right and bottom coordinates.
 */
package app.media;

public interface CropRegionListener {
    void onRegionChanged(int left, int top, int right, int bottom);
}
