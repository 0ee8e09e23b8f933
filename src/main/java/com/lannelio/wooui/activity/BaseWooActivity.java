package com.lannelio.wooui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.LoadingDialog;

/**
 * Base of the app's screens: status bar style, a loading dialog, and the hooks subclasses
 * override.
 */
public class BaseWooActivity extends AppCompatActivity {
    public Context mContext;
    public boolean pageVisible;
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (useStatusBarStyle()) {
            setStatusBarMode(true);
        }
        if (!needTitleBar() && getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initView();
    }

    /** Called once the content view is set. */
    public void initView() {
    }

    public boolean needTitleBar() {
        return false;
    }

    public boolean useStatusBarStyle() {
        return true;
    }

    /** Dark status bar icons when true, light ones when false. */
    public void setStatusBarMode(boolean darkIcons) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public void setStatusBarDark(boolean dark) {
        setStatusBarMode(dark);
    }

    public void setPageVisible(boolean visible) {
        pageVisible = visible;
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        if (loadingDialog == null && !isFinishing()) {
            loadingDialog = new LoadingDialog();
            loadingDialog.message = message;
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }
}
