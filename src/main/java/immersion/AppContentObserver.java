/*
 * A single content observer reached through InstanceHolder.instance; onChange calls super and then
 * touches the content resolver only when the public application field has been set.
 */
package immersion;

import android.app.Application;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

public final class AppContentObserver extends ContentObserver {
    
    public static final int defaultValue;
    
    public Application application;
    
    public Boolean enabled = Boolean.FALSE;
    
    static {
        defaultValue = 0;
    }
    
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Application application = this.application;
        if (application != null) {
            application.getContentResolver();
        }
    }
    
    /**
     * The holder class delays construction until first access, and the JVM runs its initialization
     * only once, in a thread-safe way.
     */
    public static class InstanceHolder {
        
        public static final AppContentObserver instance =
              new AppContentObserver();
    }
    
    
    private AppContentObserver() {
        super(new Handler(Looper.getMainLooper()));
    }
    
}
