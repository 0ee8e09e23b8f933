/*
 * Refreshes one adapter row when posted to the panel's handler. Negative positions, such as -1
 * from a failed uuid lookup, are ignored.
 */
package app.chat2;

public class ItemChangedRunnable implements Runnable {

    public final MessageListPanel panel;

    public final int position;

    public ItemChangedRunnable(MessageListPanel panel, int position) {
        this.panel = panel;

        this.position = position;
    }

    @Override
    public void run() {
        if (position < 0) {
            return;
        }
        panel.adapter.notifyItemChanged(position);
    }
}
