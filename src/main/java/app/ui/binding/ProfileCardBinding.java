/*
 * Binds a profile card inflated under a FrameLayout. bind looks up each required child by resource
 * id under the root and builds a GameOverlayBinding for the nested report panel from that panel's
 * own children. It then continues under the root and finally calls the constructor. Lookups run in
 * a fixed order, and the first missing view ends bind with a NullPointerException naming that
 * view's resource. The result exposes the found views as public final fields and returns the
 * FrameLayout from getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.cyletix.android.R;
import com.lannelio.wooui.views.videoplayer.WooVideoPlayer;

import androidx.viewbinding.ViewBinding;

/**
 * Holds references only: every field is public final and set once by the constructor, and no
 * method changes them afterwards.
 */
public final class ProfileCardBinding implements ViewBinding {
    public final FrameLayout root;

    /**
     * bind casts the iv_chat view to TextView, and does the same for iv_hand, iv_more and
     * iv_video_call. Those four ids must therefore name TextViews in the layout, or binding throws
     * ClassCastException.
     */
    public final TextView chatIcon;

    public final TextView handIcon;

    public final ImageView headIcon;

    public final ImageView levelIcon;

    public final TextView moreIcon;

    public final ImageView phoneVerifyIcon;

    public final TextView videoCallIcon;

    public final LinearLayout humanVerifyLayout;

    /**
     * Built inside bind with GameOverlayBinding's three-LinearLayout constructor. Its Object
     * fields hold: root the panel RelativeLayout, backgroundIcon iv_block, goldIcon
     * iv_no_interested, jumpLandIcon iv_report, sheIcon ll_block, rootFrame ll_noInterested,
     * rootInLayout ll_report, and jumpText tv_select.
     */
    public final GameOverlayBinding reportPanel;

    public final TextView countryText;

    public final TextView distanceText;

    public final TextView genderText;

    public final TextView heightText;

    public final TextView infoText;

    public final TextView nicknameText;

    public final TextView onlineText;

    /**
     * wvp_player is the last view bind looks up, so its absence is reported only when every other
     * required view is present.
     */
    public final WooVideoPlayer videoPlayer;

    /**
     * phoneIcon is accepted but not stored; the other arguments become fields in the same order.
     */
    public ProfileCardBinding(
            FrameLayout root,
            TextView chatIcon,
            TextView handIcon,
            ImageView headIcon,
            ImageView levelIcon,
            TextView moreIcon,
            TextView phoneIcon,
            ImageView phoneVerifyIcon,
            TextView videoCallIcon,
            LinearLayout humanVerifyLayout,
            GameOverlayBinding reportPanel,
            TextView countryText,
            TextView distanceText,
            TextView genderText,
            TextView heightText,
            TextView infoText,
            TextView nicknameText,
            TextView onlineText,
            WooVideoPlayer videoPlayer) {
        // Nothing here checks for null. bind guarantees every stored view is non-null, but a
        // caller using this constructor directly must ensure that itself.
        this.root = root;
        this.chatIcon = chatIcon;
        this.handIcon = handIcon;
        this.headIcon = headIcon;
        this.levelIcon = levelIcon;
        this.moreIcon = moreIcon;
        this.phoneVerifyIcon = phoneVerifyIcon;
        this.videoCallIcon = videoCallIcon;
        this.humanVerifyLayout = humanVerifyLayout;
        this.reportPanel = reportPanel;
        this.countryText = countryText;
        this.distanceText = distanceText;
        this.genderText = genderText;
        this.heightText = heightText;
        this.infoText = infoText;
        this.nicknameText = nicknameText;
        this.onlineText = onlineText;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns the rootView given to bind, cast there to FrameLayout.
        return root;
    }

    /**
     * Makes eighteen lookups under rootView and seven under the report panel, each guarded by an
     * if. Success returns from the innermost block. Any failure leaves through one of two paths:
     * one for the panel's children and one for everything else.
     */
    public static ProfileCardBinding bind(View rootView) {
        // id holds the root-level id currently being checked, so when a lookup under rootView
        // fails, the code after the labeled block can name it.
        int id;
        missingId: {
            id = R.id.iv_chat;
            TextView chatIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
            // Each nested if guards the next lookup, so views are checked strictly in source order
            // and the first absent one decides the error.
            if (chatIcon != null) {
                id = R.id.iv_hand;
                TextView handIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (handIcon != null) {
                    id = R.id.iv_head;
                    ImageView headIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (headIcon != null) {
                        id = R.id.iv_level;
                        ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (levelIcon != null) {
                            id = R.id.iv_more;
                            TextView moreIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (moreIcon != null) {
                                id = R.id.iv_phone;
                                // iv_phone is required like every other view here; if it is
                                // missing, bind stops at this point.
                                TextView phoneIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (phoneIcon != null) {
                                    id = R.id.iv_phoneVerify;
                                    ImageView phoneVerifyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (phoneVerifyIcon != null) {
                                        id = R.id.iv_video_call;
                                        TextView videoCallIcon = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (videoCallIcon != null) {
                                            id = R.id.ll_humanVerify;
                                            LinearLayout humanVerifyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (humanVerifyLayout != null) {
                                                id = R.id.rl_report;
                                                // Kept as a plain View because its children are
                                                // searched next. It is cast to RelativeLayout only
                                                // when the panel binding is built, so a wrong panel
                                                // type surfaces after all seven children are found.
                                                View reportPanel = ViewBindings.findChildViewById(rootView, id);
                                                if (reportPanel != null) {
                                                    // The report panel is bound inline; its missing views are reported against the panel itself
                                                    int reportId = R.id.iv_block;
                                                    // Panel lookups use reportId and search reportPanel
                                                    // instead of rootView, so these seven ids must lie
                                                    // under the panel. A view with the same id elsewhere
                                                    // in the card does not satisfy them.
                                                    ImageView blockIcon = (ImageView) ViewBindings.findChildViewById(reportPanel, reportId);
                                                    if (blockIcon != null) {
                                                        reportId = R.id.iv_no_interested;
                                                        ImageView notInterestedIcon = (ImageView) ViewBindings.findChildViewById(reportPanel, reportId);
                                                        if (notInterestedIcon != null) {
                                                            reportId = R.id.iv_report;
                                                            ImageView reportIcon = (ImageView) ViewBindings.findChildViewById(reportPanel, reportId);
                                                            if (reportIcon != null) {
                                                                reportId = R.id.ll_block;
                                                                LinearLayout blockLayout = (LinearLayout) ViewBindings.findChildViewById(reportPanel, reportId);
                                                                if (blockLayout != null) {
                                                                    reportId = R.id.ll_noInterested;
                                                                    LinearLayout notInterestedLayout = (LinearLayout) ViewBindings.findChildViewById(reportPanel, reportId);
                                                                    if (notInterestedLayout != null) {
                                                                        reportId = R.id.ll_report;
                                                                        LinearLayout reportLayout = (LinearLayout) ViewBindings.findChildViewById(reportPanel, reportId);
                                                                        if (reportLayout != null) {
                                                                            reportId = R.id.tv_select;
                                                                            TextView selectText = (TextView) ViewBindings.findChildViewById(reportPanel, reportId);
                                                                            if (selectText != null) {
                                                                                // The argument types, three ImageViews then three
                                                                                // LinearLayouts, match only GameOverlayBinding's
                                                                                // third constructor, which fixes the field layout
                                                                                // described on reportPanel.
                                                                                GameOverlayBinding reportPanelBinding = new GameOverlayBinding((RelativeLayout) reportPanel,
                                                                                        blockIcon, notInterestedIcon, reportIcon, blockLayout, notInterestedLayout, reportLayout,
                                                                                        selectText);
                                                                                // From here id takes over again, and lookups return
                                                                                // to rootView for the card's texts and player.
                                                                                id = R.id.tv_country;
                                                                                TextView countryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (countryText != null) {
                                                                                    id = R.id.tv_distance;
                                                                                    TextView distanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (distanceText != null) {
                                                                                        id = R.id.tv_gender;
                                                                                        TextView genderText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (genderText != null) {
                                                                                            id = R.id.tv_height;
                                                                                            TextView heightText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (heightText != null) {
                                                                                                id = R.id.tv_info;
                                                                                                TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (infoText != null) {
                                                                                                    id = R.id.tv_nickname;
                                                                                                    TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (nicknameText != null) {
                                                                                                        id = R.id.tv_online;
                                                                                                        TextView onlineText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (onlineText != null) {
                                                                                                            id = R.id.wvp_player;
                                                                                                            WooVideoPlayer videoPlayer = (WooVideoPlayer) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (videoPlayer != null) {
                                                                                                                // Arguments follow the constructor's parameter
                                                                                                                // order, with phoneIcon seventh. Many share
                                                                                                                // TextView, so a misplaced one would compile and
                                                                                                                // land in the wrong field.
                                                                                                                return new ProfileCardBinding((FrameLayout) rootView, chatIcon, handIcon, headIcon, levelIcon, moreIcon, phoneIcon,
                                                                                                                        phoneVerifyIcon, videoCallIcon, humanVerifyLayout, reportPanelBinding, countryText, distanceText, genderText,
                                                                                                                        heightText, infoText, nicknameText, onlineText, videoPlayer);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when a lookup after the panel fails.
                                                                                // Breaking the label skips the panel's throw below,
                                                                                // so the outer message names id. Example: with
                                                                                // tv_distance missing, id is R.id.tv_distance when
                                                                                // control arrives here.
                                                                                break missingId;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached only when a panel child is missing. For
                                                    // example, if iv_report is absent, reportId holds
                                                    // R.id.iv_report and its name is read through the
                                                    // panel's resources.
                                                    String missingReportId = reportPanel.getResources().getResourceName(reportId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(missingReportId));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when a check before the panel fails, such as a missing iv_level, which
            // leaves that id in id.
            break missingId;
        }
        // getResourceName returns the full package:type/entry form of the id, which the message
        // appends after its fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
