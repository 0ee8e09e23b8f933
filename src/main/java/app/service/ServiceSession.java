package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.customtabs.TabsService;

/**
 * Holds the TabsService implementation and ComponentName of a connected service.
 */
public class ServiceSession {
    public final TabsService session;
    public final ComponentName componentName;

    public ServiceSession(TabsService session, ComponentName componentName) {
        this.session = session;
        this.componentName = componentName;
    }

    /**
     * Attempts to connect to a service, and sets up asynchronous handling of the connection.
     *
     * @param context {@link android.content.Context} to use.
     * @param packageName The package name of the service to bind to.
     * @param connection {@link CustomTabsServiceConnection} receiving the connected session.
     * @return Whether the binding was successful.
     */
    public static boolean bindService(Context context, String packageName,
            CustomTabsServiceConnection connection) {
        // The action of Custom Tabs services. A package name, when given, limits the binding to
        // that package.
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) intent.setPackage(packageName);
        // BIND_AUTO_CREATE starts the service if it is not running. BIND_WAIVE_PRIORITY keeps the
        // binding from raising the service process's priority.
        int flags = Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY;
        // True means only that binding was requested. The session arrives later through the
        // connection.
        return context.bindService(intent, connection, flags);
    }
}
