/*
 * Fixed int constants named after picker top bar text sizes, height and padding; being
 * compile-time constants, their values are inlined into callers, so changing one needs the users
 * recompiled.
 */
package ui.picker;

public final class PickerTopBarDimens {
    public static final int pickerview_textsize = 2131165637;
    public static final int pickerview_topbar_btn_textsize = 2131165638;
    public static final int pickerview_topbar_height= 2131165639;
    public static final int pickerview_topbar_padding = 2131165640;
    public static final int pickerview_topbar_title_textsize = 2131165641;
}
