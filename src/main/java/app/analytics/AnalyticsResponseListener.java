/*
 * Callback for analytics report requests that leaves both success and failure to the behaviour of
 * HttpResponeListenerImpl, so report outcomes are not acted on here.
 */
package app.analytics;

import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

/**
 * 事件上报响应处理
 *
 */
public class AnalyticsResponseListener extends HttpResponeListenerImpl<Object> {

    public AnalyticsResponseListener(AnalyticsReporter reporter) {
    }

    @Override
    public void onSuccess(String what, Object result) {
        super.onSuccess(what, result);
    }

    @Override
    public void onFailure(String what, int errorCode, Throwable exception) {
        super.onFailure(what, errorCode, exception);
    }
}
