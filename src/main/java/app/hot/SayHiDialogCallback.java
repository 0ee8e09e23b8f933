/*
 * Completes a batch greeting dialog once the VIP status check returns. setSayHiSent is given true
 * only on a success whose second argument is 1; any other value or a failure gives false, and
 * onFinished runs in both cases.
 */
package app.hot;

import androidx.annotation.Nullable;

import app.core.VipManager;
import dialog.BatchSayHiDialog;

public class SayHiDialogCallback implements VipManager.VipCallback {

    public final BatchSayHiDialog dialog;

    public SayHiDialogCallback(PopularFragment fragment, BatchSayHiDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess3(@Nullable Object arg0, int arg1) {
        dialog.setSayHiSent(arg1 == 1);
        dialog.onFinished();
    }

    @Override
    public void onFailure3(@Nullable Object arg0) {
        dialog.setSayHiSent(false);
        dialog.onFinished();
    }

}
