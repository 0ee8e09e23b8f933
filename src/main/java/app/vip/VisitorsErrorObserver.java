/*
 * When loading visitors fails, this switches the visitors page to state 2; the ErrorData is not
 * read, so every error leads to the same page state.
 */
package app.vip;

import androidx.lifecycle.Observer;

import com.cyletix.android.ui.vip.VisitorsActivity;
import com.lannelio.woodata.entities.ErrorData;

public class VisitorsErrorObserver implements Observer<ErrorData> {
    public final VisitorsActivity activity;

    public VisitorsErrorObserver(VisitorsActivity visitorsActivity) {
        this.activity = visitorsActivity;
    }

    @Override
    public final void onChanged(ErrorData errorData) {
        VisitorsActivity visitorsActivity = this.activity;
        visitorsActivity.showPageState(2);
    }
}
