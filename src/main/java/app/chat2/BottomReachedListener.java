/*
 * Starts the refresh layout's auto-refresh when scrolling stops with the list at its top, where it
 * can still scroll down but not up. This is the same path a pull-down takes, which loads older
 * messages.
 */
package app.chat2;

import androidx.recyclerview.widget.RecyclerView;

public class BottomReachedListener extends RecyclerView.OnScrollListener {

    public final MessageListPanel panel;

    public BottomReachedListener(MessageListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && panel.panel.messageList.canScrollVertically(1)
                && !panel.panel.messageList.canScrollVertically(-1)) {
            panel.panel.payView.autoRefresh();
        }
    }
}
