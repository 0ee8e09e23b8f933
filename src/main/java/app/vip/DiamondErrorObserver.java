/*
 * Marks a load error on the diamond screen: errorState is set to 2 before updateView, so the
 * redraw sees the new state.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.DiamondActivity;
import com.lannelio.woodata.entities.ErrorData;

public class DiamondErrorObserver implements Observer<ErrorData> {

    public final DiamondActivity activity;

    public DiamondErrorObserver(DiamondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ErrorData errorData) {
        activity.errorState = 2;
        activity.updateView();
    }
}
