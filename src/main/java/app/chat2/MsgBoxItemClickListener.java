/*
 * Forwards a tap on a child view of a message-box row to the fragment's unreadListener as that
 * row's MsgBoxBean, looked up by adapter position; with no listener set, the tap is ignored.
 */
package app.chat2;

import android.view.View;

import app.listener.OnItemChildEventListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannelio.woochat.entities.MsgBoxBean;

public class MsgBoxItemClickListener implements OnItemChildEventListener {
    public final MsgBoxFragment owner;

    public MsgBoxItemClickListener(MsgBoxFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemChildEvent(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MsgBoxFragment fragment = owner;
        if (fragment.unreadListener != null) {
            fragment.unreadListener.onItemUpdated((MsgBoxBean) fragment.adapter.getData().get(position));
        }
    }
}
