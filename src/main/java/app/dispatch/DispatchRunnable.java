/*
 * Holds the outcome of an HTTP request as a Runnable and delivers it to a HttpResponeListenerImpl2
 * when run. The constructor used fixes caseId: 9 keeps a parsed BaseRe response with its tag, and
 * 10 keeps a tag with an IOException. When the listener is non-null, run() reports success or
 * failure and then calls onFinished. A null listener makes run() do nothing.
 */
package app.dispatch;

import org.greenrobot.eventbus.EventBus;


import com.lannelio.woodata.entities.response.BaseRe;
import com.lannelio.woodata.event.TokenErrorEvent;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl2;

import java.io.IOException;

/** Runs one deferred call; {@code caseId} selects the call and how the three stored objects are used. */
public final class DispatchRunnable implements Runnable {
    /**
     * Either 9 or 10, and it decides how payload and extra are read: for 9 payload is the BaseRe
     * and extra the tag, for 10 payload is the tag and extra the IOException.
     */
    public final int caseId;
    public final Object payload;
    public final Object extra;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 9:
                HttpResponeListenerImpl2 listener = (HttpResponeListenerImpl2)this.target;
                BaseRe re = (BaseRe) this.payload;
                String tag = (String) this.extra;
                if (listener != null) {
                    if (re != null) {
                        // Code 0 gives onSuccess with re.data, and any other code gives onFailure
                        // with re.msg wrapped in a Throwable. Code 1 also posts a TokenErrorEvent
                        // to the default EventBus first; for example, code 1 with msg "x" posts
                        // the event and then calls onFailure(tag, 1, Throwable("x")).
                        if (re.code == 0) {
                            listener.onSuccess(tag, re.data);
                        } else if (re.code == 1) {
                            // token required
                            EventBus.getDefault().post(new TokenErrorEvent());
                            listener.onFailure(tag, re.code, new Throwable(re.msg));
                        } else {
                            listener.onFailure(tag, re.code, new Throwable(re.msg));
                        }
                    } else listener.onFailure(tag, -1, new Throwable("unknown"));
                    // Runs once after whichever callback above fired.
                    listener.onFinished();
                }
                return;
            default:
                HttpResponeListenerImpl2 errorListener = (HttpResponeListenerImpl2)this.target;
                String tag2 = (String) this.payload;
                IOException IOException = (IOException) this.extra;
                if (errorListener != null) {
                    // Uses code -1, the same code as a null response in case 9.
                    errorListener.onFailure(tag2, -1, IOException);
                    errorListener.onFinished();
                }
        }
    }

    // case 9
    public DispatchRunnable(HttpResponeListenerImpl2 l, BaseRe re, String tag) {
        this.caseId = 9;
        this.target = l;
        this.payload = re;
        this.extra = tag;
    }
    // case 10
    public DispatchRunnable(HttpResponeListenerImpl2 l, String tag, IOException e) {
        this.caseId = 10;
        this.target = l;
        this.payload = tag;
        this.extra = e;
    }
}
