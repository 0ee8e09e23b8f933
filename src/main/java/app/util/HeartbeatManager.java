package app.util;

import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.woodata.local.KeyValueData;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import app.network.ApiClient;
import logging.AppLogger;

public class HeartbeatManager {

    public class HeartbeatTask implements Runnable {
        @Override
        public void run() {
            String loginToken = KeyValueData.getInstance().getLoginToken();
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


    public static class SingletonHolder {
        public static HeartbeatManager instance = new HeartbeatManager();
    }

}
