/*
 * Copies four view ids from the generated R.id class into static fields. Because a static block
 * assigns them, they are not compile-time constants and are read from R.id when the class loads.
 */
package immersion;

public final class ResourceIds {
    public static final int action_bar_container;
    public static final int immersion_fits_layout_overlap;
    public static final int immersion_navigation_bar_view;
    public static final int immersion_status_bar_view;
    static {
        action_bar_container = R.id.action_bar_container;
        immersion_fits_layout_overlap = R.id.immersion_fits_layout_overlap;
        immersion_navigation_bar_view = R.id.immersion_navigation_bar_view;
        immersion_status_bar_view = R.id.immersion_status_bar_view;
    }
    
}
