package app.chat;

import android.view.View;

/**
 * Forwards a bubble tap to the holder bound for that row.
 */
public class BubbleClickListener implements View.OnClickListener {
    public final MsgViewHolderBase2 viewHolder;

    public BubbleClickListener(MsgAdapter adapter, MsgViewHolderBase2 viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        viewHolder.onItemClick();
    }
}
