package app.chat2;

import android.view.View;

import app.databinding.FragmentMessageBinding;

/**
 * Clears the hint on any focus change, gained or lost, and recomputes the send button state.
 */
public class HintFocusListener implements View.OnFocusChangeListener {

    public final ChatInputPanel panel;

    public HintFocusListener(ChatInputPanel panel) {
        this.panel = panel;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        ((FragmentMessageBinding) this.panel.host.fragment.binding).messageEditText.setHint("");
        ChatInputPanel chatInputPanel = this.panel;
        chatInputPanel.updateSendButton(((FragmentMessageBinding) chatInputPanel.host.fragment.binding).messageEditText);
    }
}
