/*
 * Runnable posted on the main-thread handler that calls onFailure on every PayCallback registered
 * with the given GooglePayUtils.
 */
package pay.google;

public class NotifyFailureTask implements Runnable{
    public final GooglePayUtils utils;
    public NotifyFailureTask(GooglePayUtils utils){
        this.utils=utils;
    }
    @Override
    public void run() {
        for (GooglePayUtils.PayCallback callback:utils.callbacks){
            callback.onFailure();
        }
    }
}
