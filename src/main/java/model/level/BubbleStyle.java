/*
 * Fixed bubble layout options, each pairing whether an avatar shows with whether the bubble aligns
 * to the start.
 */
package model.level;

public class BubbleStyle {
    public static final BubbleStyle DEFAULT = new BubbleStyle(0, true, false),
            DISABLED = new BubbleStyle(2, false, false),
            ENABLED_LEFT = new BubbleStyle(3, true, false),
            ENABLED_RIGHT = new BubbleStyle(4, true, false);


    /**
     * Position i holds the style built with ordinal i, from 0 to 4; index 1 is the only style with
     * alignStart true and has no named constant.
     */
    public static final BubbleStyle VALUES[] = {
            DEFAULT,
            new BubbleStyle(1, true, true),
            DISABLED,
            ENABLED_LEFT,
            ENABLED_RIGHT
    };

    public final boolean showAvatar;
    public final boolean alignStart;

    public BubbleStyle(int ordinal, boolean showAvatar, boolean leftAligned) {
        this.showAvatar = showAvatar;
        this.alignStart = leftAligned;
    }
}
