/*
 * Routes clicks from many unrelated screens, dialogs and popups through one View.OnClickListener
 * class. Each constructor pairs its argument with a fixed integer tag. onClick switches on that
 * tag, casts the stored object back to the type that constructor accepted and runs that screen's
 * action: closing a popup, reloading data, opening another screen, picking from the gallery or
 * sending a request. Tag and object are set together and never change, so a handler always
 * performs the action of the screen it was built for. The tags in use are 0 to 11 and 19 to 23.
 */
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
import app.hot.BatchSayHiDialogListener;
import app.network.ApiClient;
import app.ui.binding.ItInfoBinding;
import app.vip.VipPayResultCallback;
import report.callback.ReportMediaCallback;
import ui.follow.FollowFragment;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. It is final and set only by the constructors, so it always
     * matches the runtime type of target.
     */
    public final int type;
    /**
     * The screen, dialog or holder the click acts on, held as Object and cast back to the matching
     * type in onClick.
     */
    public final Object target;

    /**
     * Tag 0: the click dismisses the dialog's popup.
     */
    public ClickHandler(PaymentDialog dialog){
        this.type = 0;
        this.target = dialog;
    }
    /**
     * Tag 1: the click calls loadUsers on the fragment.
     */
    public ClickHandler(FollowFragment fragment){
        this.type = 1;
        this.target = fragment;
    }

    /**
     * Fully qualified because app.chat2.MsgBoxFragment is also imported and has its own
     * constructor with tag 21; this fragment uses tag 2.
     */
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

    /**
     * Tag 19: the click works on the holder's activity field, not on the holder itself.
     */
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
    /**
     * Tag 22: the click hands the dialog's text and checked flag to its listener.
     */
    public ClickHandler(InputDialog inputDialog){
        this.type = 22;
        this.target = inputDialog;
    }
    /**
     * Tag 23: the click dismisses the popup's window.
     */
    public ClickHandler(UpiPayPopup upiPayPopup){
        this.type = 23;
        this.target = upiPayPopup;
    }

    @Override
    public final void onClick(View v) {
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
                // Opens SystemMsgActivity from the fragment's context with a plain startActivity,
                // so no result is delivered back to the fragment.
                Fragment mainMsgFragment = (com.cyletix.android.ui.main.MsgBoxFragment) this.target;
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
                // Opens the gallery only while no image has been chosen; once imageFile is set,
                // the click does nothing. The pick result goes to a ReportMediaCallback built with
                // this activity.
                if (reportActivity.imageFile == null) {
                    PictureHelper.getInstance().openGallery2(reportActivity.activity, new ReportMediaCallback(reportActivity));
                }
                break;
            case 5:
                SystemMsgActivity systemMsgActivity = (SystemMsgActivity) this.target;
                int i4 = SystemMsgActivity.REQUEST_CODE;
                // State 3 is set before the load starts. The load uses the page and pageSize
                // fields as they stand at click time.
                systemMsgActivity.setState(3);
                ((SystemMsgViewModel) systemMsgActivity.viewModel).load(systemMsgActivity.page, systemMsgActivity.pageSize);
                break;
            case 6:
                TeamMessageActivity teamMessageActivity = (TeamMessageActivity) this.target;
                // Forces pageType to 1 before reload, whatever value it held before.
                teamMessageActivity.pageType = 1;
                teamMessageActivity.reload();
                break;
            case 7:
                ItInfoActivity itInfoActivity = (ItInfoActivity) this.target;
                BaseQuickAdapter baseQuickAdapter = itInfoActivity.adapter;
                // Returns early when no adapter exists. An adapter with no items is left as it is.
                // Only when items exist are they cleared and the empty view hidden, since 8 is
                // View.GONE.
                if (baseQuickAdapter == null) {
                    return;
                }
                if (baseQuickAdapter.getData().size() > 0) {
                    itInfoActivity.adapter.setList(null);
                    ((ItInfoBinding) itInfoActivity.binding).emptyView.setVisibility(8);
                }
                break;
            case 8:
                UploadAvatarActivity uploadAvatarActivity = (UploadAvatarActivity) this.target;
                int i8 = UploadAvatarActivity.REQUEST_CODE;
                // Throws NullPointerException for a null target before the gallery opens. The pick
                // result goes to an AvatarSelectCallback built with this activity.
                Objects.requireNonNull(uploadAvatarActivity);
                PictureHelper.getInstance().openGallery2(uploadAvatarActivity.activity, new AvatarSelectCallback(uploadAvatarActivity));
                break;
            case 9:
                DiamondActivity diamondActivity = (DiamondActivity) this.target;
                diamondActivity.loadData();
                break;
            case 10:
                RecentVisitorsActivity recentVisitorsActivity = (RecentVisitorsActivity) this.target;
                // Same pattern as tag 5: state 3 is set first, then the visitors are loaded
                // through the view model.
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
                // The VIP status answer is delivered to a VipPayResultCallback built with this
                // activity.
                VipPayResultCallback callback = new VipPayResultCallback(vipActivity);
                VipManager.VipHolder.instance.requestVipStatus(clazzName, callback);
                break;
            case 19:
                // Builds a FollowReq from the remote user's userStringId and sends it through the
                // shared ApiClient. The call activity is passed along, and a
                // VideoCallResultCallback built from it takes the reply.
                RtcVideoCallActivity rtcVideoCallActivity = ((RtcVideoCallHolder) this.target).activity;
                FollowReq req = new FollowReq(rtcVideoCallActivity.remoteUser.userStringId);
                ApiClient apiClient = ApiClient.Holder.instance;
                VideoCallResultCallback followCallback = new VideoCallResultCallback(rtcVideoCallActivity);
                apiClient.factory.request("/6OBrfRkt0gAmzTYDPL6qHQ==/SxDrS7fl0f3eWiorR1asmw==", req, Object.class,
                        rtcVideoCallActivity, followCallback);
                break;
            case 20:
                P2PMoreActivity p2PMoreActivity = (P2PMoreActivity)this.target;
                String userStringId = p2PMoreActivity.user.userStringId;
                Integer position = 2;
                // Opens the report screen by an implicit intent action rather than a class. It
                // passes the other user's id and position 2 as extras.
                Intent reportIntent = new Intent("com.cyletix.android.report");
                reportIntent.putExtra("userStringId", userStringId);
                reportIntent.putExtra("position", position);
                p2PMoreActivity.startActivity(reportIntent);
                break;
            case 21:
                MsgBoxFragment msgBoxFragment = (MsgBoxFragment)this.target;
                Comparator<MsgBoxBean> comparator = MsgBoxFragment.MSG_COMPARATOR;
                Objects.requireNonNull(msgBoxFragment);
                // Opens the team message screen by an implicit intent action.
                msgBoxFragment.startActivity(new Intent("com.cyletix.android.TeamMessageActivity"));
                break;
            case 22:
                InputDialog inputDialog = (InputDialog)this.target;
                InputDialog.ConfirmListener listener1 = inputDialog.listener;
                // A dialog without a listener ignores the click. Otherwise the input text and
                // checked flag are read at click time and passed to onConfirm.
                if (listener1 != null) {
                    String content = ((EditText) inputDialog.holder.input).getText().toString();
                    boolean checked = inputDialog.checked;
                    ((BatchSayHiDialogListener) listener1).onConfirm(content, checked);
                }
                break;
            default:
               ((UpiPayPopup)target).popupWindow.dismiss();
                break;
        }
    }
}
