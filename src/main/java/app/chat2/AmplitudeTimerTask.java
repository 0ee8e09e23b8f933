/*
 * On each Timer tick, posts an empty message to the panel's amplitudeHandler, which then redraws
 * the volume bars.
 */
package app.chat2;

import java.util.TimerTask;

public class AmplitudeTimerTask extends TimerTask  {
     public final ChatInputPanel owner;

     public AmplitudeTimerTask(ChatInputPanel owner) {
         this.owner = owner;
     }

    @Override
    public void run() {
        this.owner.amplitudeHandler.sendEmptyMessage(0);
    }
}
