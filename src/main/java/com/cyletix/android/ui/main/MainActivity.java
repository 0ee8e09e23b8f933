package com.cyletix.android.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.HeartbeatManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.cyletix.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lannelio.woodata.entities.UserBean;
import com.lannelio.woodata.entities.response.BlissRetentionRsp;
import com.lannelio.wooui.activity.BaseWooActivity;
import com.lannelio.wooui.views.WooViewPager;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TabPagerAdapter;
import app.dialog.RegisterGuidePopup;
import app.dialog.RetentionPopup;
import app.ui.binding.MainActivityBinding;
import app.util3.DialogUtils;
import dialog.ConfirmPopup;
import dialog.DialogPresenter;
import nearby.NearbyFragment;

/**
 * The main screen: a pager with the home, message-box and me tabs, driven by a bottom navigation
 * bar. The first back press offers the retention popup; later ones send the task to the back.
 */
public class MainActivity extends BaseWooActivity {
    /** Permissions the call screens ask for. */
    public static String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    /** Intent extra with one IM message (or an empty one naming the session) to open as a chat. */
    public static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public MainActivityBinding binding;
    public MainViewModel viewModel;
    public List<Fragment> fragments;
    public RetentionPopup retentionPopup;
    public RegisterGuidePopup popupHelper;
    /** Set once the retention answer (or its error) arrived; back then goes to the background. */
    public boolean retentionPending;
    public BlissRetentionRsp blissRetention;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main, null);
        binding = new MainActivityBinding((RelativeLayout) root,
                root.findViewById(R.id.bottom_nav), root.findViewById(R.id.view_pager));
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(MainViewModel.class);
        HeartbeatManager.SingletonHolder.instance.start();

        fragments = new ArrayList<>();
        fragments.add(new IndexFragment());
        fragments.add(new NearbyFragment());
        fragments.add(new MsgBoxFragment());
        fragments.add(new MineFragment());
        WooViewPager pager = binding.viewPager;
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments));
        pager.setOffscreenPageLimit(fragments.size() - 1);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.bottomNav.getMenu().getItem(position).setChecked(true);
            }
        });
        binding.bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int index = tabIndex(item.getItemId());
                binding.viewPager.setCurrentItem(index, false);
                return true;
            }
        });
        for (int i = 0; i < binding.bottomNav.getMenu().size(); i++) {
            View itemView = binding.bottomNav.findViewById(binding.bottomNav.getMenu().getItem(i).getItemId());
            if (itemView != null) {
                itemView.setOnLongClickListener(new ConsumeLongClickListener(this));
            }
        }

        retentionPopup = new RetentionPopup(this);
        retentionPopup.callback = new MainActivityListener(this);
        popupHelper = new RegisterGuidePopup(this);
        viewModel.retentionData.observe(this, new MainRetentionObserver(this, retentionPopup));
        viewModel.registerError.observe(this, new MainErrorObserver(this));
        viewModel.registerGuide.observe(this, new RegisterGuideObserver(this));
        viewModel.bindReminder.observe(this, new PostingObserver(this, new BindReminderPresenter()));
        viewModel.loadError.observe(this, new ErrorObserver(this));

        if (savedInstanceState == null) {
            viewModel.loadRegisterGuide();
            viewModel.loadBindReminder();
            viewModel.loadTransactionReminder();
            viewModel.loadPayList(new PayIconLoader(this));
        }
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /** Opens the chat named by a notification that WelcomeActivity forwarded. */
    public void handleIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_NOTIFY_CONTENT)) {
            return;
        }
        Object content = intent.getSerializableExtra(EXTRA_NOTIFY_CONTENT);
        intent.removeExtra(EXTRA_NOTIFY_CONTENT);
        if (content instanceof IMMessage) {
            binding.viewPager.setCurrentItem(2, false);
            DialogUtils.openP2PChat(this, new UserBean(), (IMMessage) content);
        }
    }

    /** Position in the pager of a bottom navigation item. */
    public int tabIndex(int itemId) {
        if (itemId == R.id.tab_nearby) {
            return 1;
        } else if (itemId == R.id.tab_message) {
            return 2;
        } else if (itemId == R.id.tab_mine) {
            return 3;
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        if (retentionPending) {
            moveTaskToBack(true);
        } else {
            viewModel.loadRetention();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (retentionPopup.popupWindow.isShowing()) {
            retentionPopup.popupWindow.dismiss();
        }
        if (popupHelper.popupWindow.isShowing()) {
            popupHelper.popupWindow.dismiss();
        }
        super.onDestroy();
    }

    /** Asks a user with no password and no linked login to link one in the account settings. */
    public class BindReminderPresenter implements DialogPresenter {
        @Override
        public void show(android.app.Activity activity) {
            if (!isFinishing() && !isDestroyed()) {
                new ConfirmPopup(MainActivity.this, getString(R.string.main_bind_reminder),
                        new MainPopupListener(MainActivity.this)).show();
            }
        }
    }
}
