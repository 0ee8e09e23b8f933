// Plain stand-in for Google Play Billing internals (consume timeout, shrunk name w2.q_2).
package w2;

import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Tells the listener that consuming a purchase timed out.
 */
public class q_2 implements Runnable {
    private final ConsumeResponseListener listener;
    private final g_2 params;

    public q_2(ConsumeResponseListener listener, g_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(u_2.i, params.a);
    }
}
