/*
 * Opens a user-info screen when the left-side avatar in a chat row is tapped. It reacts only to
 * the R.id.iv_head_chat_left child view. It skips the tap when the panel has no user or the user's
 * type is "4". Otherwise it starts an activity by the action string, passing the user's string id
 * under "idStr".
 */
package app.chat2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannelio.woodata.entities.UserBean;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.res.R;

public class AvatarClickListener implements OnItemChildClickListener {

    public final MessageListPanel panel;

    public AvatarClickListener(MessageListPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_head_chat_left) {
            UserBean user = panel.user;
            if (user != null && !"4".equals(user.type)) {
                Activity activity = panel.session.activity;
                String userStringId = panel.user.userStringId;
                Intent intent = new Intent("com.cyletix.android.itInfo");
                intent.putExtra("idStr", userStringId);
                activity.startActivity(intent);
            }
        }
    }
}
