package com.cyletix.android.ui.team;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.wooui.activity.BaseWooActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.support.TimeFormatter;

/**
 * The messages of the IM team sessions (the app's notices to its users), latest first, opened
 * from the message tab by the action com.cyletix.android.TeamMessageActivity. A tap on the network
 * error loads the newest page again.
 */
public class TeamMessageActivity extends BaseWooActivity {
    /** How many messages one page holds, per team session. */
    private static final int PAGE_SIZE = 50;

    /** How many pages of each team session reload() shows; 1 = the newest page. */
    public int pageType = 1;
    public TeamMessageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_message);
        adapter = new TeamMessageAdapter();
        RecyclerView list = findViewById(R.id.rv_team_msg);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.ll_network).setOnClickListener(v -> {
            pageType = 1;
            reload();
        });
        reload();
    }

    /** Asks IM for the team sessions, then for their messages. */
    public void reload() {
        setState(3);
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> contacts) {
                List<String> teamIds = new ArrayList<>();
                for (RecentContact contact : contacts) {
                    if (contact.getSessionType() == SessionTypeEnum.Team) {
                        teamIds.add(contact.getContactId());
                    }
                }
                if (teamIds.isEmpty()) {
                    show(Collections.<IMMessage>emptyList());
                } else {
                    new TeamMessagesLoader(teamIds).load();
                }
            }

            @Override
            public void onFailed(int code) {
                setState(2);
            }

            @Override
            public void onException(Throwable exception) {
                setState(2);
            }
        });
    }

    /** The back arrow (android:onClick in the layout). */
    public void onBackClick(View view) {
        finish();
    }

    public void show(List<IMMessage> messages) {
        adapter.setList(messages);
        setState(messages.isEmpty() ? 4 : 1);
    }

    /** 1 the messages, 2 the network error (tap to retry), 3 loading, 4 no messages. */
    public void setState(int state) {
        findViewById(R.id.rv_team_msg).setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_network).setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_load).setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_empty).setVisibility(state == 4 ? View.VISIBLE : View.GONE);
    }

    /**
     * Queries the newest messages of each team session and shows them together, newest first,
     * once every query has answered; one failed query shows the network error.
     */
    private class TeamMessagesLoader implements RequestCallback<List<IMMessage>> {
        private final List<String> teamIds;
        private final List<IMMessage> messages = new ArrayList<>();
        private int pending;
        private boolean failed;

        TeamMessagesLoader(List<String> teamIds) {
            this.teamIds = teamIds;
            this.pending = teamIds.size();
        }

        void load() {
            MsgService service = NIMClient.getService(MsgService.class);
            for (String teamId : teamIds) {
                IMMessage anchor = MessageBuilder.createEmptyMessage(teamId, SessionTypeEnum.Team, System.currentTimeMillis());
                service.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE * pageType, false)
                        .setCallback(this);
            }
        }

        @Override
        public void onSuccess(List<IMMessage> page) {
            messages.addAll(page);
            answered();
        }

        @Override
        public void onFailed(int code) {
            failed = true;
            answered();
        }

        @Override
        public void onException(Throwable exception) {
            failed = true;
            answered();
        }

        private void answered() {
            if (--pending > 0) {
                return;
            }
            if (failed) {
                setState(2);
            } else {
                Collections.sort(messages, (a, b) -> Long.compare(b.getTime(), a.getTime()));
                show(messages);
            }
        }
    }

    /** Team message rows: time and text. */
    public static class TeamMessageAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {

        public TeamMessageAdapter() {
            super(R.layout.item_team_message, null);
        }

        @Override
        protected void convert(BaseViewHolder holder, IMMessage message) {
            holder.setText(R.id.tv_team_msg_time, TimeFormatter.formatTime(message.getTime(), false));
            holder.setText(R.id.tv_team_msg_content, message.getContent());
        }
    }
}
