/*
 * When diamond loading reports an error, this ends the activity's loading state; the ErrorData is
 * not read, so every failure is handled the same way.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.DiamondActivity;
import com.lannelio.woodata.entities.ErrorData;

public class DiamondLoadErrorObserver implements Observer<ErrorData> {
    public final DiamondActivity activity;

    public DiamondLoadErrorObserver(DiamondActivity diamondActivity) {
        this.activity = diamondActivity;
    }

    @Override
    public final void onChanged(ErrorData errorData) {
        DiamondActivity diamondActivity = this.activity;
        diamondActivity.hideLoading();
    }
}
