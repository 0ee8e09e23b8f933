package com.lannelio.woochat.chat.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyletix.android.R;
import com.cyletix.android.ui.userinfo.ItInfoViewModel;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.request.OnlyUserStringId;
import com.lannelio.woodata.event.BlockEvent;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;

import org.greenrobot.eventbus.EventBus;

import app.network.ApiClient;
import pay.google.ClickHandler;
import toast.ToastUtils;

/**
 * The chat's more menu for the other user (extra "userBean"): report (ClickHandler opens the
 * report screen) and block, which posts BlockEvent and closes the menu.
 */
public class P2PMoreActivity extends AppCompatActivity {
    public UserBean user;

    public static void start(Context context, UserBean user) {
        context.startActivity(new Intent(context, P2PMoreActivity.class).putExtra("userBean", user));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_more);
        user = (UserBean) getIntent().getSerializableExtra("userBean");
        findViewById(R.id.tv_report).setOnClickListener(new ClickHandler(this));
        findViewById(R.id.tv_block).setOnClickListener(v ->
                ApiClient.Holder.instance.factory.request(ItInfoViewModel.PATH_BLOCK, new OnlyUserStringId(user.userStringId),
                        Object.class, this, new HttpResponeListenerImpl<Object>() {
                            @Override
                            public void onSuccess(String path, Object data) {
                                EventBus.getDefault().post(new BlockEvent(user.userStringId));
                                ToastUtils.show(R.string.block_success, Toast.LENGTH_SHORT);
                                finish();
                            }

                            @Override
                            public void onFailure(String path, int code, Throwable error) {
                                ToastUtils.show(R.string.block_error, Toast.LENGTH_SHORT);
                            }
                        }));
    }
}
