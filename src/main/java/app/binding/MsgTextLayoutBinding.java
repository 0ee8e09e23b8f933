package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The chat's text bar (msg_text_layout): text field, send button, hold-to-talk button, the
 * voice/text toggles and the emoji, gift and picture buttons.
 */
public final class MsgTextLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    /** The whole bar, shown while sending is allowed. */
    public final RelativeLayout sendStatusView;
    /** Hold to talk. */
    public final Button recordButton;
    /** Holds the two toggles. */
    public final FrameLayout voiceButton;
    /** Shown in text mode; switches to voice. */
    public final TextView textToggle;
    /** Shown in voice mode; switches to text. */
    public final TextView voiceToggle;
    public final TextView emojiButton;
    public final TextView giftButton;
    public final TextView imageButton;
    public final TextView sendButton;
    public final EditText inputField;

    public MsgTextLayoutBinding(RelativeLayout root, Button audioRecord, FrameLayout audioTextSwitchFL,
                                TextView btnAudioMsg, TextView btnFaceMsg, TextView btnGiftMsg,
                                TextView btnPictureMsg, TextView btnTextMsg, TextView buttonSendMessage,
                                EditText editTextMsg, FrameLayout sendFL, FrameLayout switchFL,
                                RelativeLayout msgTextLayout) {
        this.root = root;
        this.sendStatusView = msgTextLayout;
        this.recordButton = audioRecord;
        this.voiceButton = audioTextSwitchFL;
        this.textToggle = btnAudioMsg;
        this.voiceToggle = btnTextMsg;
        this.emojiButton = btnFaceMsg;
        this.giftButton = btnGiftMsg;
        this.imageButton = btnPictureMsg;
        this.sendButton = buttonSendMessage;
        this.inputField = editTextMsg;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
