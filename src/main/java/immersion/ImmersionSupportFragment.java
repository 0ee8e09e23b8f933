/*
 * Does the same lifecycle forwarding as ImmersionFragment, but extends the AndroidX Fragment,
 * which is the type RequestManagerRetriever creates and commits. Each callback calls super first
 * and does nothing while immersionDelegate is null.
 */
package immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class ImmersionSupportFragment extends Fragment {
    
    public ImmersionDelegate immersionDelegate;
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (immersionDelegate != null) {
            // Local copy of the field, read once for the checks that follow.
            final ImmersionDelegate immersionDelegate =
                  this.immersionDelegate;
            getResources().getConfiguration();
            ImmersionConfig config = immersionDelegate.config;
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
            // Once the delegate is dropped after onDestroy, a resume or configuration change that
            // arrives later is ignored.
            immersionDelegate = null;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (this.immersionDelegate != null) {
            this.immersionDelegate.onResume();
        }
    }
    
}
