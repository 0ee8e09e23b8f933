/*
 * On each touch-down, switches the chat input panel into input mode, then returns false so the
 * view still handles the touch itself.
 */
package app.chat2;

import android.view.MotionEvent;
import android.view.View;

public class TouchFocusListener implements View.OnTouchListener {

    public final ChatInputPanel panel;

    public TouchFocusListener(ChatInputPanel panel) {
        this.panel = panel;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ChatInputPanel.showInputMode(this.panel, true);
        }
        return false;
    }
}
