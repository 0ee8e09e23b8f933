package app.permission;

import da.g_2;

import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.util.ArrayListSupplier;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import oa.h_2;

/**
 * Turns one request for a group of permissions into a single true or false answer.
 */
public class PermissionRequest {
    public final PermissionRequester rxPermissions;
    public final String[] permissions;

    public PermissionRequest(PermissionRequester rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    public g_2<Boolean> request(final da.e_2<Object> trigger) {
        // Null or empty input is rejected before anything is subscribed.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        // Emits the trigger once more only when every permission already has a pending request
        da.e_2 pending = new ObservableJust<>(PermissionRequester.trigger);
        // One permission without a pending subject in the fragment is enough to replace the extra
        // trigger.
        for (String p : permissions) {
            if (!rxPermissions.fragmentSupplier.getFragment().mSubjects.containsKey(p)) {
                pending = oa.f_2.a;
                break;
            }
        }
        g_2[] sources = {trigger, pending};
        da.e_2 results = new h_2<>(sources)
                .e(ja.a_2.a, false, 2)
                .e(new PermissionResultMapper(rxPermissions, permissions), false, Integer.MAX_VALUE);
        // Count and skip are equal, so each list holds exactly one result per permission. With 3
        // permissions and two triggers, results 1 to 3 fill one list and 4 to 6 the next.
        int count = permissions.length;
        Callable callable = ArrayListSupplier.asCallable();
        ja.b_2.a(count, "count");
        ja.b_2.a(count, "skip");
        Objects.requireNonNull(callable, "bufferSupplier is null");
        // Collects one result per permission into a single list
        return new oa.b_2<>(results, count, count, callable).e(new ha.f_2() {
            @Override
            public Object apply(Object o) {
                List<Permission> permissions = (List<Permission>) o;
                if (permissions.isEmpty()) {
                    // An empty buffer carries no result, only completion is passed on.
                    return oa.f_2.a;
                }
                // Return true if all permissions are granted.
                for (Permission p : permissions) {
                    // One denied permission makes the answer false, and the loop stops there.
                    if (!p.granted) {
                        return da.e_2.f(Boolean.FALSE);
                    }
                }
                return da.e_2.f(Boolean.TRUE);
            }
        }, false, Integer.MAX_VALUE);
    }
}
