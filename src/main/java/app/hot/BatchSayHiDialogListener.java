/*
 * Handles the confirm button of the batch greeting dialog. When batch greeting is enabled, it
 * collects the header users' ids and sends one batch request; BatchSayHiCallback reports the
 * result back to the view model along with the typed text. Otherwise it records an analytics
 * source and opens the VIP page. In both cases the dialog is dismissed afterwards.
 */
package app.hot;

import android.text.TextUtils;

import app.analytics.AnalyticsReporter;
import dialog.BatchSayHiDialog;
import app.network.ApiClient;

import com.cyletix.android.ui.prevalent.PrevalentViewModel;
import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.BatchSayHiReq;

import java.util.ArrayList;

public class BatchSayHiDialogListener implements BatchSayHiDialog.Callback {

    public final PopularFragment fragment;
    public final BatchSayHiDialog dialog;

    public BatchSayHiDialogListener(PopularFragment fragment, BatchSayHiDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String text, boolean enableMassHi) {
        if (enableMassHi) {
            ArrayList<String> ids = new ArrayList<>();
            // Users with an empty userStringId are skipped, so the request can carry an empty list
            // if no header user has one.
            for (UserBean userBean : fragment.hotHeaderAdapter.getData()) {
                if (!TextUtils.isEmpty(userBean.userStringId)) {
                    ids.add(userBean.userStringId);
                }
            }

            PrevalentViewModel model = fragment.viewModel;
            BatchSayHiReq req = new BatchSayHiReq(ids);
            // The callback receives the typed text rather than the ids, so the success observer
            // can send that text to each header user.
            ApiClient.Holder.instance.factory.requestWithoutLifecycle("/WGmq9Vu1s_lCuLgGgjWEEw==/B1LRbN7JwSjU5_WDvvigeQZYuSrjYxOcnYepCOcSx7o=",
                    req, Object.class, new BatchSayHiCallback(model, text));
        } else {
            AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "hot_hi_many";
            VipActivity.start(fragment.getContext());
        }

        // Runs after either branch, so the dialog closes whether a request was sent or the VIP
        // page was opened.
        dialog.alertDialog.dismiss();
    }

}
