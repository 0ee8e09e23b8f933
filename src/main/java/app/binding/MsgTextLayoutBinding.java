package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
    public final ImageView textToggle;
    /** Shown in voice mode; switches to text. */
    public final ImageView voiceToggle;
    public final ImageView emojiButton;
    public final ImageView giftButton;
    public final ImageView imageButton;
    public final ImageView sendButton;
    public final EditText inputField;

    public MsgTextLayoutBinding(RelativeLayout root, Button audioRecord, FrameLayout audioTextSwitchFL,
                                ImageView btnAudioMsg, ImageView btnFaceMsg, ImageView btnGiftMsg,
                                ImageView btnPictureMsg, ImageView btnTextMsg, ImageView buttonSendMessage,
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
