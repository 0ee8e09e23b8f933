/*
 * Runs a looping, timed carousel. A main-thread handler ticks every cycleDelay + animTime ms. Each
 * tick animates two alternating child views, body and footer, and scrolls a horizontal
 * RecyclerView left by one item gap while hiding the item just passed. onFinishInflate must run
 * first, since it builds the binding and adapter that the handler and setData use. currentIndex,
 * shownCount and baseTranslationX are shared state advanced by the handler. When the context is a
 * LifecycleOwner, its destroy event stops the loop and cancels the animator sets.
 */
package com.lannelio.wooui.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyletix.android.ui.main.LoadingTouchListener;

import app.ui.binding.ProfileBinding;

import app.res2.LayoutRes;
import app.res2.ViewIdRes;

import java.util.List;

public class QuickMatchView extends RelativeLayout {
    public static final int INITIAL_STATE = 0;
    /**
     * Only message code 1 is handled. Each tick re-posts itself at the end whether or not running
     * is true, so clearing running keeps the loop alive but skips all animation and scrolling.
     */
    public Handler scrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // len counts adapter items beyond shownCount. For example, 6 items with shownCount
                // 4 gives 2, which triggers the adapter call below.
                int len = quickAdapter.getItemCount() - shownCount;
                if (len == 2) {
                    quickAdapter.addData(quickAdapter.getData());
                }
                if (running) {
                    // Tick 0 runs once: body grows to 1.16x and moves left by baseOffset. After
                    // that, odd ticks move body out and footer in, and even ticks do the reverse,
                    // so the two views take turns.
                    if (currentIndex == 0) {
                        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(binding.body, "scaleX", 1.0f, 1.16f);
                        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(binding.body, "scaleY", 1.0f, 1.16f);
                        // Captured only on tick 0. Every later translation is measured from this
                        // value, so moving body before the first tick shifts the whole sequence.
                        baseTranslationX = binding.body.getTranslationX();
                        ObjectAnimator translationX = ObjectAnimator.ofFloat(binding.body, "translationX", baseTranslationX, baseTranslationX - dpToPx(getContext(), baseOffset)); // 相对于基准向左偏移

                        firstAnim = new AnimatorSet();
                        firstAnim.playTogether(scaleX1, scaleY1, translationX);
                        firstAnim.setDuration(animTime);
                        firstAnim.setInterpolator(new LinearInterpolator());
                        firstAnim.addListener(new AnimationFlagListener(QuickMatchView.this));
                        firstAnim.start();
                    } else if (currentIndex % 2 == 1) {
                        ObjectAnimator translationA = ObjectAnimator.ofFloat(binding.body, "translationX",
                                baseTranslationX - dpToPx(getContext(), baseOffset), // 起始位置：向左偏移
                                baseTranslationX - dpToPx(getContext(), baseOffset + itemGap) // 结束位置：向左偏移
                        );
                        ObjectAnimator alphaA = ObjectAnimator.ofFloat(binding.body, "alpha", 1.0f, 0.0f);

                        secondAnim = new AnimatorSet();
                        secondAnim.playTogether(translationA, alphaA);
                        secondAnim.setDuration(animTime);
                        secondAnim.setInterpolator(new LinearInterpolator());
                        secondAnim.start();
                        secondAnim.addListener(new HideBAnimationListener(QuickMatchView.this));

                        binding.footer.setVisibility(View.VISIBLE);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.footer, "scaleX", 1.0f, 1.16f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.footer, "scaleY", 1.0f, 1.16f);
                        ObjectAnimator translationC = ObjectAnimator.ofFloat(binding.footer, "translationX",
                                baseTranslationX, // 起始位置：基准位置
                                baseTranslationX - dpToPx(getContext(), baseOffset) // 结束位置：向左偏移
                        );

                        thirdAnim = new AnimatorSet();
                        thirdAnim.playTogether(scaleX, scaleY, translationC);
                        thirdAnim.setDuration(animTime);
                        thirdAnim.setInterpolator(new LinearInterpolator());
                        thirdAnim.start();
                        // shownCount grows by one on every tick except tick 0; setData seeds it
                        // with 1.
                        shownCount += 1;
                    } else {
                        ObjectAnimator translationA = ObjectAnimator.ofFloat(binding.footer, "translationX",
                                baseTranslationX - dpToPx(getContext(), baseOffset), // 起始位置：向左偏移
                                baseTranslationX - dpToPx(getContext(), itemGap + baseOffset) // 结束位置：向左偏移
                        );
                        ObjectAnimator alphaA = ObjectAnimator.ofFloat(binding.footer, "alpha", 1.0f, 0.0f);

                        fourthAnim = new AnimatorSet();
                        fourthAnim.playTogether(translationA, alphaA);
                        fourthAnim.setDuration(animTime);
                        fourthAnim.setInterpolator(new LinearInterpolator());
                        fourthAnim.start();
                        fourthAnim.addListener(new HideCAnimationListener(QuickMatchView.this));

                        binding.body.setVisibility(View.VISIBLE);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.body, "scaleX", 1.0f, 1.16f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.body, "scaleY", 1.0f, 1.16f);
                        ObjectAnimator translationB = ObjectAnimator.ofFloat(binding.body, "translationX",
                                baseTranslationX, // 起始位置：基准位置
                                baseTranslationX - dpToPx(getContext(), baseOffset) // 结束位置：向左偏移
                        );

                        fifthAnim = new AnimatorSet();
                        fifthAnim.playTogether(scaleX, scaleY, translationB);
                        fifthAnim.setDuration(animTime);
                        fifthAnim.setInterpolator(new LinearInterpolator());
                        fifthAnim.start();
                        shownCount += 1;
                    }
                    // The "hide" payload goes to the payload-aware convert of ScrollPageAdapter,
                    // which sets that item GONE instead of doing a full rebind.
                    quickAdapter.notifyItemChanged(currentIndex, "hide");
                    binding.listView.smoothScrollBy(dpToPx(getContext(), itemGap), 0, new LinearInterpolator(), animTime);
                    currentIndex += 1;
                }
                // With defaults, the next tick comes 3500 ms later: a 3000 ms pause plus 500 ms of
                // animation.
                scrollHandler.sendEmptyMessageDelayed(1, cycleDelay + animTime);
            }
        }
    };
    /**
     * Length in ms of every animator and of the list scroll.
     */
    public int animTime = 500;
    public long cycleDelay = 3000L;
    /**
     * Distance in dpToPx units (1/360 of screen width) that the list scrolls and a leaving view
     * slides on each tick.
     */
    public int itemGap = 25;
    public ProfileBinding binding;
    public ScrollPageAdapter quickAdapter;
    /**
     * Cleared to stop animating; the handler keeps re-posting regardless.
     */
    public boolean running = true;
    /**
     * Tick counter: its parity picks the branch, and it is the adapter position hidden on each
     * tick.
     */
    public int currentIndex;
    public float baseTranslationX;
    public int baseOffset = 20; // 弹出动画的基准偏移量
    public LifecycleOwner lifecycleOwner;
    public int shownCount;
    /**
     * Kept so the destroy observer can cancel whichever sets have started; each tick replaces the
     * previous reference of its kind.
     */
    public AnimatorSet firstAnim;
    public AnimatorSet secondAnim;
    public AnimatorSet thirdAnim;
    public AnimatorSet fourthAnim;
    public AnimatorSet fifthAnim;
    private boolean resumeOnAttach;

    /**
     * Scales by screen width, not density: the value is a share of a 360-unit-wide screen. For
     * example, 25 on a 720 px wide display gives 25 / 360 * 720 = 50 px, truncated toward zero.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dp / 360 * displayMetrics.widthPixels);
    }
    
    /**
     * Called by every constructor, so the layout is already inflated into this view when
     * onFinishInflate looks up its children. When the view is built in code rather than from XML,
     * binding and quickAdapter stay null until onFinishInflate is called.
     */
    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(LayoutRes.layout_quick_match, this);
        // Without a LifecycleOwner context no observer is registered, so nothing in this class
        // removes pending ticks or cancels the animators.
        if (context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Only ON_DESTROY is acted on. The cast requires the owner's lifecycle to
                        // be a LifecycleRegistry and throws ClassCastException otherwise. After
                        // the registry calls, pending ticks are dropped and any started animator
                        // sets are cancelled.
                        LifecycleRegistry lifecycle = (LifecycleRegistry) lifecycleOwner.getLifecycle();
                        lifecycle.removeObserver(this);
                        scrollHandler.removeCallbacksAndMessages(null); // 清除 Handler
                        // 取消动画
                        
                        if (firstAnim != null) {
                            firstAnim.cancel();
                        }
                        if (secondAnim != null) {
                            secondAnim.cancel();
                        }
                        if (thirdAnim != null) {
                            thirdAnim.cancel();
                        }
                        if (fourthAnim != null) {
                            fourthAnim.cancel();
                        }
                        if (fifthAnim != null) {
                            fifthAnim.cancel();
                        }
                    }
                }
            });
        }
    }

    public QuickMatchView(Context context) {
        super(context);
        initView(context);
    }

    public QuickMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QuickMatchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public int getAnimTime() {
        return animTime;
    }

    public void setAnimTime(int animTime) {
        this.animTime = animTime;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            scrollHandler.sendEmptyMessageDelayed(1, cycleDelay + animTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        resumeOnAttach = resumeOnAttach || scrollHandler.hasMessages(1);
        scrollHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 依次查找子 View，缺少任一时抛出异常
        int id = ViewIdRes.fl_head;
        // id is reassigned before each lookup, so at the first null it still holds that view's ID,
        // and the exception below names exactly the missing child.
        FrameLayout flHead = ViewBindings.findChildViewById(this, id);
        if (flHead != null) {
            id = ViewIdRes.fl_head1;
            FrameLayout flHead1 = ViewBindings.findChildViewById(this, id);
            if (flHead1 != null) {
                id = ViewIdRes.fl_head2;
                FrameLayout flHead2 = ViewBindings.findChildViewById(this, id);
                if (flHead2 != null) {
                    id = ViewIdRes.fl_no_touch;
                    FrameLayout flNoTouch = ViewBindings.findChildViewById(this, id);
                    if (flNoTouch != null) {
                        id = ViewIdRes.iv_head;
                        ImageView ivHead = ViewBindings.findChildViewById(this, id);
                        if (ivHead != null) {
                            id = ViewIdRes.iv_head1;
                            ImageView ivHead1 = ViewBindings.findChildViewById(this, id);
                            if (ivHead1 != null) {
                                id = ViewIdRes.iv_head2;
                                ImageView ivHead2 = ViewBindings.findChildViewById(this, id);
                                if (ivHead2 != null) {
                                    id = ViewIdRes.recyclerView;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(this, id);
                                    if (recyclerView != null) {
                                        id = ViewIdRes.tv_pos;
                                        TextView tvPos = ViewBindings.findChildViewById(this, id);
                                        if (tvPos != null) {
                                            id = ViewIdRes.tv_pos1;
                                            TextView tvPos1 = ViewBindings.findChildViewById(this, id);
                                            if (tvPos1 != null) {
                                                id = ViewIdRes.tv_pos2;
                                                TextView tvPos2 = ViewBindings.findChildViewById(this, id);
                                                if (tvPos2 != null) {
                                                    // The binding is built only when all eleven children
                                                    // are found. The horizontal layout manager and a new
                                                    // ScrollPageAdapter are installed here, so setData
                                                    // or a tick before this point fails on null fields.
                                                    binding = new ProfileBinding(this, flHead, flHead1, flHead2, flNoTouch,
                                                            ivHead, ivHead1, ivHead2, recyclerView, tvPos, tvPos1, tvPos2);
                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                                                    binding.listView.setLayoutManager(linearLayoutManager);
                                                    quickAdapter = new ScrollPageAdapter();
                                                    binding.listView.setAdapter(quickAdapter);
                                                    binding.sidebar.setOnTouchListener(LoadingTouchListener.INSTANCE);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns the ID into its name for
        // the message.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * An empty adapter marks the first load, which also sets shownCount to 1. Later calls pass the
     * list on without touching the counters.
     */
    public <T> void setData(List<T> list) {
        boolean first = quickAdapter.getItemCount() == 0;
        if (!first) {
            quickAdapter.addData(list);
            return;
        }
        quickAdapter.addData(list);
        shownCount = 1;
    }
    
    public void setQuickAdapter(QuickAdapterCallback callback) {
        
    }
    
    public abstract static class QuickAdapterCallback<T> {
        
    }
    
    /**
     * Inner adapter over the item_scroll_page layout. Items bind no data; only their visibility is
     * set.
     */
    public class ScrollPageAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
        
        public ScrollPageAdapter() {
            super(LayoutRes.item_scroll_page, null);
        }
        
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, T s) {
            // A full bind always restores visibility, so a recycled holder hidden by an earlier
            // "hide" payload shows again.
            baseViewHolder.itemView.setVisibility(View.VISIBLE);
        }
        
        @Override
        public void convert(@NonNull BaseViewHolder holder, T item, @NonNull List<?> payloads) {
            // Empty payloads mean a full rebind and are handled like the plain convert above.
            if (payloads.isEmpty()) {
                holder.itemView.setVisibility(View.VISIBLE);
                return;
            }
            // Only the first payload is read and cast to String, so a non-String payload throws
            // ClassCastException and any command other than "hide" is ignored.
            String cmd = (String) payloads.get(0);
            switch (cmd) {
                case "hide":
                    holder.itemView.setVisibility(View.GONE);
                    break;
            }
        }
    }

}
