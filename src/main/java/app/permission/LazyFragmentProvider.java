/*
 * Supplies the headless permission fragment on demand. The first getFragment call reuses a
 * fragment already registered under tag "e" or adds a new one, then caches it so later calls
 * return that same instance. The check and creation happen inside a lock on the provider.
 */
package app.permission;

import androidx.fragment.app.FragmentManager;

public class LazyFragmentProvider implements PermissionRequester.FragmentSupplier<PermissionFragment> {

    public final PermissionRequester rxPermissions;
    public final FragmentManager fragmentManager;

    public PermissionFragment fragment;

    public LazyFragmentProvider(PermissionRequester rxPermissions, FragmentManager fragmentManager) {
        this.rxPermissions = rxPermissions;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public PermissionFragment getFragment() {
        synchronized (this) {
            if (fragment == null) {
                // Looking up the tag first lets a fragment the manager already holds be reused, so
                // a second one is not added under the same tag.
                PermissionFragment found = (PermissionFragment) fragmentManager.findFragmentByTag("e");
                if (found == null) {
                    found = new PermissionFragment();
                    // Adds the headless fragment under its tag and commits the transaction
                    fragmentManager.beginTransaction().add(found, "e").commitNow();
                }
                // Cached for the provider's lifetime. Later calls skip the manager even if the
                // fragment has since been removed from it.
                fragment = found;
            }

            return fragment;
        }
    }
}
