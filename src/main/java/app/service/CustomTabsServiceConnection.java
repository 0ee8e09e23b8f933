/*
 * Turns the raw binder delivered by bindService into a TabsService and hands it, wrapped together
 * with the component name, to onSessionConnected. An in-process object is used directly when
 * queryLocalInterface finds one; otherwise a Proxy carries the calls across processes. A null
 * binder yields a session that wraps null.
 */
package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.customtabs.TabsService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        TabsService session;
        if (service == null) {
            session = null;
        } else {
            IInterface localInterface = service.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            session = localInterface instanceof TabsService
                    ? (TabsService) localInterface
                    : new TabsService.Stub.Proxy(service);
        }
        onSessionConnected(name, new ServiceSession(session, name) {

        });
    }

    public abstract void onSessionConnected(ComponentName name,
            ServiceSession session);
}
