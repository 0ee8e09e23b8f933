/*
 * Sends a gift request to a fixed endpoint and hands the one reply back to the caller's
 * SendGiftCallback. Each send files its callback under the caller's key and a fresh token. The
 * response listener removes that entry before invoking it, so a callback fires at most once, and
 * cancel(key) drops all pending callbacks for that key so their replies are ignored. A single
 * instance is reached through GiftSenderHolder.instance.
 */
package app.core;

import android.text.TextUtils;

import com.lannelio.woodata.entities.request.SendGiftReq;
import com.lannelio.woodata.entities.response.SendGiftRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import logging.AppLogger;
import app.network.ApiClient;

import java.util.HashMap;

public class GiftSender {
    public HashMap<Object, HashMap<Object, Object>> requests = new HashMap<>();
    /**
     * The outer key is the caller's key and the inner key is a per-call token, so several sends
     * under one key can wait side by side.
     */
    public HashMap<Object, HashMap<Object, SendGiftCallback>> callbacks = new HashMap<>();

    private GiftSender() {
    }

    public static class GiftSenderHolder{
        public static GiftSender instance = new GiftSender();
    }

    /**
     * A null or empty key does nothing. The lookup uses String equality, so an entry stored under
     * a non-String key in sendGift is never cleared here.
     */
    public void cancel(String key) {
        if(!TextUtils.isEmpty(key)) {
            HashMap<Object, Object> rs = requests.get(key);
            if(rs != null) {
                rs.clear();
            }
            requests.remove(key);

            HashMap<Object, SendGiftCallback> cs = callbacks.get(key);
            if(cs != null) {
                cs.clear();
            }
            callbacks.remove(key);
        }
    }

    public void sendGift(Object key, SendGiftReq req, SendGiftCallback callback){
        // A plain Object compares by identity, so this token matches only this call's callback.
        final Object token = new Object();

        HashMap<Object, SendGiftCallback> cs = callbacks.get(key);
        if(cs == null) {
            cs = new HashMap<Object, SendGiftCallback>();
            callbacks.put(key, cs);
        }
        cs.put(token, callback);


        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/x3L6n_NEc4iuPsPGQilT1g==/HQGRwN2obPHVwv71M9MqvA==", req, SendGiftRe.class, new HttpResponeListenerImpl(){
            @Override
            public void onSuccess(String url, Object data) {
                SendGiftRe re = (SendGiftRe) data;
                AppLogger.log("sendGift=",""+re);
                // If cancel ran first, or the entry was already taken, the reply is dropped.
                // Otherwise remove unregisters the callback and returns it for this one
                // invocation.
                if (callbacks != null && callbacks.get(key) != null && callbacks.get(key).get(token) != null) {
                    callbacks.get(key).remove(token).onSendSuccess(re);
                }
            }

            @Override
            public void onFailure(String url, int statusCode, Throwable t) {
                if (callbacks != null && callbacks.get(key) != null && callbacks.get(key).get(token) != null) {
                    callbacks.get(key).remove(token).onSendFail(statusCode,t);
                }
            }
        });

    }

    public interface SendGiftCallback {
        public void onSendFail(int statusCode, Throwable t);

        public void onSendSuccess(SendGiftRe re);
    }
}
