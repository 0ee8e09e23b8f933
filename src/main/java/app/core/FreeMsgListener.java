/*
 * Delivers a free-message-count response to the FreeMsgNumCallback registered in
 * ChatCallbackRegistry under key and subKey.
 */
package app.core;

import com.lannelio.woodata.entities.response.FreeMsgNumRe;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class FreeMsgListener extends HttpResponeListenerImpl {
    public final ChatCallbackRegistry manager;
    public final Object key;
    public final Object subKey;

    public FreeMsgListener(ChatCallbackRegistry manager, Object key, Object subKey) {
        this.manager = manager;
        this.key = key;
        this.subKey = subKey;
    }

    @Override
    public void onFailure(String url, int errorNo, Throwable error) {
        // Any level may be missing once removeCallbacks has run or an earlier response has taken
        // the entry; removing before invoking makes the callback fire at most once per
        // registration.
        if (manager.freeMsgCallbacks != null && manager.freeMsgCallbacks.get(key) != null && manager.freeMsgCallbacks.get(key).get(subKey) != null) {
            manager.freeMsgCallbacks.get(key).remove(subKey).onFailure();
        }
    }

    @Override
    public void onSuccess(String url, Object data) {
        // The response object is handed to onSuccess as is.
        FreeMsgNumRe rs = (FreeMsgNumRe) data;
        if (manager.freeMsgCallbacks != null && manager.freeMsgCallbacks.get(key) != null && manager.freeMsgCallbacks.get(key).get(subKey) != null) {
            manager.freeMsgCallbacks.get(key).remove(subKey).onSuccess(rs);
        }
    }
}
