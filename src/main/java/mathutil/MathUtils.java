package mathutil;

/**
 * Small numeric helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Returns (end - start) * fraction + base; with base equal to start this is the linear
     * interpolation from start to end, e.g. end 1, start 0, fraction 0.25 gives 0.25.
     */
    public static float interpolate(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
