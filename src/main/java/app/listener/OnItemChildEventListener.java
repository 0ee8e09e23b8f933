/*
 * Callback for an event on an adapter item's child view, taking a wildcard-typed adapter.
 */
package app.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildEventListener {

    void onItemChildEvent(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
