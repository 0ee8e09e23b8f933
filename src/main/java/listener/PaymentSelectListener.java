package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import pay.google.PaymentDialog;

/**
 * Selects the tapped pay type of a PaymentDialog; its pay button uses the selected one.
 */
public class PaymentSelectListener implements OnItemClickListener {
    public final PaymentDialog dialog;

    public PaymentSelectListener(PaymentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        dialog.adapter.selectedPosition = position;
        dialog.adapter.notifyDataSetChanged();
    }
}
