/*
 * Relays the outcome of one batch greeting request to PrevalentViewModel by posting the stored
 * string to either the success or the error LiveData.
 */
package app.hot;

import com.cyletix.android.ui.prevalent.PrevalentViewModel;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

public class BatchSayHiCallback extends HttpResponeListenerImpl<Object> {

    public final PrevalentViewModel model;
    /**
     * BatchSayHiDialogListener passes the dialog's typed text here, and the success observer in
     * PopularFragment sends it as the greeting.
     */
    public final String userStringIds;

    public BatchSayHiCallback(PrevalentViewModel model, String userStringIds) {
        this.model = model;
        this.userStringIds = userStringIds;
    }

    @Override
    public void onFailure(String s, int i, Throwable throwable) {
        // LiveData.setValue must run on the main thread, so these callbacks have to be delivered
        // there.
        model.batchSayHiErrorLiveData.setValue(userStringIds);
    }

    @Override
    public void onSuccess(String s, Object args) {
        model.batchSayHiSuccessLiveData.setValue(userStringIds);
    }
}
