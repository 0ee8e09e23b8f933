package com.cyletix.android.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cyletix.android.ui.setting.UserInformationActivity;
import com.cyletix.android.ui.userinfo.UploadAvatarActivity;
import com.cyletix.android.ui.vip.DiamondActivity;
import com.cyletix.android.ui.vip.VipActivity;

import app.analytics.AnalyticsReporter;
import app.core.VipManager;
import app.ui.binding.MineBinding;
import ui.follow.FollowActivity;

/**
 * The Me tab's rows. kind: 0 friends, 1 following, 2 fans (the follow list screen), 3 level and
 * 7 gifts (no screen in the program: nothing happens), 4 profile and 8 settings (the account
 * screen), 5 VIP, 6 diamonds, 9 the unread notice (message tab), 10 avatar upload, 11 closes the
 * unread notice, 12 visitors (which screen depends on the VIP status).
 */
public class MainMenuClickListener implements View.OnClickListener {
    public static final String FOLLOW_ACTIVITY = FollowActivity.class.getName();
    public static final String USER_INFORMATION_ACTIVITY = UserInformationActivity.class.getName();
    public static final String VIP_ACTIVITY = VipActivity.class.getName();
    public static final String DIAMOND_ACTIVITY = DiamondActivity.class.getName();
    public static final String UPLOAD_AVATAR_ACTIVITY = UploadAvatarActivity.class.getName();

    public final MineFragment fragment;
    public final int kind;

    public MainMenuClickListener(MineFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        switch (kind) {
            case 0:
                open(context, new Intent().putExtra("bundle_key_type", "friends"), FOLLOW_ACTIVITY);
                break;
            case 1:
                open(context, new Intent().putExtra("bundle_key_type", "follow"), FOLLOW_ACTIVITY);
                break;
            case 2:
                open(context, new Intent().putExtra("bundle_key_type", "fans"), FOLLOW_ACTIVITY);
                break;
            case 4:
            case 8:
                open(context, new Intent(), USER_INFORMATION_ACTIVITY);
                break;
            case 5:
                AnalyticsReporter.SingletonHolder.INSTANCE.pendingSource = "mine_vip";
                open(context, new Intent(), VIP_ACTIVITY);
                break;
            case 6:
                open(context, new Intent(), DIAMOND_ACTIVITY);
                break;
            case 9: {
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).binding.viewPager.setCurrentItem(2, false);
                    ((MainActivity) activity).binding.bottomNav.getMenu().getItem(2).setChecked(true);
                }
                break;
            }
            case 10:
                open(context, new Intent(), UPLOAD_AVATAR_ACTIVITY);
                break;
            case 11:
                ((MineBinding) fragment.binding).llMsg.setVisibility(View.GONE);
                break;
            case 12:
                VipManager.VipHolder.instance.requestVipStatus(fragment.toString(), new VisitorsNavigator(fragment));
                break;
            default:
                break;
        }
    }

    /** Starts the named screen with the intent's extras. */
    public static void open(Context context, Intent intent, String className) {
        intent.setClassName(context, className);
        context.startActivity(intent);
    }
}
