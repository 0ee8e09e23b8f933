/*
 * Counts a popup down once per Timer tick, doing each step on the popup's handler.
 */
package app.vip;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final PayPopup popup;
    public int secondsLeft = 5;

    public CountdownTask(PayPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        // The Timer calls this on its own thread; posting moves the counter and view update onto
        // the handler's thread.
        popup.handler.post(new Runnable() {
            public void run() {
                // Countdown finished: stop the timer and close the popup
                if (secondsLeft < 0) {
                    popup.timer.cancel();
                    popup.dismiss();
                } else {
                    // Starting at 5, the ticks show 5 down to 0; the seventh tick finds -1 and
                    // closes the popup.
                    popup.updateCountdownText((secondsLeft) + "");
                    secondsLeft--;
                }
            }
        });
    }

}
