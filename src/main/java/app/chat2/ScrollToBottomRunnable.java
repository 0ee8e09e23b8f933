/*
 * Wraps the panel's scrollToBottom in a Runnable so it can be posted to a handler and run later.
 */
package app.chat2;

public class ScrollToBottomRunnable implements Runnable {

    public final MessageListPanel panel;

    public ScrollToBottomRunnable(MessageListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.scrollToBottom();
    }
}
