/*
 * Entry point for permission requests from a FragmentActivity. The constructor installs a
 * LazyFragmentProvider, so the headless fragment is added only on first use. request wraps the
 * names in a PermissionRequest started by one emission of trigger, and isGranted checks a single
 * permission through the fragment's activity.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

public class PermissionRequester {

    /**
     * A shared marker value used only as the emission that starts a request.
     */
    public static final Object trigger = new Object();

    public FragmentSupplier<PermissionFragment> fragmentSupplier;

    public PermissionRequester(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentSupplier = new LazyFragmentProvider(this, fragmentManager);
    }

    /**
     * Requests the given permissions and emits whether all of them are granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return new PermissionRequest(this, permissions).request(Observable.just(trigger));
    }

    public boolean isGranted(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getFragment may add the fragment first. Without an attached activity no check is
            // possible, so the method throws.
            Activity activity = fragmentSupplier.getFragment().getActivity();
            if (activity == null) {
                throw new IllegalStateException("This fragment must be attached to an activity.");
            }
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        // Always return true for SDK < M, let the system deal with the permissions
        return true;
    }

    @FunctionalInterface
    public interface FragmentSupplier<V> {
        V getFragment();
    }
}
