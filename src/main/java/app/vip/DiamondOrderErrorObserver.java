/*
 * Marks an order-side error: sets diamondStatus to 2 and hasDiamonds to -1, a value
 * DiamondActionObserver never sets, then redraws through updateView.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.DiamondActivity;
import com.lannelio.woodata.entities.ErrorData;

public class DiamondOrderErrorObserver implements Observer<ErrorData> {

    public final DiamondActivity activity;

    public DiamondOrderErrorObserver(DiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ErrorData errorData) {
        activity.diamondStatus = 2;
        activity.hasDiamonds = -1;
        activity.updateView();
    }
}
