package com.cyletix.android.ui.rate;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.R;
import com.cyletix.android.ui.report.ReportEntity;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.http.callback.HttpResponeListenerImpl;
import com.lannelio.wooui.activity.BaseWooActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.RankAdapter;
import app.core.UserRepo;
import app.network.ApiClient;
import toast.ToastUtils;

/**
 * Rates the other party after a call (action com.cyletix.android.rate, started by the call screens
 * as they close; extras "intent_key_chat", the call type of GetRateListReq, and
 * "intent_key_user_im_id", the peer's IM id): a score of 1 to 5 and any of that call type's tags.
 */
public class RateActivity extends BaseWooActivity {
    public int type;
    public String imId;
    /** The peer's user id, from the user lookup by IM id; null until it is there. */
    public String userStringId;
    public RatingBar ratingBar;
    public RankAdapter adapter;
    /** The tags as shown (RankAdapter type 1), and their ids at the same positions. */
    public List<ReportEntity> tags = new ArrayList<>();
    public List<Integer> tagIds = new ArrayList<>();

    /** A rating tag from the server. */
    public static class Tag {
        public int id;
        public String name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("intent_key_chat", 0);
        imId = getIntent().getStringExtra("intent_key_user_im_id");
        setContentView(R.layout.activity_rate);
        ratingBar = findViewById(R.id.rb_score);

        adapter = new RankAdapter(1);
        adapter.setOnItemClickListener((quickAdapter, view, index) -> {
            tags.get(index).check = !tags.get(index).check;
            adapter.notifyDataSetChanged();
        });
        RecyclerView tagList = findViewById(R.id.rv_tags);
        tagList.setLayoutManager(new GridLayoutManager(this, 2));
        tagList.setAdapter(adapter);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());

        UserRepo.UserRepoHolder.instance.getUsers(toString(), Collections.singletonList(imId), new UserRepo.UserListCallback() {
            @Override
            public void onUsersLoaded(List<UserBean> users) {
                if (!users.isEmpty()) {
                    userStringId = users.get(0).userStringId;
                }
            }

            @Override
            public void onLoadFailed() {
            }
        });
        ApiClient.Holder.instance.factory.requestList("/api/rate/tags", Collections.singletonMap("type", type), Tag.class,
                new HttpResponeListenerImpl<List<Tag>>() {
                    @Override
                    public void onSuccess(String path, List<Tag> data) {
                        for (Tag tag : data) {
                            tags.add(new ReportEntity(tag.name));
                            tagIds.add(tag.id);
                        }
                        adapter.setList(tags);
                    }
                });
    }

    public void submit() {
        int score = (int) ratingBar.getRating();
        if (score < 1) {
            ToastUtils.show(R.string.select_rate_score, Toast.LENGTH_SHORT);
            return;
        }
        if (userStringId == null) {
            ToastUtils.show(R.string.rate_error, Toast.LENGTH_SHORT);
            return;
        }
        List<Integer> chosen = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).check) {
                chosen.add(tagIds.get(i));
            }
        }
        Map<String, Object> body = new HashMap<>();
        body.put("userStringId", userStringId);
        body.put("score", score);
        body.put("tagIds", chosen);
        showLoading();
        ApiClient.Holder.instance.factory.requestWithoutLifecycle("/api/rate/submit", body, Object.class,
                new HttpResponeListenerImpl<Object>() {
                    @Override
                    public void onSuccess(String path, Object data) {
                        hideLoading();
                        ToastUtils.show(R.string.rate_suc, Toast.LENGTH_SHORT);
                        finish();
                    }

                    @Override
                    public void onFailure(String path, int code, Throwable error) {
                        hideLoading();
                        ToastUtils.show(R.string.rate_error, Toast.LENGTH_SHORT);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserRepo.UserRepoHolder.instance.removeCallbacks(toString());
    }
}
