/*
 * Bridges the user lookup to the banner. It takes the first user that UserRepo returns, downloads
 * that user's small avatar into Glide's cache as an 80x80 file, and passes the file with the
 * message to ToastNotificationTarget.
 */
package app.chat3;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woodata.entities.UserBean;

import java.util.List;

import app.core.UserRepo;

public class UserInfoLoadCallback implements UserRepo.UserListCallback {
    public final LifecycleHandler notifier;
    public final IMMessage message;

    public UserInfoLoadCallback(LifecycleHandler notifier, IMMessage message) {
        this.notifier = notifier;
        this.message = message;
    }
    @Override
    public void onUsersLoaded(List<UserBean> list) {
        // A null or empty list, like a failed lookup, shows no banner.
        if (list == null || list.size() <= 0) return;
        UserBean userBean = list.get(0);

        LifecycleHandler notifier = this.notifier;
        IMMessage message = this.message;

        Glide.with(notifier.application)
                .downloadOnly()
                .load(userBean.smallIcon)
                .override(80, 80)
                .into(new ToastNotificationTarget(notifier, message, userBean));

    }

    @Override
    public void onLoadFailed() {

    }
}
