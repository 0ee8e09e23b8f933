/*
 * On a goods error, sets goodsState to 2 and reapplies view visibility, leaving the rest of the
 * screen state unchanged.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woodata.entities.ErrorData;

public class VipErrorObserver implements Observer<ErrorData> {

    public final VipActivity activity;

    public VipErrorObserver(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ErrorData errorData) {
        activity.goodsState = 2;
        activity.updateVisibility();
    }
}
