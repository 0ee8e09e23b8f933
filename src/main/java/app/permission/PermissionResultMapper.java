/*
 * Turns one trigger emission into one Permission per requested name, in input order. Names already
 * granted and names revoked by policy resolve at once. Every other name waits on the fragment's
 * PublishSubject for that name, reusing one that is already pending or creating a new one. Names
 * that got a new subject are sent to the system in one requestPermissions call, and the per-name
 * sources are then concatenated into a single stream.
 */
package app.permission;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class PermissionResultMapper implements Function<Object, ObservableSource<Permission>> {

    public final PermissionRequester rxPermissions;
    public final String[] permissions;

    public PermissionResultMapper(PermissionRequester rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Permission> apply(Object o) {
        // One source per input name, in input order; concat later relies on this order.
        ArrayList<Observable<Permission>> list = new ArrayList<>(permissions.length);
        // Collects only the names that had no pending subject, so names already waiting are not
        // asked for a second time.
        ArrayList<String> unrequestedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (rxPermissions.isGranted(permission)) {
                // A granted name is reported at once, with no rationale flag.
                list.add(Observable.just(new Permission(permission, true, false)));
            } else {
                boolean revokedByPolicy;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Fragment fragment = rxPermissions.fragmentSupplier.getFragment();
                    Activity activity = fragment.getActivity();
                    if (activity == null) {
                        throw new IllegalStateException("This fragment must be attached to an activity.");
                    }
                    // This check exists from API 23 on. A name revoked by policy is reported as
                    // denied with no rationale and is not sent to the system.
                    revokedByPolicy = activity.getPackageManager()
                            .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName());
                } else {
                    revokedByPolicy = false;
                }
                if (revokedByPolicy) {
                    list.add(Observable.just(new Permission(permission, false, false)));
                } else {
                    // Reuse a pending request, or open a new one
                    PublishSubject<Permission> subject = rxPermissions.fragmentSupplier.getFragment().mSubjects.get(permission);
                    if (subject == null) {
                        unrequestedPermissions.add(permission);
                        // The subject is put in the map before requestPermissions is called, so
                        // the fragment's result callback can find it.
                        subject = PublishSubject.create();
                        rxPermissions.fragmentSupplier.getFragment().mSubjects.put(permission, subject);
                    }
                    list.add(subject);
                }
            }
        }
        // For example, with CAMERA granted and RECORD_AUDIO neither granted nor pending, list
        // holds an immediate CAMERA result followed by a new subject, and toRequest holds only
        // RECORD_AUDIO.
        if (!unrequestedPermissions.isEmpty()) {
            String[] toRequest = unrequestedPermissions.toArray(new String[unrequestedPermissions.size()]);
            TextUtils.join(", ", toRequest);
            // 42 is the request code that PermissionFragment waits for
            rxPermissions.fragmentSupplier.getFragment().requestPermissions(toRequest, 42);
        }
        // The results come in the order of the input array; an error from any source ends the
        // combined stream at once.
        return Observable.concat(Observable.fromIterable(list));
    }
}
