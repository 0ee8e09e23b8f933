/*
 * Continues the in-app alert after a VIP check. When isVip is anything other than 1, it looks up
 * the user for the message's session id through UserRepo and passes the result to
 * UserInfoLoadCallback. A result of 1 or a failed check ends the chain.
 */
package app.chat3;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.core.UserRepo;
import app.core.VipManager;

public class SessionQueryListener implements VipManager.VipCallback {
    public final LifecycleHandler notifier;
    public final IMMessage message;

    public SessionQueryListener(LifecycleHandler notifier, IMMessage message) {
        this.notifier = notifier;
        this.message = message;
    }

    @Override
    public void onSuccess3(Object l, int isVip) {

        if (isVip != 1) {
            LifecycleHandler notifier = this.notifier;
            IMMessage message = this.message;

            Objects.requireNonNull(notifier);
            List<String> sessionIds = Arrays.asList(new String[]{message.getSessionId()});
            // notifier.toString() serves as the request tag passed to getUsers.
            UserRepo.UserRepoHolder.instance.getUsers(notifier.toString(), sessionIds, new UserInfoLoadCallback(notifier, message));
        }

    }

    @Override
    public void onFailure3(Object l) {

    }
}
