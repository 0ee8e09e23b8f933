package com.lannelio.woochat.agora.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lzf.easyfloat.permission.PermissionUtils;

/**
 * A screen with no view of its own, opened from a call screen's "small window" button when the
 * float-window permission is missing: it asks for the permission and closes.
 */
public class NERTCSmallRequestActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, NERTCSmallRequestActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionUtils.requestPermission(this, new SmallWindowPermissionListener(this));
    }
}
