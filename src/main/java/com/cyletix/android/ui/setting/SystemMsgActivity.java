package com.cyletix.android.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyletix.android.R;
import com.lannelio.woodata.entities.ErrorData;
import com.lannelio.woodata.entities.response.SystemMsgRe;
import com.lannelio.wooui.activity.SingleDataActivity;

import java.util.Collections;
import java.util.List;

import app.adapter.SystemMsgAdapter;

/**
 * The system messages, latest first, opened from the message tab. A tap on the network error
 * loads again.
 */
public class SystemMsgActivity extends SingleDataActivity {
    public static final int REQUEST_CODE = 0;

    /** The page to load (from 1) and its size. */
    public int page = 1;
    public int pageSize = 50;
    public SystemMsgAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        adapter = new SystemMsgAdapter();
        RecyclerView list = findViewById(R.id.rv_system_msg);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.ll_network).setOnClickListener(v -> load());
        load();
    }

    public void load() {
        setState(3);
        ((SystemMsgViewModel) viewModel).load(page, pageSize);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataLoaded(Object data) {
        adapter.setList((List<SystemMsgRe.DataBean>) data);
        setState(1);
    }

    @Override
    public void onDataEmpty() {
        adapter.setList(Collections.emptyList());
        setState(4);
    }

    @Override
    public void onRequestError(ErrorData error) {
        setState(2);
    }

    /** 1 the messages, 2 the network error (tap to retry), 3 loading, 4 no messages. */
    public void setState(int state) {
        findViewById(R.id.rv_system_msg).setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_network).setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_load).setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_empty).setVisibility(state == 4 ? View.VISIBLE : View.GONE);
    }
}
