/*
 * On any focus change of the chat input field, whether it gains or loses focus, clears the field's
 * hint and recomputes the send button state from its current text.
 */
package app.chat2;

import android.view.View;


public class HintFocusListener implements View.OnFocusChangeListener {

    public final ChatInputPanel panel;

    public HintFocusListener(ChatInputPanel panel) {
        this.panel = panel;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        this.panel.binding.inputArea.jumpLandIcon.inputField.setHint("");
        ChatInputPanel chatInputPanel = this.panel;
        chatInputPanel.updateSendButton(chatInputPanel.binding.inputArea.jumpLandIcon.inputField);
    }
}
