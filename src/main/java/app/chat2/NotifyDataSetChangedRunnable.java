/*
 * Redraws every row of the panel's adapter, packaged as a Runnable so it can be posted to a
 * Handler.
 */
package app.chat2;

public class NotifyDataSetChangedRunnable implements Runnable {

    public final MessageListPanel panel;

    public NotifyDataSetChangedRunnable(MessageListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.adapter.notifyDataSetChanged();
    }
}
