/*
 * Base for chat fragments that holds a typed view binding, a retry counter, and a destroyed flag,
 * which is cleared when the activity is created and set on destroy; it calls initViews once the
 * view exists.
 */
package app.chat2;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.base.BaseFragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseChatFragment<VB extends ViewBinding> extends BaseFragment {
    public VB binding;
    public int retryCount = 0;
    public boolean destroyed = false;
    /**
     * Shared by every subclass and bound to the looper of the thread that first loads this class.
     */
    public static final Handler handler = new Handler();

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.destroyed = false;
    }

    public void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews();
    }

    public void initViews() {
    }
}
