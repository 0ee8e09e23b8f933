/*
 * Binds once to warm up the tabs service and unbinds as soon as the session connects.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

/*
 * Warms up the service and unbinds immediately after receiving the connection.
 */
public final class SingleShotConnection extends CustomTabsServiceConnection {
    public final Context context;
    public SingleShotConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void onSessionConnected(ComponentName name,
            ServiceSession session) {
        // A RemoteException from warmup is ignored so that the unbind below still runs and
        // releases the binding.
        try {
            session.session.warmup(0L);
        } catch (RemoteException e) {
        }
        context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }

}
