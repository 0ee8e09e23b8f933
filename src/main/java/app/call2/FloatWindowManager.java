/*
 * Shows a floating, draggable call bubble over app screens and keeps its position shared across
 * activities. As the registered lifecycle callback it re-runs showFloatView on each created or
 * resumed activity: the bubble is inflated once per activity, moved to the remembered
 * floatX/floatY, or removed when visible is false. Dragging clamps the bubble to the screen,
 * releasing snaps it to the nearest side edge and stores the new position, and a short tap brings
 * the task rooted at mainActivityClass to the front, or hides the bubble when that task is not
 * running. appContext and mainActivityClass must be set before the bubble is tapped, since the tap
 * path dereferences both.
 */
package app.call2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cyletix.android.R;

import util.DimenUtils;
import app.res.drawable.IdRes;

import com.lannelio.woochat.agora.activities.NERTCSmallRequestActivity;
import com.lannelio.woochat.agora.activities.RtcAudioCallActivity;
import com.lannelio.woochat.agora.activities.RtcVideoCallActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Adds a draggable floating view to the content frame of each created or resumed activity while
 * visible is true. It is never added to the call activities listed in excludedActivities.
 */
public class FloatWindowManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Used only to reach the ActivityManager when the bubble is tapped.
     */
    public Application appContext;
    /**
     * Matched by exact class equality, so a subclass of a listed activity still shows the bubble.
     */
    public ArrayList<Class<? extends AppCompatActivity>> excludedActivities = new ArrayList();
    /**
     * The last resumed activity; hideFloatView removes the bubble only from this one, and other
     * activities drop theirs when showFloatView runs for them with visible false.
     */
    public Activity currentActivity;
    /**
     * Left and top margins in pixels, shared by every activity's bubble; both are rewritten after
     * each drag ends.
     */
    public float floatX = 0f;
    public float floatY = 200f;
    public Class<?> mainActivityClass;
    public Object lock = new Object();
    /**
     * Read by showFloatView; setting it alone changes no view until an activity is created or
     * resumed or hideFloatView runs.
     */
    public boolean visible = false;

    /**
     * Clears visible first, so activities resumed later also remove their stale bubble.
     */
    public void hideFloatView() {
        visible = false;
        if (currentActivity != null) {
            FrameLayout container = currentActivity.findViewById(android.R.id.content);
            View oldView = currentActivity.findViewById(IdRes.ll_out_float_view_out);
            if (oldView != null)
                container.removeView(oldView);
        }
    }

    public FloatWindowManager() {
        // The call screens and the small request screen never get the bubble.
        this.excludedActivities.addAll(Arrays.asList(RtcVideoCallActivity.class, RtcAudioCallActivity.class, NERTCSmallRequestActivity.class));
    }

    public final void showFloatView(Activity activity) {
        // The float view is not shown on the activities of the list
        boolean notListed = true;
        Iterator iterator = this.excludedActivities.iterator();

        while (iterator.hasNext()) {
            Class aClass = (Class) iterator.next();
            if (aClass == activity.getClass()) {
                notListed = false;
                break;
            }
        }

        if (notListed) {
            // The lock keeps the find-then-add sequence from running twice at once and adding two
            // bubbles to one content frame.
            synchronized (lock) {
                FrameLayout container = activity.findViewById(android.R.id.content);
                // oldView is the outer bubble root and oldContent the inner draggable child, which
                // is the one carrying the margins.
                FrameLayout oldView = activity.findViewById(IdRes.ll_out_float_view_out);
                View oldContent = container.findViewById(IdRes.ll_out_float_view);
                if (visible) {
                    if (oldView == null) {
                        // Inflated with attachToRoot false and added explicitly, so the
                        // FrameLayout params from the layout are kept.
                        FrameLayout floatRoot = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.layout_float_call, container, false);
                        LinearLayout floatContent = floatRoot.findViewById(IdRes.ll_out_float_view);
                        container.addView(floatRoot);
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) floatContent.getLayoutParams();
                        // Margins are truncated to int; with the defaults the bubble starts at
                        // left 0, top 200.
                        layoutParams.leftMargin = (int) floatX;
                        layoutParams.topMargin = (int) floatY;
                        floatContent.setLayoutParams(layoutParams);

                        floatContent.setOnTouchListener(new View.OnTouchListener() {
                            // Per-bubble drag state, captured on ACTION_DOWN and used by MOVE and
                            // UP.
                            public FrameLayout.LayoutParams dragParams = null;
                            public float lastY, lastX;
                            public float downY, downX;
                            public long downTime;

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                boolean result;
                                switch (event.getAction()) {
                                    case MotionEvent.ACTION_DOWN:
                                        // Holds the live params object, so MOVE edits the margins
                                        // in place before reapplying them.
                                        this.dragParams = (FrameLayout.LayoutParams) floatContent.getLayoutParams();
                                        lastX = event.getRawX();
                                        downX = lastX;
                                        lastY = event.getRawY();
                                        downY = lastY;
                                        downTime = System.currentTimeMillis();
                                        result = true;
                                        break;
                                    case MotionEvent.ACTION_MOVE:
                                        result = false;
                                        // A MOVE with no DOWN seen yet is not consumed.
                                        if (this.dragParams == null) {
                                            result = false;
                                        } else {
                                            float curY = event.getRawY();
                                            float curX = event.getRawX();
                                            // Deltas come from the previous event, not from the
                                            // press point, so each MOVE moves the bubble
                                            // incrementally.
                                            float dy = curY - lastY;
                                            float dx = curX - lastX;
                                            int leftMargin = (int) (this.dragParams.leftMargin + dx);
                                            int topMargin = (int) (this.dragParams.topMargin + dy);
                                            // Clamped to the screen: with screenWidth 1080, width
                                            // 200 and leftMargin 950, a dx of 10 gives 960, and
                                            // 960 + 200 > 1080, so leftMargin becomes 880.
                                            topMargin = Math.max(0, topMargin);
                                            leftMargin = Math.max(0, leftMargin);
                                            if (leftMargin + this.dragParams.width > DimenUtils.screenWidth) {
                                                leftMargin = DimenUtils.screenWidth - this.dragParams.width;
                                            }
                                            if (topMargin + this.dragParams.height > DimenUtils.screenHeight) {
                                                topMargin = DimenUtils.screenHeight - this.dragParams.height;
                                            }
                                            this.dragParams.leftMargin = leftMargin;
                                            this.dragParams.topMargin = topMargin;
                                            floatContent.setLayoutParams(this.dragParams);
                                            lastX = curX;
                                            lastY = curY;
                                            result = true;
                                        }
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        // Snaps to the nearer side edge: with screenWidth 1080 and
                                        // width 200 the threshold is 540 - 100 = 440, so 500 goes
                                        // to 880 and 300 goes to 0.
                                        if (this.dragParams.leftMargin > (DimenUtils.screenWidth / 2) - (this.dragParams.width / 2)) {
                                            this.dragParams.leftMargin = DimenUtils.screenWidth - this.dragParams.width;
                                        } else {
                                            this.dragParams.leftMargin = 0;
                                        }
                                        floatContent.setLayoutParams(this.dragParams);
                                        // Saved so that later activities show the bubble at the
                                        // snapped spot.
                                        FloatWindowManager.this.floatX = this.dragParams.leftMargin;
                                        FloatWindowManager.this.floatY = this.dragParams.topMargin;
                                        // Counted as a tap only when it was released under 500 ms
                                        // after the press and within 10 px of the press point, so
                                        // a drag never triggers this.
                                        if (System.currentTimeMillis() - this.downTime < 500) {
                                            double downDistance = Math.sqrt(Math.pow(Math.abs(event.getRawX() - this.downX), 2) + Math.pow(Math.abs(event.getRawY() - this.downY), 2));
                                            if (downDistance < 10) {
                                                boolean found = false;
                                                ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
                                                if (activityManager != null) {
                                                    // On newer Android versions getRunningTasks returns
                                                    // only the caller's own tasks, which is all this
                                                    // search needs.
                                                    List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
                                                    if (tasks != null && !tasks.isEmpty()) {
                                                        Iterator taskIterator = tasks.iterator();

                                                        while (taskIterator.hasNext()) {
                                                            ActivityManager.RunningTaskInfo task = (ActivityManager.RunningTaskInfo) taskIterator.next();
                                                            ComponentName component = task.baseActivity;
                                                            if (component != null) {
                                                                String className = component.getClassName();
                                                                // A task counts when its base activity has
                                                                // mainActivityClass's exact name; the first match is
                                                                // brought to the front and the search stops.
                                                                if (TextUtils.equals(mainActivityClass.getName(), className)) {
                                                                    activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_NO_USER_ACTION);
                                                                    found = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                                // With no main task to return to, the tap hides the
                                                // bubble instead.
                                                if (!found) {
                                                    hideFloatView();
                                                }
                                            }
                                        }
                                        result = true;
                                        break;
                                    default:
                                        // Any other action is consumed as well, so the views
                                        // underneath do not receive the gesture.
                                        result = true;
                                }

                                return result;
                            }
                        });
                    } else {
                        // The bubble already exists, so only the shared position is reapplied,
                        // which can have changed while another activity was shown.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) oldContent.getLayoutParams();
                        layoutParams.leftMargin = (int) floatX;
                        layoutParams.topMargin = (int) floatY;
                        oldContent.setLayoutParams(layoutParams);
                    }
                } else {
                    // Not visible: any bubble this activity still holds is removed.
                    if (oldView != null) {
                        container.removeView(oldView);
                    }
                }
            }
        }


    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        showFloatView(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared only when the destroyed activity is the tracked one, since
        // another activity may already have resumed.
        if (currentActivity == activity) {
            currentActivity = null;
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set before showFloatView, so hideFloatView targets this activity from now on.
        currentActivity = activity;
        showFloatView(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public static class InstanceHolder {
        /**
         * Single shared instance, so every activity reads the same position and visibility.
         */
        public static FloatWindowManager INSTANCE = new FloatWindowManager();
    }
}
