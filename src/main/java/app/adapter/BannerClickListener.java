/*
 * Handles taps on an online-user banner page: action 0 opens a peer-to-peer chat with the user,
 * and any other action asks the API whether a "videoChat" call with that user is allowed. Both
 * paths read the adapter's callback at tap time and do nothing while it is null. Both cast that
 * callback to MsgBoxBannerCallback to reach its hosting MsgBoxFragment.
 */
package app.adapter;

import android.view.View;

import com.cyletix.android.ui.main.MsgBoxBannerCallback;
import com.cyletix.android.ui.main.MsgBoxFragment;
import com.cyletix.android.ui.main.BannerCallListener;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.AllowCallReq;

import app.network.ApiClient;
import app.util3.DialogUtils;

import java.util.Objects;

/**
 * Keeps the adapter rather than its callback, so a callback assigned after binding still takes
 * effect on the next tap.
 */
public final class BannerClickListener implements View.OnClickListener {
    // 0 opens the chat with the user, anything else starts a video call request
    public final int action;
    public final OnlineBannerAdapter adapter;
    public final UserBean user;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                OnlineBannerAdapter bannerAdapter = this.adapter;
                UserBean userBean = this.user;
                OnlineBannerAdapter.Callback callback = bannerAdapter.callback;
                // The callback must be a MsgBoxBannerCallback, or the cast throws
                // ClassCastException.
                if (callback != null) {
                    DialogUtils.openP2PChat(((MsgBoxBannerCallback) callback).fragment.getActivity(), userBean, null);
                }
                return;
            }
            default: {
                OnlineBannerAdapter bannerAdapter = this.adapter;
                UserBean info = this.user;
                OnlineBannerAdapter.Callback callback = bannerAdapter.callback;
                if (callback != null) {
                    MsgBoxFragment fragment = ((MsgBoxBannerCallback) callback).fragment;
                    Objects.requireNonNull(fragment);
                    // A null user skips the request silently. Otherwise the request carries the
                    // user's imId, and BannerCallListener handles the response for this fragment
                    // and user.
                    if (info != null) {
                        ApiClient.Holder.instance.allowCall(new AllowCallReq(info.imId, "videoChat"),
                                fragment, new BannerCallListener(fragment, info));
                    }
                }
                return;
            }
        }
    }

    public BannerClickListener(OnlineBannerAdapter onlineBannerAdapter, UserBean userBean, int action) {
        this.action = action;
        this.adapter = onlineBannerAdapter;
        this.user = userBean;
    }
}
