package com.cyletix.android.ui.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.R;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.wooui.activity.SingleDataActivity;

import java.util.Collections;
import java.util.List;

import app.ui.binding.VisitorsActivityBinding;
import app.vip.VisitorsClickListener;
import app.vip.VisitorsErrorObserver;
import image.ImageLoader;

/**
 * Visitors for a user who is not VIP: how many visited, each behind a placeholder, and a button
 * that leads to the VIP screen (RecentVisitorsActivity shows them to VIP users).
 */
public class VisitorsActivity extends SingleDataActivity {
    public VisitorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisitorsActivityBinding views = VisitorsActivityBinding.inflate(getLayoutInflater());
        binding = views;
        setContentView(views.root);
        views.headTitle.setText(R.string.visitors_title);
        adapter = new VisitorAdapter(true);
        views.visitors.setLayoutManager(new LinearLayoutManager(this));
        views.visitors.setAdapter(adapter);
        views.unlock.setOnClickListener(new VisitorsClickListener(this, 0));
        views.networkLayout.setOnClickListener(new VisitorsClickListener(this, 1));
        viewModel.errorLiveData.observe(this, new VisitorsErrorObserver(this));
        showPageState(3);
        ((VisitorsViewModel) viewModel).loadVisitors();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataLoaded(Object data) {
        show((List<UserBean>) data);
    }

    @Override
    public void onDataEmpty() {
        show(Collections.emptyList());
    }

    private void show(List<UserBean> visitors) {
        ((VisitorsActivityBinding) binding).visitorCount.setText(getString(R.string.people_visited_me, visitors.size()));
        adapter.setList(visitors);
        showPageState(1);
    }

    /** 1 the visitors, 2 the network error (tap to retry), 3 loading. */
    public void showPageState(int state) {
        showState((VisitorsActivityBinding) binding, state);
    }

    static void showState(VisitorsActivityBinding views, int state) {
        views.contentLayout.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        views.networkLayout.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        views.loadingLayout.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    /** Visitor rows; locked rows show a placeholder instead of the avatar and no name. */
    public static class VisitorAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
        private final boolean locked;

        public VisitorAdapter(boolean locked) {
            super(R.layout.item_visitor, null);
            this.locked = locked;
        }

        @Override
        protected void convert(BaseViewHolder holder, UserBean user) {
            ImageView avatar = holder.getView(R.id.iv_visitor_avatar);
            if (locked) {
                avatar.setImageResource(R.mipmap.icon_mine_avatar_visitor_place_holder);
                holder.setText(R.id.tv_visitor_name, "");
            } else {
                ImageLoader.load(getContext(), user.smallIcon, avatar, 0, 0,
                        R.mipmap.icon_mine_avatar_place_holder, R.mipmap.icon_mine_avatar_place_holder);
                holder.setText(R.id.tv_visitor_name, user.nickname);
            }
        }
    }
}
