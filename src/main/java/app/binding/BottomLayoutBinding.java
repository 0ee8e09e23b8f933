package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.lannelio.woochat.chat.views.EmojiUnicodePickerView;

/**
 * The chat's bottom area (bottom_layout): the input container with the text bar, the emoji
 * picker, the gift panel, the "waiting for a reply" note and the VIP bar that replaces the text
 * bar when sending is not allowed.
 */
public final class BottomLayoutBinding implements ViewBinding {
    public final RelativeLayout root;
    /** The emoji picker. */
    public final EmojiUnicodePickerView backgroundIcon;
    /** The gift panel. */
    public final GiftLayoutBinding goldIcon;
    /** The "become VIP" button of the VIP bar. */
    public final LinearLayout sheIcon;
    /** The note shown after a question was answered. */
    public final LinearLayout waitingLayout;
    /** The input container (messageActivityBottomLayout). */
    public final LinearLayout rootInLayout;
    /** The text bar. */
    public final MsgTextLayoutBinding jumpLandIcon;
    /** The VIP bar. */
    public final RelativeLayout jumpText;

    public BottomLayoutBinding(RelativeLayout root, EmojiUnicodePickerView emoticonPickerView,
                               GiftLayoutBinding layoutGift, LinearLayout layoutNoVip, LinearLayout layoutWaiting,
                               LinearLayout messageActivityBottomLayout, MsgTextLayoutBinding msgTextLayout,
                               RelativeLayout rlNoVip) {
        this.root = root;
        this.backgroundIcon = emoticonPickerView;
        this.goldIcon = layoutGift;
        this.sheIcon = layoutNoVip;
        this.waitingLayout = layoutWaiting;
        this.rootInLayout = messageActivityBottomLayout;
        this.jumpLandIcon = msgTextLayout;
        this.jumpText = rlNoVip;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
