/*
 * Keeps a periodic heartbeat request going while a user is logged in. start creates a
 * single-thread scheduled executor that runs HeartbeatTask. The executor field doubles as the
 * running flag. LogoutHelper shuts the executor down and sets the field to null, so a later start
 * can schedule again.
 */
package app.util;

import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.woodata.local.KeyValueData;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.network.ApiClient;
import logging.AppLogger;

public class HeartbeatManager {

    public class HeartbeatTask implements Runnable {
        @Override
        public void run() {
            String loginToken = KeyValueData.getInstance().getLoginToken();
            // With no login token this tick sends nothing, but the schedule keeps running, so
            // heartbeats resume on the first tick after a login.
            if ("".equals(loginToken))
                return;
            HashMap<String, Object> map = new HashMap<>();
            map.put("packetInterval", 60);
            ApiClient apiClient = ApiClient.Holder.instance;
            apiClient.factory.requestWithoutLifecycle("/nEQnMeiNtM1y7mLEbqi6mw==/iJFk2VuiCuZpsqyAYn9L5g==", map, Object.class, new HttpResponeListenerImpl<Object>() {
                @Override
                public void onSuccess(String url, Object object) {
                    AppLogger.log("IntervalHeartManager", "---");
                }
            });
        }
    }

    public ScheduledThreadPoolExecutor executor;

    /**
     * Posts the heartbeat now and then every 60 seconds (the packetInterval it reports) until
     * LogoutHelper shuts the executor down. A second call while running does nothing.
     */
    public synchronized void start() {
        if (executor == null) {
            executor = new ScheduledThreadPoolExecutor(1);
            // With one thread and a fixed rate, runs never overlap. If a run throws, the executor
            // suppresses all later runs.
            executor.scheduleAtFixedRate(new HeartbeatTask(), 0, 60, TimeUnit.SECONDS);
        }
    }

    public static class SingletonHolder {
        public static HeartbeatManager instance = new HeartbeatManager();
    }

}
