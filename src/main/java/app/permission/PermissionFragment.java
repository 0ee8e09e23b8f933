/*
 * Receives the system's permission results and passes them on to waiting subscribers. mSubjects
 * maps each permission name to the PublishSubject that a pending request listens on.
 * onRequestPermissionsResult handles only request code 42; for each returned name it emits one
 * Permission, completes that name's subject and removes its entry. The fragment is retained across
 * configuration changes, so the map outlives a recreated activity.
 */
package app.permission;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限申请回调
 */
public class PermissionFragment extends Fragment {

    // key:权限，value:发布该权限结果的Subject
    public Map<String, PublishSubject<Permission>> mSubjects = new HashMap<>();

    public PermissionFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 在设备配置发生变化后，保留该Fragment的实例
        setRetainInstance(true);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored here, including those of other requests
        // made through this fragment.
        if (requestCode != 42) return;

        // All rationale flags are read from the system before any subject is notified, one per
        // returned name in the same order.
        boolean[] shouldShowRationale = new boolean[permissions.length];

        for (int i = 0; i < permissions.length; i++) {
            shouldShowRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }

        for (int i = 0, size = permissions.length; i < size; i++) {
            // Find the corresponding subject
            PublishSubject<Permission> subject = mSubjects.get(permissions[i]);
            if (subject == null) {
                // No subject found
                Log.e("e", "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                // Processing stops at the first name without a subject, and names after it in this
                // result are not delivered.
                return;
            }
            // The entry is removed before emitting, so a later request for the same name creates a
            // fresh subject instead of finding this completed one.
            mSubjects.remove(permissions[i]);
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRationale[i]));
            subject.onComplete();
        }
    }

}
