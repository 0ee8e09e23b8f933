/*
 * Runnable posted on the main-thread handler that passes one server reply to onSuccess of each
 * PayCallback, in list order. The list is read when the task runs, so callbacks added before then
 * are included.
 */
package pay.google;

import com.lannelio.woodata.entities.response.GoogleRe;

public class NotifySuccessTask implements Runnable{
    public final GooglePayUtils utils;
    public final GoogleRe result;
    public NotifySuccessTask(GooglePayUtils utils,GoogleRe GoogleRe){
        this.utils=utils;
        this.result=GoogleRe;
    }
    @Override
    public void run() {
        for (GooglePayUtils.PayCallback callback:utils.callbacks){
            callback.onSuccess(result);
        }
    }
}
