/*
 * Click handler for the private-photo dialog's two buttons. Action 0 only dismisses the dialog;
 * any other action dismisses it and asks the fragment to consume the private photo for the
 * listener's message. After that, it keeps the SharedPreferences counter showPriPhotoDialogCount
 * in step with the fetched image config.
 */
package app.chat3;

import android.view.View;

import com.lannelio.woochat.chat.fragment.MessageFragment;
import com.lannelio.woodata.entities.response.GetPrivateImageConfigRsp;
import app.util2.SharedPrefsHolder;

public final class PriPhotoClickHandler implements View.OnClickListener {
    public final int action;
    public final PriPhotoDialog dialog;

    public PriPhotoClickHandler(PriPhotoDialog chatDialog, int i) {
        this.action = i;
        this.dialog = chatDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                PriPhotoDialog.Listener listener = this.dialog.listener;
                if (listener != null) {
                    // The listener must be a MessageFragment.PriPhotoListener; any other
                    // implementation throws ClassCastException here.
                    MessageFragment.PriPhotoListener l = (MessageFragment.PriPhotoListener) listener;

                    l.fragment.consumePrivatePhoto(l.message);

                    GetPrivateImageConfigRsp config;
                    // When alwaysPrompt is false, the count goes up by one (for example, 2 to 3).
                    // When alwaysPrompt is true, it is reset to 0. When no config has been fetched
                    // yet, it is left unchanged.
                    if ((config = l.fragment.privateImageConfig) != null && !config.alwaysPrompt) {
                        int count = SharedPrefsHolder.getInstance().prefs.getInt("showPriPhotoDialogCount", 0);
                        SharedPrefsHolder.getInstance().prefs.edit().putInt("showPriPhotoDialogCount", count + 1).apply();
                    } else if (config != null && config.alwaysPrompt) {
                        SharedPrefsHolder.getInstance().prefs.edit().putInt("showPriPhotoDialogCount", 0).apply();
                    }
                }
        }
    }
}
