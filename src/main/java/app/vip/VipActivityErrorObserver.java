/*
 * On a pay list error, sets the activity's payListState to 2 and reapplies view visibility through
 * updateVisibility.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.VipActivity;
import com.lannelio.woodata.entities.ErrorData;

public class VipActivityErrorObserver implements Observer<ErrorData> {

    public final VipActivity activity;

    public VipActivityErrorObserver(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ErrorData errorData) {
        activity.payListState = 2;
        activity.updateVisibility();
    }
}
