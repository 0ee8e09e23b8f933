/*
 * Click listener for a chat bubble that forwards each click to its message holder's onItemClick;
 * the adapter argument is accepted but never stored.
 */
package app.chat;

import android.view.View;

import com.lannelio.woochat.chat.atcholder.viewholder.MsgViewHolderBase;

public class BubbleClickListener implements View.OnClickListener {
    public final MsgViewHolderBase viewHolder;

    public BubbleClickListener(MsgAdapter adapter, MsgViewHolderBase viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        viewHolder.onItemClick();
    }
}
