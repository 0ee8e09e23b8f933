package vip;

/**
 * One VIP privilege row: icon, title and the line under it.
 */
public class PrivilegeItem {
    public final int iconRes;
    public final String title;
    public final String deputyTitle;

    public PrivilegeItem(int iconRes, String title, String deputyTitle) {
        this.iconRes = iconRes;
        this.title = title;
        this.deputyTitle = deputyTitle;
    }
}
