/*
 * Base for the app's DialogFragments: it sets a frameless style, colours the status and navigation
 * bars to match the dialog's background while copying the host activity's dark-font and dark-icon
 * choice, and closes the dialog on taps outside its content. show and dismiss both fall back to
 * state-loss-tolerant calls instead of throwing after state is saved. The outside-tap path is the
 * only place dismissCallback is called; a plain dismiss() does not call it.
 */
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

import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

import app.util3.DialogUtils;

public class BaseDialog extends DialogFragment {

    /**
     * Called after an outside tap has dismissed the dialog; dismiss() itself never calls it.
     */
    public DismissCallback dismissCallback;

    @Override
    public void dismiss() {
        // The keyboard is hidden first, while the view is still attached.
        DialogUtils.hideKeyboard(getView());
        // dismissAllowingStateLoss does not throw once state is saved; the plain dismiss is tried
        // only if that call throws.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception ignored) {
            super.dismiss();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, with the theme from ImageStyles.BaseDialog.
        setStyle(STYLE_NO_FRAME, ImageStyles.BaseDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Drawable drawable = getView().getBackground();
        // Use the root background's colour when it is a plain ColorDrawable; any other drawable,
        // or none, gives white.
        int color = !(drawable instanceof ColorDrawable) || drawable == null ? Color.WHITE : ((ColorDrawable) (drawable.mutate())).getColor();
        // Pure white is swapped for the app's white colour resource.
        if (color == Color.WHITE) {
            color = getResources().getColor(ColorIds.white);
        }
        // The activity's bar settings are read so the dialog keeps the same dark-font and
        // dark-icon choices.
        ImmersionBar activityBar = ImmersionBar.with(getActivity());
        activityBar.addTag(getActivity().getClass().getName());
        BarParams activityStyle = activityBar.getBarParams();
        // Status and navigation bar styling for this dialog, held by a child fragment
        Objects.requireNonNull(getActivity(), "fragment.getActivity() is null");
        Objects.requireNonNull(getDialog(), "fragment.getDialog() is null");
        // ImmersionBar tags its child fragment per dialog instance, so each dialog keeps its own
        // bar settings, and finds the same ones again when the view is recreated.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.statusBarColorInt(color);
        // The navigation bar takes the same colour, with white again mapped to the white resource.
        bar.navigationBarColorInt(color == Color.WHITE ? getResources().getColor(ColorIds.white) : color);
        bar.statusBarDarkFont(activityStyle.statusBarDarkFont, 0.2F);
        bar.navigationBarDarkIcon(activityStyle.navigationBarDarkIcon, 0.2F);
        bar.flymeOSStatusBarFontColorInt(activityStyle.flymeOSStatusBarFontColor);
        bar.fitsSystemWindows(true);
        BarParams style = bar.getBarParams();
        // Automatic dark-mode switching is turned on directly on the bar parameters.
        style.autoStatusBarDarkModeEnable = true;
        style.autoNavigationBarDarkModeEnable = true;
        bar.keyboardEnable(true);
        bar.navigationBarEnable(true);
        bar.fullScreen(false);
        bar.init();
        // Taps are checked against the bounds of the root's first child.
        view.setOnTouchListener(new OutsideTouchListener());
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Skips adding again when this fragment is already attached.
            if (!isAdded()) {
                super.show(manager, tag);
            }
        } catch (IllegalStateException e) {
            if (!isAdded()) {
                // show throws IllegalStateException after state is saved; adding with
                // commitAllowingStateLoss still adds the dialog.
                manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
            }
        }
    }


    /**
     * Dismisses when a touch lands outside the root's first child; for example, a tap at x = 10
     * with the child spanning 40 to 400 falls outside and closes the dialog.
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
            // Returns false so the touch is not consumed and the view still handles it.
            return false;
        }
    }

    public interface DismissCallback {
        void onDismiss();
    }
}
