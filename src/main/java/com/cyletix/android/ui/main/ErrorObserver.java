/*
 * Casts each observed value to ErrorData and does nothing further; a value of any other type
 * throws ClassCastException.
 */
package com.cyletix.android.ui.main;

import com.lannelio.woodata.entities.ErrorData;

public class ErrorObserver implements androidx.lifecycle.Observer {

    public ErrorObserver(MainActivity mainActivity) {
    }

    @Override
    public void onChanged(Object errorData) {
        ErrorData data = (ErrorData) errorData;
    }
}
