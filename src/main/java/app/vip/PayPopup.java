/*
 * Base for full-screen popups with a countdown. show starts a one-second Timer that drives
 * CountdownTask and displays the popup centered. Any dismissal cancels that timer before calling
 * the subclass's onDismissed hook. Subclasses decide how the countdown text is drawn.
 */
package app.vip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Timer;

public abstract class PayPopup extends PopupWindow {
    public Context context;
    public Timer timer;
    /**
     * Bound to the main looper, so CountdownTask's steps touch the views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    public PayPopup(Context context) {
        super(context);
        this.context = context;

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0)); // 设置背景透明
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // timer is still null if the popup is dismissed before show has run.
                if (null != timer) {
                    timer.cancel();
                }
                onDismissed();
            }
        });
    }

    public void show(View view) {
        CountdownTask task = new CountdownTask(this);
        timer = new Timer();
        timer.schedule(task, 0, 1 * 1000);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public abstract void updateCountdownText(String text);

    public abstract void onDismissed();
}
