package pay.google;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletix.android.ui.main.UploadPhotoActivity;
import com.cyletix.android.ui.report.ReportActivity;
import com.cyletix.android.ui.setting.SystemMsgActivity;
import com.cyletix.android.ui.setting.SystemMsgViewModel;
import com.cyletix.android.ui.team.TeamMessageActivity;
import com.cyletix.android.ui.userinfo.AvatarSelectCallback;
import com.cyletix.android.ui.userinfo.ItInfoActivity;
import com.cyletix.android.ui.userinfo.UploadAvatarActivity;
import com.cyletix.android.ui.vip.DiamondActivity;
import com.cyletix.android.ui.vip.RecentVisitorsActivity;
import com.cyletix.android.ui.vip.VipActivity;
import com.cyletix.android.ui.vip.VisitorsViewModel;
import com.facebook.FacebookButtonBase;
import com.facebook.internal.WebDialog;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;
import com.luck.picture.lib.dialog.PictureCustomDialog;
import com.lannelio.woochat.agora.activities.RtcVideoCallActivity;
import com.lannelio.woochat.agora.activities.RtcVideoCallHolder;
import com.lannelio.woochat.agora.activities.VideoCallResultCallback;
import com.lannelio.woochat.chat.activitys.P2PMoreActivity;
import com.lannelio.woochat.entities.MsgBoxBean;
import com.lannelio.woodata.entities.request.FollowReq;

import java.util.Comparator;
import java.util.Objects;

import app.chat2.MsgBoxFragment;
import app.core.PictureHelper;
import app.core.VipManager;
import app.dialog.InputDialog;
import app.dialog.UpiPayPopup;
import app.dispatch.LoginDialogFragment;
import app.hot.BatchSayHiDialogListener;
import app.network.ApiClient;
import app.ui.binding.ItInfoBinding;
import app.vip.VipPayResultCallback;
import appevents.EventLogger;
import crash.CrashGuard;
import report.ReportPictureListener;
import sdk.Settings;
import ui.follow.FollowFragment;

/**
 * One click listener for many screens: type records which constructor was used and decides how
 * target is cast in onClick.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickHandler(PaymentDialog dialog){
        this.type = 0;
        this.target = dialog;
    }
    public ClickHandler(FollowFragment fragment){
        this.type = 1;
        this.target = fragment;
    }

    public ClickHandler(com.cyletix.android.ui.main.MsgBoxFragment fragment){
        this.type = 2;
        this.target = fragment;
    }

    public ClickHandler(UploadPhotoActivity activity){
        this.type = 3;
        this.target = activity;
    }

    public ClickHandler(ReportActivity activity){
        this.type = 4;
        this.target = activity;
    }
    public ClickHandler(SystemMsgActivity activity){
        this.type = 5;
        this.target = activity;
    }
    public ClickHandler(TeamMessageActivity activity){
        this.type = 6;
        this.target = activity;
    }

    public ClickHandler(ItInfoActivity activity){
        this.type = 7;
        this.target = activity;
    }
    public ClickHandler(UploadAvatarActivity activity){
        this.type = 8;
        this.target = activity;
    }
    public ClickHandler(DiamondActivity activity){
        this.type = 9;
        this.target = activity;
    }
    public ClickHandler(RecentVisitorsActivity activity){
        this.type = 10;
        this.target = activity;
    }
    public ClickHandler(VipActivity activity){
        this.type = 11;
        this.target = activity;
    }

    public ClickHandler(FacebookButtonBase facebookButtonBase){
        this.type = 12;
        this.target = facebookButtonBase;
    }
    public ClickHandler(WebDialog webDialog){
        this.type = 13;
        this.target = webDialog;
    }
    public ClickHandler(LoginDialogFragment fragment) {
        this.type = 14;
        this.target = fragment;
    }
    public ClickHandler(PictureExternalPreviewActivity.SimpleFragmentAdapter simpleFragmentAdapter){
        this.type = 15;
        this.target = simpleFragmentAdapter;
    }

    public ClickHandler(PictureCustomDialog pictureCustomDialog){
        this.type = 16;
        this.target = pictureCustomDialog;
    }

    public ClickHandler(PictureImageGridAdapter pictureImageGridAdapter){
        this.type = 17;
        this.target = pictureImageGridAdapter;
    }

    public ClickHandler(PictureSimpleFragmentAdapter pictureSimpleFragmentAdapter){
        this.type = 18;
        this.target = pictureSimpleFragmentAdapter;
    }

    public ClickHandler(RtcVideoCallHolder rtcVideoCallHolder){
        this.type = 19;
        this.target = rtcVideoCallHolder;
    }

    public ClickHandler(P2PMoreActivity p2PMoreActivity){
        this.type = 20;
        this.target = p2PMoreActivity;
    }

    public ClickHandler(MsgBoxFragment msgBoxFragment){
        this.type = 21;
        this.target = msgBoxFragment;
    }
    public ClickHandler(InputDialog inputDialog){
        this.type = 22;
        this.target = inputDialog;
    }
    public ClickHandler(UpiPayPopup upiPayPopup){
        this.type = 23;
        this.target = upiPayPopup;
    }

    @Override
    public final void onClick(View v) {
        // Each case must match the type number set by its constructor; a mismatch gives
        // ClassCastException.
        switch (this.type) {
            case 0:
                PaymentDialog dialog = (PaymentDialog) this.target;
                dialog.popup.dismiss();
                break;
            case 1:
                FollowFragment fragment = (FollowFragment) this.target;
                fragment.loadUsers();
                break;
            case 2:
                // Opens the system message screen with a plain startActivity, so no result comes
                // back; context is null once the fragment is detached.
                Fragment mainMsgFragment = (com.cyletix.android.ui.main.MsgBoxFragment) this.target;
                int msgBoxCode = com.cyletix.android.ui.main.MsgBoxFragment.REQUEST_CODE;
                Context context = mainMsgFragment.getContext();
                int systemMsgCode = SystemMsgActivity.REQUEST_CODE;
                context.startActivity(new Intent(context, SystemMsgActivity.class));
                break;
            case 3:
                UploadPhotoActivity activity = (UploadPhotoActivity) this.target;
                int i2 = UploadPhotoActivity.REQUEST_CODE;
                activity.startUpload();
                break;
            case 4:
                ReportActivity reportActivity = (ReportActivity) this.target;
                // The gallery opens only while no photo is chosen yet.
                if (reportActivity.photo == null) {
                    PictureHelper.getInstance().openGallery2(reportActivity.activity, new ReportPictureListener(reportActivity));
                }
                break;
            case 5:
                SystemMsgActivity systemMsgActivity = (SystemMsgActivity) this.target;
                int i4 = SystemMsgActivity.REQUEST_CODE;
                // Sets the screen to state 3 before loading, which the visitors case does in the
                // same order.
                systemMsgActivity.setState(3);
                ((SystemMsgViewModel) systemMsgActivity.viewModel).load(systemMsgActivity.page, systemMsgActivity.pageSize);
                break;
            case 6:
                TeamMessageActivity teamMessageActivity = (TeamMessageActivity) this.target;
                // The page type is set first so the reload uses it.
                teamMessageActivity.pageType = 1;
                teamMessageActivity.reload();
                break;
            case 7:
                ItInfoActivity itInfoActivity = (ItInfoActivity) this.target;
                BaseQuickAdapter baseQuickAdapter = itInfoActivity.adapter;
                // Clicks before the adapter exists are ignored.
                if (baseQuickAdapter == null) {
                    return;
                }
                // The adapter is cleared and the empty view hidden only when it holds items.
                if (baseQuickAdapter.a_5.size() > 0) {
                    itInfoActivity.adapter.t(null);
                    ((ItInfoBinding) itInfoActivity.binding).emptyView.setVisibility(8);
                }
                break;
            case 8:
                UploadAvatarActivity uploadAvatarActivity = (UploadAvatarActivity) this.target;
                int i8 = UploadAvatarActivity.REQUEST_CODE;
                Objects.requireNonNull(uploadAvatarActivity);
                PictureHelper.getInstance().openGallery2(uploadAvatarActivity.activity, new AvatarSelectCallback(uploadAvatarActivity));
                break;
            case 9:
                DiamondActivity diamondActivity = (DiamondActivity) this.target;
                diamondActivity.loadData();
                break;
            case 10:
                RecentVisitorsActivity recentVisitorsActivity = (RecentVisitorsActivity) this.target;
                recentVisitorsActivity.setState(3);
                ((VisitorsViewModel) recentVisitorsActivity.viewModel).loadVisitors();
                break;
            case 11:
                VipActivity vipActivity = (VipActivity) this.target;
                vipActivity.loadData();
                // Resets the back-popup state, then fetches the VIP status keyed by the activity's
                // toString.
                vipActivity.popupState = -1;
                String clazzName = vipActivity.toString();
                VipPayResultCallback callback = new VipPayResultCallback(vipActivity);
                VipManager.VipHolder.instance.requestVipStatus(clazzName, callback);
                break;
            case 12:
                FacebookButtonBase facebookButtonBase = (FacebookButtonBase) this.target;
                int i12 = FacebookButtonBase.i_3;
                // Does nothing for a class CrashGuard has marked; every Throwable below goes to
                // CrashGuard instead of crashing the click.
                if (CrashGuard.isCrashing(FacebookButtonBase.class)) {
                    break;
                }
                try {
                    Objects.requireNonNull(facebookButtonBase, "this$0");
                    Context buttonContext = facebookButtonBase.getContext();
                    if (!CrashGuard.isCrashing(facebookButtonBase)) {
                        try {
                            EventLogger eventLogger = new EventLogger(buttonContext, null, null);
                            String eventName = facebookButtonBase.b;
                            Settings settings = Settings.instance;
                            // The click event is logged only when Settings allows it; a logging
                            // failure is handled without stopping the click.
                            if (Settings.isEnabled()) {
                                eventLogger.logEvent(eventName, null, null);
                            }
                        } catch (Throwable error) {
                            CrashGuard.handleError(error, facebookButtonBase);
                        }
                    }
                    // The listener in d_4 wins over c; only one of them runs, and neither when
                    // both are null.
                    View.OnClickListener onClickListener = facebookButtonBase.d_4;
                    if (onClickListener != null) {
                        onClickListener.onClick(v);
                        return;
                    } else {
                        View.OnClickListener onClickListener2 = facebookButtonBase.c;
                        if (onClickListener2 == null) {
                            return;
                        }
                        onClickListener2.onClick(v);
                        return;
                    }
                } catch (Throwable outerError) {
                    CrashGuard.handleError(outerError, FacebookButtonBase.class);
                    return;
                }
            case 13:
                WebDialog webDialog = (WebDialog) this.target;
                WebDialog.b_2 webDialogField = WebDialog.m;
                Objects.requireNonNull(webDialog, "this$0");
                webDialog.cancel();
                break;
            case 14:
                LoginDialogFragment loginDialogFragment = (LoginDialogFragment) this.target;
                LoginDialogFragment.LoginDialogFragmentCompanion companion = LoginDialogFragment.COMPANION;
                Objects.requireNonNull(loginDialogFragment, "this$0");
                loginDialogFragment.dismissDialog();
                break;
            case 15:
                PictureExternalPreviewActivity.SimpleFragmentAdapter.c((PictureExternalPreviewActivity.SimpleFragmentAdapter) this.target, v);
                break;
            case 16:
                PictureImageGridAdapter.c((PictureCustomDialog) this.target, v);
                break;
            case 17:
                PictureImageGridAdapter.a((PictureImageGridAdapter) this.target, v);
                break;
            case 18:
                PictureSimpleFragmentAdapter.b((PictureSimpleFragmentAdapter) this.target, v);
                break;
            case 19:
                RtcVideoCallActivity rtcVideoCallActivity = ((RtcVideoCallHolder) this.target).activity;
                // Sends a follow request for the call's user, tied to the activity so the reply
                // follows its lifecycle.
                FollowReq req = new FollowReq(rtcVideoCallActivity.user.userStringId);
                ApiClient apiClient = ApiClient.Holder.instance;
                VideoCallResultCallback followCallback = new VideoCallResultCallback(rtcVideoCallActivity);
                apiClient.factory.request("/6OBrfRkt0gAmzTYDPL6qHQ==/SxDrS7fl0f3eWiorR1asmw==", req, Object.class,
                        rtcVideoCallActivity, followCallback);
                break;
            case 20:
                P2PMoreActivity p2PMoreActivity = (P2PMoreActivity)this.target;
                String userStringId = p2PMoreActivity.user.userStringId;
                // Opens the report screen by action name for this user, with position 2.
                Integer position = 2;
                Intent reportIntent = new Intent("com.cyletix.android.report");
                reportIntent.putExtra("userStringId", userStringId);
                reportIntent.putExtra("position", position);
                p2PMoreActivity.startActivity(reportIntent);
                break;
            case 21:
                MsgBoxFragment msgBoxFragment = (MsgBoxFragment)this.target;
                Comparator<MsgBoxBean> comparator = MsgBoxFragment.MSG_COMPARATOR;
                Objects.requireNonNull(msgBoxFragment);
                msgBoxFragment.startActivity(new Intent("com.cyletix.android.TeamMessageActivity"));
                break;
            case 22:
                InputDialog inputDialog = (InputDialog)this.target;
                // Without a listener the click does nothing; otherwise it gets the typed text and
                // checkbox state, and the cast assumes a BatchSayHiDialogListener.
                InputDialog.ConfirmListener listener1 = inputDialog.listener;
                if (listener1 != null) {
                    String content = ((EditText) inputDialog.holder.input).getText().toString();
                    boolean checked = inputDialog.checked;
                    ((BatchSayHiDialogListener) listener1).onConfirm(content, checked);
                }
                break;
            // Reached for type 23 and any unknown type, which is cast to UpiPayPopup.
            default:
               ((UpiPayPopup)target).popupWindow.dismiss();
                break;
        }
    }
}
