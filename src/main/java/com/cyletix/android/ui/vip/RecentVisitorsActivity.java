package com.cyletix.android.ui.vip;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.wooui.activity.SingleDataActivity;

import java.util.Collections;
import java.util.List;

import app.ui.binding.VisitorsActivityBinding;
import pay.google.ClickHandler;

/**
 * Visitors for a VIP user: avatar and nickname of each, latest first.
 */
public class RecentVisitorsActivity extends SingleDataActivity {
    public VisitorsActivity.VisitorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisitorsActivityBinding views = VisitorsActivityBinding.inflate(getLayoutInflater());
        binding = views;
        setContentView(views.root);
        views.headTitle.setText(R.string.recent_visitors_title);
        views.unlock.setVisibility(View.GONE);
        adapter = new VisitorsActivity.VisitorAdapter(false);
        views.visitors.setLayoutManager(new LinearLayoutManager(this));
        views.visitors.setAdapter(adapter);
        views.networkLayout.setOnClickListener(new ClickHandler(this));
        setState(3);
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

    @Override
    public void onRequestError(ErrorData error) {
        setState(2);
    }

    private void show(List<UserBean> visitors) {
        ((VisitorsActivityBinding) binding).visitorCount.setText(getString(R.string.people_visited_me, visitors.size()));
        adapter.setList(visitors);
        setState(1);
    }

    /** 1 the visitors, 2 the network error (tap to retry), 3 loading. */
    public void setState(int state) {
        VisitorsActivity.showState((VisitorsActivityBinding) binding, state);
    }
}
