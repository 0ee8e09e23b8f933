/*
 * Hides the message sender's loading indicator as soon as the list is dragged or settling, that
 * is, on any scroll state other than idle.
 */
package app.chat2;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollStateListener extends RecyclerView.OnScrollListener {

    public final MessageListPanel panel;

    public ScrollStateListener(MessageListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            panel.session.messageSender.hideLoading();
        }
    }
}
