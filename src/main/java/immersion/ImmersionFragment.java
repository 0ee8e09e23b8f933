/*
 * A headless platform Fragment that passes its lifecycle callbacks to an attached
 * ImmersionDelegate, so the delegate follows the host's resume, configuration changes and destroy.
 * Each callback calls super first and then does nothing while immersionDelegate is null.
 */
package immersion;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Objects;

public final class ImmersionFragment extends Fragment {
    
    public ImmersionDelegate immersionDelegate;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (immersionDelegate != null) {
            getResources().getConfiguration();
            ImmersionConfig config = immersionDelegate.config;
            // An initialized config must carry params; if it does not, requireNonNull throws
            // NullPointerException.
            if (config != null && config.initialized) {
                Objects.requireNonNull(config.params);
            }
        }
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (immersionDelegate != null) {
            immersionDelegate.onConfigurationChanged(newConfig);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionDelegate != null) {
            immersionDelegate.onDestroy();
            // Clearing the reference after onDestroy keeps later callbacks from reaching the
            // destroyed delegate.
            immersionDelegate = null;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (immersionDelegate != null) {
            immersionDelegate.onResume();
        }
    }
    
}
