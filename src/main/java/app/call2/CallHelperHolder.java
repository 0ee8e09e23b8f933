package app.call2;

import app.analytics.AnalyticsReporter;

/**
 * Process-wide holder for the reporter of call and strategy events.
 */
public class CallHelperHolder {
    public AnalyticsReporter helper = AnalyticsReporter.SingletonHolder.INSTANCE;

    public static class InstanceHolder {
        public static CallHelperHolder INSTANCE = new CallHelperHolder();
    }
}
