/*
 * Keeps pending chat callbacks in two nested maps, the outer keyed by a caller key and the inner
 * by a per-request subKey. SendMsgListener and FreeMsgListener look up their entry on each HTTP
 * response, remove it and then invoke it, so after removeCallbacks any later response for that key
 * delivers nothing.
 */
package app.core;

import android.text.TextUtils;

import com.lannelio.woodata.entities.response.FreeMsgNumRe;

import java.util.HashMap;

public class ChatCallbackRegistry {
    public HashMap<Object, HashMap<Object, SendMsgCallback>> sendMsgCallbacks = new HashMap<>();
    public HashMap<Object, HashMap<Object, FreeMsgNumCallback>> freeMsgCallbacks = new HashMap<>();

    private ChatCallbackRegistry() {
    }

    public static interface SendMsgCallback {
        void onResult(boolean canOpenChatPage);

        void onFailure();
    }

    public static interface FreeMsgNumCallback {
        void onSuccess(FreeMsgNumRe freeNum);

        void onFailure();
    }

    public static class RegistryHolder {
        /**
         * Created eagerly when the holder class loads, and the private constructor leaves this as
         * the only instance.
         */
        public static ChatCallbackRegistry instance = new ChatCallbackRegistry();
    }

    public void removeCallbacks(String key) {
        if (!TextUtils.isEmpty(key)) {
            HashMap<Object, ChatCallbackRegistry.SendMsgCallback> map = sendMsgCallbacks.get(key);
            if (map != null) {
                map.clear();
            }
            sendMsgCallbacks.remove(key);

            HashMap<Object, ChatCallbackRegistry.FreeMsgNumCallback> map2 = freeMsgCallbacks.get(key);
            if (map2 != null) {
                map2.clear();
            }
            freeMsgCallbacks.remove(key);
        }
    }
}
