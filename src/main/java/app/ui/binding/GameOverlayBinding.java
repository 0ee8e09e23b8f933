/*
 * Maps several different view trees onto one class by storing whatever views a constructor
 * receives in eight Object fields. Each constructor's parameter types fix which view lands in
 * which field. bind and bindChatMessage look up the children by resource id and call the matching
 * constructor. A missing child ends either method with a NullPointerException whose message names
 * that id. getRoot returns sheIcon when root holds a ProgressBar, as on the chat row, and root
 * otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.binding.GiftLayoutBinding;
import app.binding.MsgTextLayoutBinding;

import com.cyletix.android.R;
import com.lannelio.woochat.chat.views.EmojiUnicodePickerView;
import com.lannelio.wooui.views.StrokeTextView;

import androidx.viewbinding.ViewBinding;

public final class GameOverlayBinding implements ViewBinding {
    /**
     * All fields are Object because the constructors put different view types under the same name.
     * A reader must cast to what the building constructor received: for example, jumpText is a
     * TextView after bind but a RelativeLayout from the bottom-layout constructor.
     */
    public final Object sheIcon;

    public final Object goldIcon;

    public final Object backgroundIcon;

    public final Object rootFrame;

    public final Object root;

    public final Object jumpText;

    public final Object jumpLandIcon;

    public final Object rootInLayout;

    /**
     * This is the constructor bind uses, since its four ImageView, two RelativeLayout and one
     * TextView arguments fit only this signature. bind passes the same root view as both root and
     * rootFrame.
     */
    public GameOverlayBinding(
            RelativeLayout root,
            ImageView backgroundIcon,
            ImageView goldIcon,
            ImageView jumpLandIcon,
            ImageView sheIcon,
            RelativeLayout rootFrame,
            RelativeLayout rootInLayout,
            TextView jumpText) {
        this.root = root;
        this.backgroundIcon = backgroundIcon;
        this.goldIcon = goldIcon;
        this.jumpLandIcon = jumpLandIcon;
        this.sheIcon = sheIcon;
        this.rootFrame = rootFrame;
        this.rootInLayout = rootInLayout;
        this.jumpText = jumpText;
    }

    /**
     * The chat message row (item_chat_msg, see bindChatMessage). Here root holds a ProgressBar and
     * sheIcon a LinearLayout, so a cast suited to another constructor would fail.
     */
    public GameOverlayBinding(
            LinearLayout sheIcon,
            ImageView backgroundIcon,
            ProgressBar root,
            TextView jumpText,
            TextView goldIcon,
            TextView jumpLandIcon,
            TextView rootFrame,
            TextView rootInLayout) {
        this.sheIcon = sheIcon;
        this.backgroundIcon = backgroundIcon;
        this.root = root;
        this.jumpText = jumpText;
        this.goldIcon = goldIcon;
        this.jumpLandIcon = jumpLandIcon;
        this.rootFrame = rootFrame;
        this.rootInLayout = rootInLayout;
    }

    /**
     * Selected when three LinearLayouts follow the three ImageViews, as for ProfileCardBinding's
     * report panel. root is the panel, the three icons fill backgroundIcon, goldIcon and
     * jumpLandIcon, and the three rows fill sheIcon, rootFrame and rootInLayout.
     */
    public GameOverlayBinding(
            RelativeLayout root,
            ImageView backgroundIcon,
            ImageView goldIcon,
            ImageView jumpLandIcon,
            LinearLayout sheIcon,
            LinearLayout rootFrame,
            LinearLayout rootInLayout,
            TextView jumpText) {
        this.root = root;
        this.backgroundIcon = backgroundIcon;
        this.goldIcon = goldIcon;
        this.jumpLandIcon = jumpLandIcon;
        this.sheIcon = sheIcon;
        this.rootFrame = rootFrame;
        this.rootInLayout = rootInLayout;
        this.jumpText = jumpText;
    }

    /**
     * The chat bottom layout (as app.binding.BottomLayoutBinding): goldIcon holds the gift panel
     * and jumpLandIcon the text bar, so jumpText is a RelativeLayout and not text.
     */
    public GameOverlayBinding(
            RelativeLayout root,
            EmojiUnicodePickerView backgroundIcon,
            GiftLayoutBinding goldIcon,
            LinearLayout sheIcon,
            LinearLayout rootFrame,
            LinearLayout rootInLayout,
            MsgTextLayoutBinding jumpLandIcon,
            RelativeLayout jumpText) {
        this.root = root;
        this.backgroundIcon = backgroundIcon;
        this.goldIcon = goldIcon;
        this.sheIcon = sheIcon;
        this.rootFrame = rootFrame;
        this.rootInLayout = rootInLayout;
        this.jumpLandIcon = jumpLandIcon;
        this.jumpText = jumpText;
    }

    /**
     * This shape stores an EditText in goldIcon and a RelativeLayout in root, so readers of it
     * must cast goldIcon to EditText rather than ImageView.
     */
    public GameOverlayBinding(
            LinearLayout sheIcon,
            EditText goldIcon,
            ImageView backgroundIcon,
            LinearLayout rootFrame,
            RelativeLayout root,
            TextView jumpText,
            StrokeTextView jumpLandIcon,
            TextView rootInLayout) {
        this.sheIcon = sheIcon;
        this.goldIcon = goldIcon;
        this.backgroundIcon = backgroundIcon;
        this.rootFrame = rootFrame;
        this.root = root;
        this.jumpText = jumpText;
        this.jumpLandIcon = jumpLandIcon;
        this.rootInLayout = rootInLayout;
    }

    /** The view passed as root; for the chat message row root is the spinner, so sheIcon (the row) is returned. */
    @Override
    public View getRoot() {
        // The View cast holds for every constructor here, since each stores a View subclass in
        // both root and sheIcon.
        return (View) (root instanceof ProgressBar ? sheIcon : root);
    }

    /**
     * Binds a chat message row: sheIcon the row, backgroundIcon the translate button, root the
     * translate spinner, then jumpText the divider line, goldIcon the text, jumpLandIcon the
     * translation, rootFrame the nickname and rootInLayout the warning hint.
     */
    public static GameOverlayBinding bindChatMessage(View rootView) {
        // The array order is the constructor's argument order after the row itself. views[0] is
        // the ImageView, views[1] the ProgressBar, and views[2] to views[6] the five TextViews, so
        // reordering the array reorders the fields.
        int[] ids = {R.id.translate_btn, R.id.translate_loading, R.id.tv_line, R.id.tv_msg_content,
                R.id.tv_msg_translate_content, R.id.tv_nickname, R.id.tv_warning_hint};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first id, in array order, that has no matching view under
            // rootView. For example, with tv_line and tv_nickname both absent, only tv_line is
            // named.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // rootView must be a LinearLayout; any other type throws ClassCastException, and only
        // after all seven children were found.
        return new GameOverlayBinding((LinearLayout) rootView, (ImageView) views[0], (ProgressBar) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
    }

    /**
     * Checks iv_bg, iv_gold, iv_jump_land, iv_she, rl_root_in and tv_jump in that order. id is
     * updated before each lookup, so a failed lookup leaves the missing id for the message.
     */
    public static GameOverlayBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView backgroundIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundIcon != null) {
                id = R.id.iv_gold;
                ImageView goldIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (goldIcon != null) {
                    id = R.id.iv_jump_land;
                    ImageView jumpLandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (jumpLandIcon != null) {
                        id = R.id.iv_she;
                        ImageView sheIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (sheIcon != null) {
                            // The cast to RelativeLayout comes after the four icons are found, so
                            // a missing icon is reported before a wrong root type can throw
                            // ClassCastException.
                            RelativeLayout rootFrame = (RelativeLayout) rootView;
                            id = R.id.rl_root_in;
                            RelativeLayout rootInLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (rootInLayout != null) {
                                id = R.id.tv_jump;
                                TextView jumpText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (jumpText != null) {
                                    return new GameOverlayBinding(rootFrame, backgroundIcon, goldIcon, jumpLandIcon, sheIcon, rootFrame,
                                            rootInLayout, jumpText);
                                }
                            }
                        }
                    }
                }
            }
            // Any failed check falls through the nested ifs to this break. Success returns early,
            // so the code after the labeled block runs only on failure.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
