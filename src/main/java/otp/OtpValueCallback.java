/*
 * Receives a WebView ValueCallback result and casts it to String without keeping it; the manager
 * argument is not stored.
 */
package otp;

import android.webkit.ValueCallback;

public class OtpValueCallback implements ValueCallback {
    public OtpValueCallback(OtpManager ignoredManager) {}

    @Override
    public void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
