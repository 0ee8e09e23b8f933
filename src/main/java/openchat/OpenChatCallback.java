package openchat;

import android.content.Context;
import android.content.Intent;

import com.lannelio.woodata.entities.UserBean;

import java.util.List;

import app.core.UserRepo;

/**
 * Finishes DialogUtils.openP2PChat when the peer had to be looked up first: puts the found user
 * into the prepared chat intent and starts it. Nothing opens when the user is not found.
 */
public class OpenChatCallback implements UserRepo.UserListCallback {
    public final Intent intent;
    public final Context context;

    public OpenChatCallback(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void onUsersLoaded(List<UserBean> users) {
        if (users == null || users.isEmpty()) {
            return;
        }
        UserBean user = users.get(0);
        intent.putExtra("account", user.imId);
        intent.putExtra("userBean", user);
        context.startActivity(intent);
    }

    @Override
    public void onLoadFailed() {
    }
}
