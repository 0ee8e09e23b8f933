package app.call2;

/**
 * What TokenListener joins with once the RTC token has arrived; SwCallHelper.JoinCallback is the
 * one kind.
 */
public interface TokenCallback {
}
