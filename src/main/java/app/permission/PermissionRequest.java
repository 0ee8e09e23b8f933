package app.permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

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

    public Observable<Boolean> request(final Observable<Object> trigger) {
        // Null or empty input is rejected before anything is subscribed.
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }
        // Emits the trigger once more only when every permission already has a pending request
        Observable<Object> pending = Observable.just(PermissionRequester.trigger);
        // One permission without a pending subject in the fragment is enough to replace the extra
        // trigger.
        for (String p : permissions) {
            if (!rxPermissions.fragmentSupplier.getFragment().mSubjects.containsKey(p)) {
                pending = Observable.empty();
                break;
            }
        }
        Observable<Permission> results = Observable.merge(trigger, pending)
                .flatMap(new PermissionResultMapper(rxPermissions, permissions), false, Integer.MAX_VALUE);
        // Count and skip are equal, so each list holds exactly one result per permission. With 3
        // permissions and two triggers, results 1 to 3 fill one list and 4 to 6 the next.
        int count = permissions.length;
        // Collects one result per permission into a single list
        return results.buffer(count, count).flatMap(new Function<List<Permission>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(List<Permission> permissions) {
                if (permissions.isEmpty()) {
                    // An empty buffer carries no result, only completion is passed on.
                    return Observable.empty();
                }
                // Return true if all permissions are granted.
                for (Permission p : permissions) {
                    // One denied permission makes the answer false, and the loop stops there.
                    if (!p.granted) {
                        return Observable.just(Boolean.FALSE);
                    }
                }
                return Observable.just(Boolean.TRUE);
            }
        }, false, Integer.MAX_VALUE);
    }
}
