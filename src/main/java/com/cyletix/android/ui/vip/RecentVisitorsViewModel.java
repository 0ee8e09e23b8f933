package com.cyletix.android.ui.vip;

import android.app.Application;

/**
 * RecentVisitorsActivity's model (found by name): the same visitors as VisitorsViewModel.
 */
public class RecentVisitorsViewModel extends VisitorsViewModel {

    public RecentVisitorsViewModel(Application application) {
        super(application);
    }
}
