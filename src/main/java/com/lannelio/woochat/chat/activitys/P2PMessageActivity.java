package com.lannelio.woochat.chat.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cyletix.android.R;
import com.lannelio.woochat.chat.fragment.MessageFragment;
import com.lannelio.woodata.entities.UserBean;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The 1:1 chat screen: shows the MessageFragment of the conversation with one user. Started by
 * DialogUtils.openP2PChat with the extras "account" (the peer's IM id), "userBean" (the peer) and
 * "customization" (the session's SessionCustomization); a later start with another peer
 * reuses this screen and switches the conversation. The more button opens P2PMoreActivity.
 */
public class P2PMessageActivity extends AppCompatActivity {
    /** The peer. The chat fragment reads it as user, the input panel as targetUser. */
    public UserBean user;
    public UserBean targetUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_message);
        findViewById(R.id.iv_more).setOnClickListener(v -> P2PMoreActivity.start(this, user));
        readPeer(getIntent());
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            showConversation(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readPeer(intent);
        showConversation(intent);
    }

    private void readPeer(Intent intent) {
        user = (UserBean) intent.getSerializableExtra("userBean");
        targetUser = user;
    }

    /** Puts a new MessageFragment for the intent's peer into the container. */
    private void showConversation(Intent intent) {
        Bundle arguments = new Bundle();
        arguments.putString("account", intent.getStringExtra("account"));
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        arguments.putSerializable("userBean", user);
        arguments.putSerializable("customization", intent.getSerializableExtra("customization"));
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.message_fragment_container, fragment)
                .commitNow();
    }
}
