/*
 * Value object for one permission result, made of its name, whether it was granted and whether a
 * rationale should be shown. equals and hashCode use all three fields, so two results for the same
 * name differ if either flag differs. Both call methods on name and so need a non-null name.
 */
package app.permission;

/**
 * 权限请求的返回结果。
 */

public class Permission {
    // 权限的名称。
    public final String name;

    // 是否已授予此权限。
    public final boolean granted;

    // 是否应在下次询问权限时向用户显示权限说明。
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes keeps a subclass instance from ever being equal to a Permission.
        if (o == null || Permission.class != o.getClass()) return false;
        Permission that = (Permission) o;
        return granted == that.granted &&
                shouldShowRequestPermissionRationale == that.shouldShowRequestPermissionRationale &&
                name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Each flag adds 1 or 0 after a multiply by 31. For name hash h, granted true and
        // rationale false, the result is (31*h + 1) * 31 + 0.
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRequestPermissionRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "name='" + name + '\'' +
                ", granted=" + granted +
                ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale +
                '}';
    }
}
