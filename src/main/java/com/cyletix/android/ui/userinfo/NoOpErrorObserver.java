/*
 * Accepts ErrorData values and ignores them after the cast. The constructor's activity argument is
 * discarded.
 */
package com.cyletix.android.ui.userinfo;

import androidx.lifecycle.Observer;

import com.lannelio.woodata.entities.ErrorData;

public class NoOpErrorObserver implements Observer {
    public NoOpErrorObserver(ItInfoActivity activity) {
    }

    @Override
    public void onChanged(Object value) {
        ErrorData errorData = (ErrorData) value;
    }
}
