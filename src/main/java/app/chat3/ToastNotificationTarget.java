/*
 * Shows an in-app banner for a message once the sender's avatar file is cached. It reads and
 * updates shared state on LifecycleHandler.Holder.INSTANCE: the current activity, the ignored
 * activity classes, the time of the last banner and the handler used for dismissal. The banner is
 * inflated into the activity's content frame and filled with the nickname, the message digest and
 * a round avatar. It is animated in, then removed after 5 seconds by ToastDismisser or on tap by
 * ToastClickListener. At most one banner is shown per 15 seconds.
 */
package app.chat3;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.lannelio.woochat.custom.MessageDigestUtil;
import com.lannelio.woodata.entities.UserBean;

import java.io.File;

import app.ui.binding.CallInfo;
import res.R;
import util.DimenUtils;

/**
 * onLoadFailed is not overridden, so a failed avatar download shows no banner.
 */
public class ToastNotificationTarget extends CustomTarget<File> {
    public final IMMessage message;
    public final UserBean user;

    public ToastNotificationTarget(LifecycleHandler notifier, IMMessage message, UserBean userBean) {
        this.message = message;
        this.user = userBean;
    }

    @Override
    public void onResourceReady(File f, Transition<? super File> transition) {
        // All state used here comes from the LifecycleHandler singleton.
        LifecycleHandler notifer = LifecycleHandler.Holder.INSTANCE;
        IMMessage message = this.message;
        String name = this.user.nickname;
        String msg = MessageDigestUtil.digest(this.message);

        long now = System.currentTimeMillis();
        // Applies the rate limit and the liveness check. With the last banner at 100000 ms, a file
        // arriving at 110000 ms (10000 ms later) is dropped, while one arriving at 116000 ms is
        // shown. The file is also dropped when there is no current activity or the activity is
        // destroyed.
        if (now - notifer.lastNotifyTime < 15000 || notifer.currentActivity == null || notifer.currentActivity.isDestroyed()) {
            return;
        }
        // The check matches the exact class, so subclasses of an ignored class still get banners.
        for (Class<?> cls : notifer.ignoredClasses) {
            if (cls == notifer.currentActivity.getClass()) {
                return;
            }
        }
        // android.R.id.content is the FrameLayout holding the activity's content view, so the
        // banner overlays it.
        FrameLayout layout = notifer.currentActivity.findViewById(android.R.id.content);
        // The view is inflated against the layout to get FrameLayout.LayoutParams but is not
        // attached; addView attaches it once it is filled.
        View toastView = LayoutInflater.from(notifer.currentActivity)
                .inflate(R.layout.layout_toast_notification,
                        layout,
                        false);
        // viewId always holds the last id looked up, so the exception after the nested checks
        // names the first missing child.
        int viewId = R.id.iv_head;
        ImageView avatar = (ImageView) ViewBindings.findChildViewById(toastView, viewId);
        if (avatar != null) {
            viewId = R.id.ll_content;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(toastView, viewId);
            if (contentLayout != null) {
                viewId = R.id.tv_nickname;
                TextView nicknameView = (TextView) ViewBindings.findChildViewById(toastView, viewId);
                if (nicknameView != null) {
                    viewId = R.id.tv_notify_content;
                    TextView contentView = (TextView) ViewBindings.findChildViewById(toastView, viewId);
                    if (contentView != null) {
                        CallInfo holder = new CallInfo((LinearLayout) toastView, avatar, contentLayout, nicknameView, contentView);
                        nicknameView.setText(name);
                        ((TextView) holder.content).setText(msg);
                        // The cached file is decoded again here, cropped to an 80x80 circle,
                        // directly into the avatar view.
                        Glide.with(notifer.application)
                                .load(f)
                                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                                .override(80, 80)
                                .into((ImageView) holder.avatar);
                        holder.getRoot().setOnClickListener(new ToastClickListener(notifer, message, layout, holder));
                        layout.addView(holder.getRoot());
                        // The cast holds because inflating against the FrameLayout gave the root
                        // FrameLayout.LayoutParams. The banner is centered horizontally, 30 dp
                        // from the top, with 15 dp on each side.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.getRoot().getLayoutParams();
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        layoutParams.topMargin = DimenUtils.dp2px(30.0F);
                        layoutParams.leftMargin = DimenUtils.dp2px(15.0F);
                        layoutParams.rightMargin = DimenUtils.dp2px(15.0F);
                        holder.getRoot().setLayoutParams(layoutParams);

                        Animation notification_come = AnimationUtils.loadAnimation(notifer.currentActivity, R.anim.notification_come);
                        // fillAfter keeps the view at the animation's final state once the
                        // animation ends.
                        notification_come.setFillAfter(true);

                        holder.getRoot().startAnimation(notification_come);

                        // Dismisses the banner after 5000 ms on the notifier's handler; a tap may
                        // remove it earlier.
                        notifer.handler.postDelayed(new ToastDismisser(notifer, holder, layout), 5000L);
                        // The time is stored only when a banner is shown, so dropped attempts do
                        // not extend the 15-second window.
                        notifer.lastNotifyTime = now;
                        return;
                    }
                }
            }
        }
        // Reached only when a required child is missing from the inflated layout.
        String resourceName = toastView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Nothing holds the file, so there is nothing to release.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }


}
