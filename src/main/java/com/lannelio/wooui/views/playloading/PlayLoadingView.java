/*
 * Runs a tap-to-jump mini game inside a FrameLayout: a horizontal RecyclerView of platforms
 * scrolls while a rotating head image hops from one platform to the next. onFinishInflate binds
 * the child views into binding, setUpGame sizes everything, fills 100 platforms and builds the
 * animators, and the first tap calls start(). From then on a loop runs: prepareNextJump scrolls
 * and appends a platform, jumpToNext (or, for blocked upward jumps, taps that end in
 * animateReturn) animates the head, and the end listener advances currentIndex and calls
 * prepareNextJump again. The stage, currentIndex, hasPendingAnchor and lastTranslationY fields are
 * shared by the tap handler, the jump methods and the listeners, so setUpGame must run after
 * inflation and before any tap.
 */
package com.lannelio.wooui.views.playloading;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.jumpgame.JumpAdapter;
import app.jumpgame.JumpBean;
import app.jumpgame.LoadSoundsRunnable;
import app.jumpgame.ResetAnimatorListener;
import app.jumpgame.SoundPlayer;
import app.res.drawable.AnimatorRes;
import app.res2.LayoutRes;
import app.res2.ViewIdRes;
import app.ui.binding.GameOverlayBinding;

import panel.EmojiPanel;

import com.cyletix.android.ui.match.MatchCallActivity;
import com.lannelio.woodata.entities.response.ClientMatchRe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PlayLoadingView extends FrameLayout {
    /**
     * Starting value of targetIndex; the game ends when currentIndex, which starts at 1, is
     * incremented to equal targetIndex.
     */
    public static final int INITIAL_INDEX = 0;

    public interface OnPlayLoadingListener {
    }

    /**
     * Scales a length given in a 360-unit design width to pixels of the current screen width.
     * Example: on a 1080 px wide screen, 40 units gives 40 / 360 * 1080 = 120 px; the result is
     * truncated toward zero.
     */
    public static int widthFractionToPx(Context context, float widthFraction) {
        int widthPixels = context.getResources()
                .getDisplayMetrics().widthPixels;
        return (int) (widthFraction / 360.0f * widthPixels);
    }

    /**
     * Set only in onFinishInflate; setUpGame and every game method dereference it without a null
     * check.
     */
    public EmojiPanel binding;

    public OnPlayLoadingListener listener;

    public JumpAdapter adapter;

    public ObjectAnimator rotateAnimator;

    public ObjectAnimator decelerateAnimator;
    public ObjectAnimator jumpAnimator;
    public ObjectAnimator jumpBackAnimator;
    public ObjectAnimator platformBounceAnimator;

    public ObjectAnimator hintTranslateAnimator;
    public ObjectAnimator hintAlphaAnimator;
    public AnimatorSet scoreAnimatorSet;


    public AnimatorSet headAnimatorSet;
    public AccelerateInterpolator accelerateInterpolator;

    /**
     * Passed to the listener's setMatchView when the last platform is reached.
     */
    public ClientMatchRe matchResult;


    /**
     * Guards setUpGame so the platform list and animators are built once.
     */
    public boolean initialized = false;
    public boolean started = false; // 标记游戏是否已开始
    /**
     * Only read in the upward branch of jumpToNext; while false, upward jumps wait for taps
     * instead.
     */
    public boolean canJump = false;

    public int viewHeight;
    public int bounceOffset = 0; // 起跳时头往上的偏移量
    public int headOffset = 0; // 向上跳时头额外往上的偏移量
    public int headSize; // 头像宽度
    public int thresholdPx = 0; // 可抓取的距离阈值
    public int minGap = 0;


    public long rotateDuration = 2000L; // 旋转动画周期
    public long speedDuration = 1000L;  // 计算滚动速度用的时长

    public float accelerationFactor;  // 加速度
    public float speedFactor;

    /**
     * Head translationY remembered on a tap; animateReturn lands the head at this value plus the
     * height difference between the two platforms.
     */
    public float lastTranslationY;
    public boolean hasPendingAnchor = false;// 用于中途 抓取比较近的时候恢复到 上一个平台



    // 游戏进行阶段
    public int stage = STAGE_WAIT_DECELERATE;

    /**
     * Process-wide singleton, so its sound pool and id maps are shared by every instance of this
     * view.
     */
    public SoundPlayer soundManager;

    /**
     * Index of the platform the head stands on; it is 1 after setUpGame, and index currentIndex +
     * 1 is always read as the next platform.
     */
    public int currentIndex = 0;
    public int targetIndex = INITIAL_INDEX;// 最多滑动多少下

    /**
     * Sound played when a jump ends without gold: jumpToNext sets 2 for a downward jump and 1 for
     * an upward one, animateReturn sets 1.
     */
    public int soundType; // 落地时播放的音效

    /**
     * All delayed jumps are posted here, which lets cancelAnimations drop them with one
     * removeCallbacksAndMessages(null).
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The single listener on jumpAnimator; it never detaches itself, unlike the per-run listeners
     * added in animateReturn.
     */
    public JumpAnimatorListener animatorListener = new JumpAnimatorListener();

    public PlayLoadingView(Context context) {
        super(context);
        initialize(context);
    }

    public PlayLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public PlayLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Called by every constructor; it inflates the layout into this view and resets the shared
     * sound player.
     */
    public final void initialize(Context context) {
        LayoutInflater from = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        from.inflate(LayoutRes.layout_play_loading, this);

        soundManager = SoundPlayer.InstanceHolder.INSTANCE;
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        // The previous pool is released before a new one replaces it, so creating a second
        // instance of this view discards sounds loaded for the first.
        if (soundManager.soundPool != null) {
            soundManager.soundPool.release();
        }
        // Up to 20 sounds can play at once; fresh id maps are installed so entries for the
        // released pool are not reused.
        soundManager.soundPool = new SoundPool.Builder().setAudioAttributes(attributes).setMaxStreams(20).build();
        soundManager.soundIds = new HashMap<>();
        soundManager.secondarySoundIds = new HashMap<>();
        // 在后台线程加载音效
        ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
        // Sounds load on a one-thread executor; playSound calls made before loading finishes act
        // on whatever the maps hold at that time.
        loadExecutor.execute(new LoadSoundsRunnable(soundManager, context));
        // shutdown lets the queued load task finish but accepts no new tasks, so the executor's
        // thread ends once loading is done.
        loadExecutor.shutdown();
    }

    // 随机生成一个平台数据
    private JumpBean getJumpBean() {
        // All distances are in 360-unit design width converted to pixels, so platform layouts look
        // the same on every screen width.
        JumpBean bean = new JumpBean();
        bean.startOffset = widthFractionToPx(getContext(), 61);
        // Math.random() * 105 + 125 truncated gives 125 to 229 units; on a 1080 px screen that is
        // 375 to 687 px.
        bean.positionX = widthFractionToPx(getContext(), (int) (Math.random() * 105 + 125));
        bean.landWidth = widthFractionToPx(getContext(), 172);
        bean.scrollOffset = bean.startOffset;
        bean.type = 1;
        bean.targetY = computeTargetY(bean);
        // The truncated value is 1 to 9, so 4 of the 9 equally likely values (2, 4, 6, 8) give
        // gold.
        bean.hasGold = ((int) (Math.random() * 9 + 1)) % 2 == 0;
        return bean;
    }

    /**
     * The first tap lands here; rotation starts and the scroll-and-jump loop begins. Later calls
     * return at once.
     */
    public void start() {
        if (started) {
            return;
        }

        rotateAnimator.start();
        prepareNextJump();
        started = true;
    }

    /**
     * Adds a fixed share of the platform width to positionX. Example on a 1080 px screen: 172
     * units is 516 px, times 0.067567565 is about 34.9, so positionX 500 gives 534.
     */
    public final int computeTargetY(JumpBean bean) {
        // 计算跳跃的落点
        return (int) (bean.positionX + widthFractionToPx(getContext(), 172) * 0.067567565f);
    }

    /**
     * Must run after onFinishInflate (it needs binding) and after the view has layout params,
     * since it writes their height; a second call returns at once.
     */
    public void setUpGame() {
        if (initialized) {
            return;
        }
        initialized = true;

        // 400 units is 1200 px on a 1080 px wide screen.
        viewHeight = widthFractionToPx(getContext(), 400);


        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = viewHeight;
        setLayoutParams(layoutParams);

        // The head starts on platform 1, not 0, which is why the head margin below adds one
        // container width.
        currentIndex = 1;
        headSize = widthFractionToPx(getContext(), 40);
        headOffset = widthFractionToPx(getContext(), 40);
        bounceOffset = widthFractionToPx(getContext(), 10);
        thresholdPx = widthFractionToPx(getContext(), 30);
        // minGap is thresholdPx minus 5 pixels, not units; with thresholdPx 90 px on a 1080 px
        // screen it is 85 px.
        minGap = thresholdPx - 5;
        int edgePx = widthFractionToPx(getContext(), 90);
        // 计算滑动速度 = 宽/秒数
        speedFactor = 1f * widthFractionToPx(getContext(), 60) / speedDuration;
        // Acceleration in px/ms² used for jump durations: 45 / 100000 = 0.00045 on a 1080 px
        // screen.
        accelerationFactor = 1f * widthFractionToPx(getContext(), 15) / 100000;

        adapter = new JumpAdapter();
        adapter.containerWidth = widthFractionToPx(getContext(), 90);
        adapter.jumpSize = headSize;
        adapter.goldSize = widthFractionToPx(getContext(), 52);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // 100 platforms are built up front; more are appended one by one as the game goes on, so
        // the list only grows.
        List<JumpBean> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {

            JumpBean jumpBean = getJumpBean();
            // 让前两个平台不产生黄金豆
            if (i <= 1) {
                jumpBean.hasGold = false;
            }

            // Platforms after the first are compared with the one before to keep a minimum
            // vertical separation.
            if (i > 0) {
                JumpBean lastBean = list.get(i - 1);
                // gap keeps the pre-adjustment value; the gold rule below uses this value even
                // after positionX has been moved.
                int gap = jumpBean.positionX - lastBean.positionX;

                // 判断与上一个平台的距离是否过近
                if (Math.abs(gap) < minGap) {
                    // adjustedX is an absolute X position, not a distance. It moves the platform
                    // minGap away from the previous one, on the side the random value fell.
                    int adjustedX = (int) (lastBean.positionX + minGap * Math.signum(gap)); // 此处取正负再动态计算
                    // If the moved value is below 205 units, the platform is always pushed minGap
                    // above the previous value. Example at 1080 px: last 600, new 590, gap -10,
                    // adjustedX 515 < 615, so it becomes 685. When gap is 0, signum gives 0 and
                    // only this branch moves the platform.
                    if (Math.abs(adjustedX) < widthFractionToPx(getContext(), 205)) {
                        adjustedX = lastBean.positionX + minGap; // 始终向右去
                    }
                    jumpBean.positionX = adjustedX;
                    jumpBean.targetY = computeTargetY(jumpBean);
                }

                // 落点比上一个平台大时不放金豆
                if (gap > 0) {
                    // Together with the first two platforms, this means gold can appear only where
                    // the random value came out at or below the previous platform's.
                    jumpBean.hasGold = false;
                }

                list.add(jumpBean);
            } else {
                list.add(jumpBean);
            }
        }
        // getItem(currentIndex) below reads platform 1, so the list must be set first.
        adapter.setList(list);

        // 头像初始化位置需要 等于第一个平台的目标位置.
        JumpBean firstBean = adapter.getItem(currentIndex);

        // Centres the head over platform 1 assuming each item is containerWidth wide. Example:
        // containerWidth 270, headSize 120 gives 135 + 270 - 60 = 345.
        FrameLayout.LayoutParams headParams = (FrameLayout.LayoutParams) binding.headView.getLayoutParams();
        int perWidth = adapter.containerWidth;
        // 头像位于平台中间 （需要再平台位置 加上平台一半宽度 再减去头像宽度/2）
        headParams.setMarginStart(perWidth / 2 + perWidth * 1 - (headSize / 2));
        headParams.width = headSize;//头像旋转直径（为正方形）
        headParams.height = headSize;
        binding.headView.setLayoutParams(headParams);

        // Puts the head's bottom edge on the first platform's landing value.
        binding.headView.setTranslationY(firstBean.targetY - headSize);

        FrameLayout.LayoutParams headRoundParams = (FrameLayout.LayoutParams) binding.headRoundView.getLayoutParams();
        headRoundParams.setMarginStart(perWidth / 2 + perWidth * 1 - (headSize / 2));
        headRoundParams.width = headSize;
        // The round view is a quarter of the head height and is centred vertically on the landing
        // value by the next translation.
        headRoundParams.height = headSize / 4;
        binding.headRoundView.setLayoutParams(headRoundParams);

        binding.headRoundView.setTranslationY(firstBean.targetY - headRoundParams.height / 2);

        // One full turn every rotateDuration milliseconds, repeating until cancelled by
        // cancelAnimations or by reaching the last platform.
        rotateAnimator = ObjectAnimator.ofFloat(binding.headView, "rotation", 0f, 360);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setDuration(rotateDuration);
        // 设置插值器 保证整个周期速度一致
        rotateAnimator.setInterpolator(new LinearInterpolator());

        // Built with a single placeholder value; real start and end values are set at each gold
        // pickup before the set is started.
        hintTranslateAnimator = ObjectAnimator.ofFloat(binding.addSuccessLayout, "translationY", 0f);
        hintTranslateAnimator.setDuration(600);
        hintTranslateAnimator.setInterpolator(new LinearInterpolator());

        hintAlphaAnimator = ObjectAnimator.ofFloat(binding.addSuccessLayout, "alpha", 0f);
        hintAlphaAnimator.setDuration(600);
        hintAlphaAnimator.setInterpolator(new LinearInterpolator());

        headAnimatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), AnimatorRes.animator_head_up_tail);
        headAnimatorSet.setTarget(binding.headRoundView);

        // jumpAnimator, jumpBackAnimator and platformBounceAnimator share one interpolator
        // instance, which smoothScrollTo also uses for jump scrolls so head and list speed up
        // together.
        jumpAnimator = ObjectAnimator.ofFloat(binding.headView, "translationY", 0f);
        accelerateInterpolator = new AccelerateInterpolator(0.4f);
        jumpAnimator.setInterpolator(accelerateInterpolator);

        // The head bounce after landing; its values and end listener are set in
        // JumpAnimatorListener.onAnimationEnd.
        jumpBackAnimator = ObjectAnimator.ofFloat(binding.headView, "translationY", 0f);
        jumpBackAnimator.setInterpolator(accelerateInterpolator);
        platformBounceAnimator = ObjectAnimator.ofFloat(binding.headView, "translationY", 0f);
        platformBounceAnimator.setInterpolator(accelerateInterpolator);

        jumpAnimator.addListener(animatorListener);
        jumpAnimator.addUpdateListener(animatorListener);


        // Used both for the 450 ms lift after a tap and, in animateReturn, for the climb to the
        // next platform.
        decelerateAnimator = ObjectAnimator.ofFloat(binding.headView, "translationY", 0);
        // 减速插值器
        decelerateAnimator.setInterpolator(new DecelerateInterpolator());
        decelerateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        // Consumes every touch it receives by returning true.
        binding.touchLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Tap handler: the first tap starts the game, later taps act only in
        // STAGE_WAIT_DECELERATE, which is the initial stage and the stage jumpToNext sets when an
        // upward jump is blocked.
        binding.clickJumpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                }

                // The first click only starts the game. Later clicks act only while stage is
                // STAGE_WAIT_DECELERATE.
                if (!started) {
                    start();
                    return;
                }

                // A running lift is cancelled first so its values can be replaced from the head's
                // current position.
                if (stage == STAGE_WAIT_DECELERATE) {
                    // 平台滚动时抓取
                    decelerateAnimator.cancel();
                    JumpBean currentBean = adapter.getItem(currentIndex);
                    JumpBean nextBean = adapter.getItem(currentIndex + 1);

                    // 当前平台跟人的距离
                    int totalDistance = nextBean.targetY - currentBean.targetY;
                    float restY = binding.headView.getTranslationY();// restY可以理解成此时落点
                    // A raised position: negative translation moves up, so this lifts the head
                    // thresholdPx pixels.
                    float translationY = restY - thresholdPx;

                    // 太近了 原地移动，头高度不变
                    if (thresholdPx > Math.abs(totalDistance)) {
                        // 保存当前抓到的 下一个地点（并没变换 TranslationY）
                        lastTranslationY = restY;
                        // If the next platform is within thresholdPx, one tap is enough: the
                        // current position becomes the anchor and the head goes straight to the
                        // next platform.
                        if (stage != STAGE_DECELERATE) animateReturn();
                    } else if (hasPendingAnchor && Math.abs(lastTranslationY - translationY) > Math.abs(totalDistance)) {
                        // If an anchor was already taken and the lifted position is farther from
                        // it than the platform gap, the head has climbed far enough and goes on to
                        // the next platform.
                        if (stage != STAGE_DECELERATE) animateReturn();
                    } else {
                        // 保存 上一个地点的translationY
                        if (stage != STAGE_DECELERATE) {
                            // Only the first tap of a climb stores the anchor; later taps keep it
                            // until a landing clears hasPendingAnchor.
                            if (!hasPendingAnchor) {
                                lastTranslationY = restY;
                                hasPendingAnchor = true;
                            }

                            // TranslationY 为负表示上移
                            decelerateAnimator.setFloatValues(restY, restY, translationY, lastTranslationY);
                            decelerateAnimator.setDuration(450);
                            decelerateAnimator.start();
                        }
                    }

                    // Runs on every accepted tap, whichever branch was taken above.
                    soundManager.playSound(5);
                    // Moves the round view to just above the head's lower edge (headSize minus an
                    // eighth) before it animates.
                    binding.headRoundView.setTranslationY(binding.headView.getTranslationY() + headSize - headSize / 8);
                    binding.headRoundView.setAlpha(1f);
                    headAnimatorSet.start();

                }
            }
        });

    }


    // 开始到下一个平台
    public final void jumpToNext() {
        // Picks the jump shape from the landing values of the current and next platforms; positive
        // translation moves the head down the screen.
        JumpBean currentBean = adapter.getItem(currentIndex);
        JumpBean nextBean = adapter.getItem(currentIndex + 1);
        // 当前平台跟人的距离
        int totalDistance = nextBean.targetY - currentBean.targetY;
        // Jumps are relative to where the head is now, not to a stored platform position.
        float currentY = binding.headView.getTranslationY();

        // 由 s = 1/2 a t² 求时长 t = 根号(2s/a)
        float s1 = Math.abs(totalDistance);
        // Downward or level jump: the head first rises by bounceOffset, then falls s1 below its
        // start.
        if (totalDistance >= 0) {
            float s2 = s1 + 2 * bounceOffset;
            // From s = a t² / 2, t = sqrt(2 s / a). Example at 1080 px: s1 60, bounceOffset 30, s2
            // 120, a 0.00045 gives sqrt(533333), about 730 ms.
            int duration1 = (int) Math.sqrt(2 * s2 / accelerationFactor);
            float toY = currentY + s1;
            soundType = 2;
            // Uses the shared listener, so the end of this animation advances currentIndex and
            // starts the next round.
            jumpAnimator.setFloatValues(currentY, currentY - bounceOffset, toY);
            jumpAnimator.setDuration(duration1);
            jumpAnimator.start();

            // Both item views must be laid out; findViewHolderForLayoutPosition is read without a
            // null check.
            GameOverlayBinding overlayBinding = GameOverlayBinding.bind(binding.recyclerView.findViewHolderForLayoutPosition(currentIndex).itemView);
            GameOverlayBinding overlayBinding2 = GameOverlayBinding.bind(binding.recyclerView.findViewHolderForLayoutPosition(currentIndex + 1).itemView);

            int[] outLocation = new int[2];
            ((ImageView) overlayBinding.jumpLandIcon).getLocationOnScreen(outLocation);
            float startX = outLocation[0];

            ((ImageView) overlayBinding2.jumpLandIcon).getLocationOnScreen(outLocation);
            float endX = outLocation[0];

            // Scroll distance is the on-screen X gap between the two land icons minus the
            // platform's scrollOffset, run over the same duration as the head jump.
            smoothScrollTo(endX - startX - currentBean.scrollOffset, duration1, true);
        } else {
            float s2 = s1 + 2 * bounceOffset;
            int duration1 = (int) Math.sqrt(2 * s2 / accelerationFactor);
            // canJump gates upward jumps; when false, upward progress comes from taps and
            // animateReturn instead.
            if (canJump) {
                soundType = 1;
                // headOffset 用于起跳视觉感
                jumpAnimator.setFloatValues(currentY, currentY - s1 - headOffset, currentY - s1);
                jumpAnimator.setDuration(duration1);
                jumpAnimator.start();

                GameOverlayBinding overlayBinding = GameOverlayBinding.bind(binding.recyclerView.findViewHolderForLayoutPosition(currentIndex).itemView);
                GameOverlayBinding overlayBinding2 = GameOverlayBinding.bind(binding.recyclerView.findViewHolderForLayoutPosition(currentIndex + 1).itemView);

                int[] outLocation = new int[2];
                ((ImageView) overlayBinding.jumpLandIcon).getLocationOnScreen(outLocation);
                float startX = outLocation[0];

                ((ImageView) overlayBinding2.jumpLandIcon).getLocationOnScreen(outLocation);
                float endX = outLocation[0];

                smoothScrollTo(endX - startX - currentBean.scrollOffset, duration1, true);
            } else {
                // 不可以跳时通知监听
                stage = STAGE_WAIT_DECELERATE;

                // The listener must be a MatchCallActivity.PlayLoadingCallback, otherwise this
                // cast throws ClassCastException.
                if (listener != null) {
                    ((MatchCallActivity.PlayLoadingCallback) listener).showWaitPop();
                }
            }
        }
    }


    ///  STAGE_CONTINUE 平台滚动中
    private static final int STAGE_CONTINUE = 3;
    ///  STAGE_WAIT_DECELERATE 等待点击
    private final static int STAGE_WAIT_DECELERATE = 4;
    ///  STAGE_DECELERATE 跳跃动画进行中
    private final static int STAGE_DECELERATE = 1;
    ///  STAGE_JUMP 跳跃动画结束
    private final static int STAGE_JUMP = 2;


    // 从当前平台动态产生一个bean
    public final JumpBean createNextBean() {
        // Makes a random platform and applies to it the same spacing and gold rules setUpGame
        // uses, against the last item now in the adapter.
        JumpBean bean = getJumpBean();

        // 产生的平台跟上一个平台偏移量太小，计算调整
        JumpBean lastBean = adapter.getItem(adapter.getItemCount() - 1);

        // 距离过近时,调整平台距离
        int offset = bean.positionX - lastBean.positionX;
        // Same adjustment as in setUpGame: move minGap from the last platform, and push it above
        // whenever the result is under 205 units.
        if (Math.abs(offset) < minGap) {
            int adjustedX = (int) (lastBean.positionX + minGap * Math.signum(offset));
            if (Math.abs(adjustedX) < widthFractionToPx(getContext(), 205)) {
                adjustedX = lastBean.positionX + minGap; // 始终向右去
            }
            bean.positionX = adjustedX;
            bean.targetY = computeTargetY(bean);
        }

        // 落点比上一个平台大时不放金豆
        if (offset > 0) {
            // offset is the pre-adjustment difference, as in setUpGame; the first-two-platforms
            // rule is not applied here.
            bean.hasGold = false;
        }
        return bean;
    }


    /**
     * Ends a tap-driven climb: moves the head to the next platform and scrolls the list to it.
     */
    public final void animateReturn() {
        JumpBean currentBean = adapter.getItem(currentIndex);
        JumpBean nextBean = adapter.getItem(currentIndex + 1);

        // Set before start so a tap arriving before the listener's onAnimationStart is already
        // ignored.
        stage = STAGE_DECELERATE;
        soundType = 1;
        int height = nextBean.targetY - currentBean.targetY;
        float currentY = binding.headView.getTranslationY();

        // Rises by headOffset, then lands at the anchor shifted by the platform height difference.
        decelerateAnimator.setFloatValues(currentY, currentY - headOffset, lastTranslationY + height);
        // Distance plus two bounce heights, truncated to int before the duration formula. Example:
        // distance 60, bounceOffset 30 gives 120, and about 730 ms at a = 0.00045.
        int t = (int) (Math.abs(lastTranslationY + height - currentY) + 2 * bounceOffset);
        int duration1 = (int) Math.sqrt(2 * t / accelerationFactor);
        decelerateAnimator.setDuration(duration1);
        // A new listener is added for each call and detaches itself on end or cancel, so it fires
        // for this run only.
        JumpAnimatorListener deleteListener = new JumpAnimatorListener(true, decelerateAnimator);
        decelerateAnimator.addListener(deleteListener);
        decelerateAnimator.addUpdateListener(deleteListener);
        decelerateAnimator.start();

        GameOverlayBinding overlayBinding = GameOverlayBinding.bind(binding.recyclerView.findViewHolderForLayoutPosition(currentIndex).itemView);
        int[] outLocation = new int[2];
        ((ImageView) overlayBinding.jumpLandIcon).getLocationOnScreen(outLocation);
        float startX = outLocation[0];

        GameOverlayBinding overlayBinding2 = GameOverlayBinding.bind(binding.recyclerView.findViewHolderForLayoutPosition(currentIndex + 1).itemView);
        ((ImageView) overlayBinding2.jumpLandIcon).getLocationOnScreen(outLocation);
        float endX = outLocation[0];
        // Unlike a normal jump, this scroll accelerates then decelerates.
        smoothScrollTo(endX - startX - currentBean.scrollOffset, duration1, false);

    }

    // 平滑滚动平台列表
    public final void smoothScrollTo(float scrollOffset, int duration, boolean isJump) {
        // isJump picks the shared accelerating interpolator; otherwise a new
        // AccelerateDecelerateInterpolator is made per call.
        if (isJump) {
            binding.recyclerView.smoothScrollBy((int) scrollOffset, 0, accelerateInterpolator, duration);
        } else {
            binding.recyclerView.smoothScrollBy((int) scrollOffset, 0, new AccelerateDecelerateInterpolator(), duration);
        }
    }


    // 停止所有动画
    public final void cancelAnimations() {
        // Each field is null-checked because this may run before setUpGame or before a gold pickup
        // has built scoreAnimatorSet.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        if (decelerateAnimator != null) {
            decelerateAnimator.cancel();
        }
        if (jumpAnimator != null) {
            jumpAnimator.cancel();
        }
        if (jumpBackAnimator != null) {
            jumpBackAnimator.cancel();
        }
        if (platformBounceAnimator != null) {
            platformBounceAnimator.cancel();
        }
        if (scoreAnimatorSet != null) {
            scoreAnimatorSet.cancel();
        }

        if (headAnimatorSet != null) {
            headAnimatorSet.cancel();
        }

        // Drops any jumpToNext that prepareNextJump posted and that has not yet run.
        mainHandler.removeCallbacksAndMessages(null);

        if (binding != null) {
            binding.recyclerView.stopScroll();
            binding.recyclerView.stopNestedScroll();
        }

        // Per-item animators held by the adapter are cancelled and both maps cleared.
        if (adapter != null) {
            for (ObjectAnimator animator : adapter.rotateAnimators.values()) {
                animator.cancel();
            }
            for (ObjectAnimator animator : adapter.translateAnimators.values()) {
                animator.cancel();
            }
            adapter.rotateAnimators.clear();
            adapter.translateAnimators.clear();

        }
    }

    /**
     * Scrolls the list by the current platform's offset at a constant speed, appends one platform,
     * then jumps when the scroll is done.
     */
    public final void prepareNextJump() {
        JumpBean currentBean = adapter.getItem(currentIndex);

        // 需要走的总距离
        int realScrollOffset = currentIndex == 1 ? currentBean.scrollOffset / 2 : currentBean.scrollOffset;

        // On platform 1 only half the offset is scrolled. Example at 1080 px: 61 units is 183 px,
        // so 91 px.
        int scrollOffset = realScrollOffset;
        // 添加新的Item,继续滑动
        if (scrollOffset > 0) {
            // While in STAGE_CONTINUE taps are ignored.
            stage = STAGE_CONTINUE;
            // Time = distance / speed: 91 px at 0.18 px/ms is 505 ms after truncation.
            int duration = (int) (1f * scrollOffset / speedFactor);
            smoothScrollTo(1 * realScrollOffset, duration, false);
            // One platform is appended per round, so the list stays ahead of currentIndex + 1.
            adapter.addData(createNextBean());
            // The jump is posted on the main handler with the scroll's duration so it begins as
            // the scroll ends, and cancelAnimations can remove it.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpToNext();
                }
            }, duration);
        } else {
            // With no offset to scroll, the jump starts at once with no platform appended.
            jumpToNext();
        }
    }

    @Override
    public void onFinishInflate() {
        // Each required child is looked up in turn; id always holds the last id tried, so a
        // missing view is named in the exception.
        super.onFinishInflate();
        int id = ViewIdRes.fl_touch;
        FrameLayout touchLayout = ViewBindings.findChildViewById(this, id);
        if (touchLayout != null) {
            id = ViewIdRes.iv_click_jump;
            ImageView clickJumpView = ViewBindings.findChildViewById(this, id);
            if (clickJumpView != null) {
                id = ViewIdRes.iv_head;
                ImageView headView = ViewBindings.findChildViewById(this, id);
                if (headView != null) {
                    id = ViewIdRes.iv_head_round;
                    ImageView headRoundView = ViewBindings.findChildViewById(this, id);
                    if (headRoundView != null) {
                        id = ViewIdRes.ll_add_success;
                        LinearLayout addSuccessLayout = ViewBindings.findChildViewById(this, id);
                        if (addSuccessLayout != null) {
                            id = ViewIdRes.recyclerView;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(this, id);
                            if (recyclerView != null) {
                                this.binding = new EmojiPanel(this, touchLayout, clickJumpView, headView, headRoundView, addSuccessLayout, recyclerView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of that id goes into the
        // message.
        String missingId = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * A listener used by the game must be a MatchCallActivity.PlayLoadingCallback, since the jump
     * and landing code casts it to that type.
     */
    public void setOnPlayLoadingListener(OnPlayLoadingListener listener) {
        this.listener = listener;
    }

    /**
     * Handles the end of a head movement: advances to the next platform, plays sound, shows gold,
     * bounces, then schedules the next round.
     */
    public class JumpAnimatorListener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
        /**
         * When true, the listener removes itself from animator after one end or cancel.
         */
        public boolean detachOnEnd;
        public ObjectAnimator animator;
        /**
         * Android calls onAnimationEnd after onAnimationCancel, so this flag keeps a cancelled run
         * from advancing the game.
         */
        private boolean canceled;

        public JumpAnimatorListener() {
        }

        public JumpAnimatorListener(boolean detachOnEnd, ObjectAnimator animator) {
            this.detachOnEnd = detachOnEnd;
            this.animator = animator;
        }


        @Override
        public void onAnimationStart(Animator animator) {
            // Cleared on each start so a listener reused by jumpAnimator is not blocked by an
            // earlier cancel.
            canceled = false;
            stage = STAGE_DECELERATE;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // A cancelled run neither advances currentIndex nor starts another round.
            if (canceled) {
                return;
            }
            stage = STAGE_JUMP;
            // The pre-increment and assignment give currentIndex + 1.
            currentIndex = ++currentIndex;

            hasPendingAnchor = false;
            // 到达最后一个平台时 结束
            if (currentIndex == targetIndex) {
                // At the final platform the callback gets matchResult, rotation stops and no
                // further round is scheduled.
                soundManager.playSound(3);
                if (listener != null) {
                    ((MatchCallActivity.PlayLoadingCallback) listener).setMatchView(matchResult);
                }
                // Only rotation is cancelled here; the other animators are left as they are.
                rotateAnimator.cancel();
                return;
            }
            // Appended before reading gold so the list keeps one platform beyond the next jump
            // target.
            adapter.addData(createNextBean());

            if (adapter.getItem(currentIndex).hasGold) {
                // 金豆吸收音效
                soundManager.playSound(4);
                // The hint is placed 100 units from the top, shown at full alpha, then slides up
                // 40 units while fading.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.addSuccessLayout.getLayoutParams();
                params.topMargin = widthFractionToPx(getContext(), 100);
                binding.addSuccessLayout.setLayoutParams(params);
                binding.addSuccessLayout.setAlpha(1f);
                binding.addSuccessLayout.setVisibility(VISIBLE);

                float translationY = binding.addSuccessLayout.getTranslationY();
                // The start value is the current translation, which ResetAnimatorListener receives
                // so it can restore it.
                hintTranslateAnimator.setFloatValues(translationY, translationY - widthFractionToPx(getContext(), 40));

                hintAlphaAnimator.setFloatValues(1f, 0f);
                // Earlier reset listeners are removed before a new one is added for this gold
                // pickup.
                hintTranslateAnimator.removeAllListeners();
                // Removing old listeners first keeps reset listeners from building up over
                // repeated pickups.
                hintTranslateAnimator.addListener(new ResetAnimatorListener(PlayLoadingView.this, translationY));
                // A new set is made for each pickup; its 800 ms duration overrides the 600 ms set
                // on each animator in setUpGame.
                scoreAnimatorSet = new AnimatorSet();
                // 同时运行
                scoreAnimatorSet.playTogether(hintAlphaAnimator, hintTranslateAnimator);

                // 平移并渐变消失
                scoreAnimatorSet.setDuration(800);
                scoreAnimatorSet.start();
            } else {
                // Gold pickups play their own sound instead of soundType.
                soundManager.playSound(soundType); // 跳板反弹音效
            }
            // 动态更新金豆状态
            adapter.getItem(currentIndex).hasGold = false;
            // The "gold" payload lets the adapter refresh only the gold state of that item.
            adapter.notifyItemChanged(currentIndex, "gold");

            // Fires when the landing bounce ends and starts the next round; it removes itself
            // first so it runs once.
            Animator.AnimatorListener backAnimatorListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    jumpBackAnimator.removeAllListeners();
                    prepareNextJump();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            };
            // The landed platform's item view must be laid out, as findViewHolderForLayoutPosition
            // is read without a null check.
            GameOverlayBinding overlayBinding = GameOverlayBinding.bind(binding.recyclerView.findViewHolderForLayoutPosition(currentIndex).itemView);
            platformBounceAnimator.setTarget(overlayBinding.backgroundIcon);

            // The platform icon dips 10 px and returns to its own current translation over 200 ms.
            float arrivalY = ((ImageView) overlayBinding.backgroundIcon).getTranslationY();
            // 在目标平台压一下展示效果
            platformBounceAnimator.setFloatValues(arrivalY, arrivalY + 10, arrivalY);
            platformBounceAnimator.setDuration(200);
            platformBounceAnimator.start();

            // The head dips 10 px with the platform and returns to the same value.
            float currentY = binding.headView.getTranslationY();
            // 头像往下压一下
            jumpBackAnimator.setFloatValues(currentY, currentY + 10, currentY);
            jumpBackAnimator.setDuration(200);
            jumpBackAnimator.start();
            // Added after start; it still receives the end callback, which starts prepareNextJump.
            jumpBackAnimator.addListener(backAnimatorListener);

            // Single-run listeners from animateReturn detach here so later uses of
            // decelerateAnimator do not advance the game.
            if (detachOnEnd) {
                if (this.animator != null) {
                    this.animator.removeListener(this);
                    this.animator.removeUpdateListener(this);
                }
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {
            // Marks the run so the onAnimationEnd that follows the cancel does nothing; single-run
            // listeners also detach here.
            canceled = true;
            if (detachOnEnd && this.animator != null) {
                this.animator.removeListener(this);
                this.animator.removeUpdateListener(this);
            }
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {

        }
    }
}
