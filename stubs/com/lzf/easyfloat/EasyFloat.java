// Stand-in for EasyFloat 1.3 (com.lzf.easyfloat.EasyFloat): app floats in a system overlay
// window, with only the builder options the app calls. Animators are accepted and not played.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.anim.AppFloatDefaultAnimator;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * App floats by tag. A float is an overlay window holding the inflated layout; it is hidden while
 * an activity of its filter is in front and shown again when another one is. Use on the main
 * thread.
 */
public class EasyFloat {
    private static final Map<String, AppFloat> FLOATS = new HashMap<>();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Removes the float with this tag, if any; its callbacks get dismiss(). */
    public static void dismissAppFloat(String tag) {
        AppFloat appFloat = FLOATS.remove(tag);
        if (appFloat != null) {
            appFloat.remove();
        }
    }

    public static class Builder {
        private final Activity activity;
        private int layoutId;
        private String tag = "default";
        private boolean dragEnable = true;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private boolean widthMatch;
        private boolean heightMatch;
        private final Set<String> filter = new HashSet<>();
        private OnFloatCallbacks callbacks;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** The stand-in has the one pattern ALL_TIME: shown in the foreground and the background. */
        public Builder setShowPattern(ShowPattern pattern) {
            return this;
        }

        /** The stand-in has the one pattern RESULT_HORIZONTAL: a drag ends at the nearer side. */
        public Builder setSidePattern(SidePattern pattern) {
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /** The float never takes the keyboard's focus in the stand-in. */
        public Builder hasEditText(boolean hasEditText) {
            return this;
        }

        public Builder setLocation(int x, int y) {
            this.offsetX = x;
            this.offsetY = y;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setMatchParent(boolean widthMatch, boolean heightMatch) {
            this.widthMatch = widthMatch;
            this.heightMatch = heightMatch;
            return this;
        }

        public Builder setAnimator(DefaultAnimator animator) {
            return this;
        }

        public Builder setAppFloatAnimator(AppFloatDefaultAnimator animator) {
            return this;
        }

        /** The float is hidden while an activity of one of these classes is in front. */
        public Builder setFilter(Class<?>... classes) {
            for (Class<?> cls : classes) {
                filter.add(cls.getName());
            }
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /**
         * Creates the float. It fails, as createdResult(false, ...) says, without the overlay
         * permission or when a float with this tag exists.
         */
        public void show() {
            if (!PermissionUtils.checkPermission(activity)) {
                if (callbacks != null) {
                    callbacks.createdResult(false, "No permission exception. You need to turn on overlay permissions.", null);
                }
                return;
            }
            if (FLOATS.containsKey(tag)) {
                if (callbacks != null) {
                    callbacks.createdResult(false, "Tag exception. You need to set different EasyFloat tag.", null);
                }
                return;
            }
            AppFloat appFloat = new AppFloat(this);
            FLOATS.put(tag, appFloat);
            appFloat.add();
        }
    }

    /** One float: its window, its place and its visibility. */
    private static class AppFloat implements Application.ActivityLifecycleCallbacks, View.OnTouchListener {
        private final Builder config;
        private final Application application;
        private final WindowManager windowManager;
        private final FrameLayout container;
        private final View content;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private float lastX;
        private float lastY;
        private boolean dragging;

        AppFloat(Builder config) {
            this.config = config;
            this.application = config.activity.getApplication();
            this.windowManager = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
            this.container = new FrameLayout(config.activity);
            this.content = LayoutInflater.from(config.activity).inflate(config.layoutId, container, true);
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            params.gravity = config.gravity;
            params.x = config.offsetX;
            params.y = config.offsetY;
            params.width = config.widthMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = config.heightMatch ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        }

        void add() {
            container.setOnTouchListener(this);
            windowManager.addView(container, params);
            application.registerActivityLifecycleCallbacks(this);
            if (config.callbacks != null) {
                config.callbacks.createdResult(true, null, content);
                config.callbacks.show(content);
            }
        }

        void remove() {
            application.unregisterActivityLifecycleCallbacks(this);
            windowManager.removeView(container);
            if (config.callbacks != null) {
                config.callbacks.dismiss();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (config.callbacks != null) {
                config.callbacks.touchEvent(content, event);
            }
            if (!config.dragEnable) {
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - lastX;
                    float dy = event.getRawY() - lastY;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    // With gravity END the x offset counts from the right edge.
                    boolean fromRight = (Gravity.getAbsoluteGravity(params.gravity, View.LAYOUT_DIRECTION_LTR)
                            & Gravity.RIGHT) == Gravity.RIGHT;
                    params.x += (int) (fromRight ? -dx : dx);
                    params.y += (int) dy;
                    windowManager.updateViewLayout(container, params);
                    dragging = true;
                    if (config.callbacks != null) {
                        config.callbacks.drag(content, event);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        settleAtSide();
                        if (config.callbacks != null) {
                            config.callbacks.dragEnd(content);
                        }
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
            return true;
        }

        /** RESULT_HORIZONTAL: the float moves to the side edge its centre is nearer to. */
        private void settleAtSide() {
            int screenWidth = application.getResources().getDisplayMetrics().widthPixels;
            int width = container.getWidth();
            params.x = params.x + width / 2 < screenWidth / 2 ? 0 : Math.max(screenWidth - width, 0);
            windowManager.updateViewLayout(container, params);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            boolean visible = !config.filter.contains(activity.getClass().getName());
            if (visible == (container.getVisibility() == View.VISIBLE)) {
                return;
            }
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (config.callbacks != null) {
                if (visible) {
                    config.callbacks.show(content);
                } else {
                    config.callbacks.hide(content);
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
