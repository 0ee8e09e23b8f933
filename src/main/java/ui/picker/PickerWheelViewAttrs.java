/*
 * Holds a seven-entry int array and seven index constants, 0 to 6, each naming one position in it;
 * pickerview_wheelview_textSize, for example, selects pickerview[6], the last entry. Reordering or
 * inserting array entries changes which value each index picks.
 */
package ui.picker;

public final class PickerWheelViewAttrs {
    public static final int[] pickerview = { 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862 };
    public static final int pickerview_wheelview_dividerColor = 0;
    public static final int pickerview_wheelview_dividerWidth = 1;
    public static final int pickerview_wheelview_gravity = 2;
    public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
    public static final int pickerview_wheelview_textColorCenter = 4;
    public static final int pickerview_wheelview_textColorOut = 5;
    public static final int pickerview_wheelview_textSize = 6;
}
