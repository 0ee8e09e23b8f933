package app.chat3;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woodata.entities.UserBean;

import java.util.List;

import app.core.UserRepo;

/**
 * Once the sender's profile is loaded, fetches their avatar as a file and hands it to
 * ToastNotificationTarget for display.
 */
public class UserInfoLoadCallback implements UserRepo.UserListCallback {
    public final LifecycleHandler notifier;
    public final IMMessage message;

    public UserInfoLoadCallback(LifecycleHandler notifier, IMMessage message) {
        this.notifier = notifier;
        this.message = message;
    }
    @Override
    public void onUsersLoaded(List<UserBean> list) {
        // A null or empty result shows no toast.
        if (list == null || list.size() <= 0) return;
        UserBean userBean = list.get(0);

        LifecycleHandler notifier = this.notifier;
        IMMessage message = this.message;

        com.bumptech.glide.g_2 builder = (com.bumptech.glide.g_2) com.bumptech.glide.b_2.f(notifier.application)
                .d()
                .G(userBean.smallIcon)
                .j(80, 80);
        builder.D(new ToastNotificationTarget(notifier, message, userBean), null, builder, y3.e_2.a);

    }

    @Override
    public void onLoadFailed() {

    }
}
