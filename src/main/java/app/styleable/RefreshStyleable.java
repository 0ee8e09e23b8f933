/*
 * Holds a styleable attribute array and the index of each attribute within it, so
 * BallPulseFooter_srlNormalColor = 2 selects the array's third entry.
 */
package app.styleable;

public final class RefreshStyleable {

    public static final int BallPulseFooter_srlAnimatingColor = 0;

    public static final int BallPulseFooter_srlClassicsSpinnerStyle = 1;

    public static final int BallPulseFooter_srlNormalColor = 2;

    public static final int[] BallPulseFooter = new int[]{
            2130969565,
            2130969566,
            2130969607
    };
}
