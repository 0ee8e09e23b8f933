package app.dialog;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.res2.ColorIds;
import app.res2.ImageStyles;

import immersion.BarDelegate;
import immersion.BarRequestFragment;
import immersion.BarRequestManager;
import immersion.BarStyle;
import immersion.BarStyler;

import java.util.Objects;

import util.DialogUtils;

/**
 * Base for the app's dialog fragments: frameless style, bar styling matched to the activity, and
 * dismiss on touches outside the content.
 */
public class BaseDialog extends DialogFragment {

    public DismissCallback dismissCallback;

    @Override
    public void dismiss() {
        // Hide the keyboard first so it does not stay open after the dialog is gone.
        DialogUtils.hideKeyboard(getView());
        try {
            // Allowing state loss avoids the exception thrown after the host has saved its state;
            // plain dismiss is only the fallback.
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
            super.dismiss();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, ImageStyles.BaseDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Drawable drawable = getView().getBackground();
        // Anything other than a plain colour background counts as white.
        int color = !(drawable instanceof ColorDrawable) || drawable == null ? Color.WHITE : ((ColorDrawable) (drawable.mutate())).getColor();
        if (color == Color.WHITE) {
            color = getResources().getColor(ColorIds.white);
        }
        BarStyler activityBar = BarStyler.with(getActivity());
        activityBar.addTag(getActivity().getClass().getName());
        BarStyle activityStyle = activityBar.params;
        // Status and navigation bar styling for this dialog, held by a child fragment
        BarRequestManager manager = BarRequestManager.Holder.INSTANCE;
        Objects.requireNonNull(getActivity(), "fragment.getActivity() is null");
        Objects.requireNonNull(getDialog(), "fragment.getDialog() is null");
        // Tag is unique per dialog instance, so each dialog keeps its own bar request fragment.
        String tag = android.support.v4.media.b_2.a(manager.tag).append(System.identityHashCode(this)).toString();
        BarRequestFragment requestFragment = manager.getFragment(getChildFragmentManager(), tag);
        // Reuse an existing delegate when the fragment is found again, e.g. after the view is
        // recreated.
        if (requestFragment.delegate == null) {
            requestFragment.delegate = new BarDelegate(this);
        }
        BarStyler bar = requestFragment.delegate.bar;
        bar.params.statusBarColor = color;
        bar.params.navigationBarColor = color == Color.WHITE ? getResources().getColor(ColorIds.white) : color;
        // Copy dark-font and icon settings from the activity so the bars do not change when the
        // dialog opens.
        bar.statusBarDarkFont(activityStyle.statusBarDarkFont, 0.2F);
        bar.navigationBarDarkIcon(activityStyle.navigationBarDarkIcon, 0.2F);
        int iconColor = activityStyle.iconColor;
        BarStyle style = bar.params;
        style.iconColor = iconColor;
        style.iconColorTemp = iconColor;
        bar.fitsSystemWindows(true);
        style = bar.params;
        style.autoStatusBarDarkFont = true;
        style.autoNavigationBarDarkIcon = true;
        bar.keyboardEnable(true);
        bar.navigationBarEnable(true);
        bar.params.fullScreen = false;
        bar.init();
        // Root touches go to OutsideTouchListener for tap-outside dismissal.
        view.setOnTouchListener(new OutsideTouchListener());
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Skip when already added, so a second show does not add the fragment twice.
            if (!isAdded()) {
                super.show(manager, tag);
            }
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                androidx.fragment.app.b_2 ft = new androidx.fragment.app.b_2(manager);
                ft.g(0, this, tag, 1);
                ft.l();
            }
        }
    }


    /**
     * Dismisses when a touch on the root falls outside its first child's bounds, then notifies
     * dismissCallback.
     */
    public class OutsideTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                ViewGroup root = (ViewGroup) v;
                //以防root没有包含任何一个布局
                final View child = root.getChildAt(0);
                //以防点击空白区域而产生闪退
                if (child != null) {
                    //获取点击时的y值
                    float y = event.getY();
                    //获取点击时的x值
                    final float x = event.getX();
                    //根据提供的左顶右底四个参数新建一个矩形
                    final Rect rect = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
                    if (!rect.contains((int) x, (int) y)) {
                        dismiss();
                        if (null != dismissCallback) {
                            dismissCallback.onDismiss();
                        }
                    }
                    //销毁临时变量
                    rect.setEmpty();
                }
            } catch (Exception e) {
                // ignore
            }
            // Never consumes the touch, so later touch handling still runs.
            return false;
        }
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
