/*
 * Sets the chat input panel's message sender chat mode from a VipManager result: the returned mode
 * on success, and mode 0 on failure.
 */
package app.chat2;

import app.core.VipManager;

public class AdapterRemoveCallback implements VipManager.VipCallback {
    public final ChatInputPanel panel;

    public AdapterRemoveCallback(ChatInputPanel chatInputPanel) {
        this.panel = chatInputPanel;
    }

    @Override // app.core.VipManager.VipCallback
    public final void onSuccess3(Object obj, int i2) {
        this.panel.sessionInfo.messageSender.setChatMode(i2);
    }

    @Override // app.core.VipManager.VipCallback
    public final void onFailure3(Object obj) {
        this.panel.sessionInfo.messageSender.setChatMode(0);
    }
}
