/*
 * Binds each JumpBean to a row of the jump game's list and drives two kinds of animation. The
 * bean's pixel values size and place the landing platform, background, gold coin and avatar. A
 * full bind (no payload) lays out every icon and starts an endless coin spin. A partial bind with
 * payload "comeIn" drops the avatar onto the platform, and "gold" only toggles the coin. Animators
 * are cached in two maps keyed by adapter position and re-targeted on reuse. Recycling a row
 * cancels the spin aimed at its coin, and detaching cancels every spin.
 */
package app.jumpgame;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.binding.GameOverlayBinding;

import app.res2.DrawableRes;
import app.res2.LayoutRes;

import image.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JumpAdapter extends BaseQuickAdapter<JumpBean, BaseViewHolder> {

    /**
     * Row backgrounds are picked by adapter position modulo 16, so rows cycle through them:
     * position 17 gives 17 % 16 = 1, the second drawable.
     */
    public static final int[] bgResIds = new int[]{
            DrawableRes.bg_match_call1, DrawableRes.bg_match_call2, DrawableRes.bg_match_call3, DrawableRes.bg_match_call4,
            DrawableRes.bg_match_call5, DrawableRes.bg_match_call6, DrawableRes.bg_match_call7, DrawableRes.bg_match_call8,
            DrawableRes.bg_match_call9, DrawableRes.bg_match_call10, DrawableRes.bg_match_call11, DrawableRes.bg_match_call12,
            DrawableRes.bg_match_call13, DrawableRes.bg_match_call14, DrawableRes.bg_match_call15, DrawableRes.bg_match_call16
    };

    /**
     * Pixel size of the square coin icon; bindItem uses it for both width and height.
     */
    public int goldSize;
    /**
     * Pixel size of the square avatar icon, used for both width and height.
     */
    public int jumpSize;
    /**
     * Width applied to each row's root layout on every full bind, so all rows share it.
     */
    public int containerWidth;

    /**
     * Coin spin animators keyed by adapter position, reused across binds of the same position
     * instead of being rebuilt.
     */
    public Map<Integer, ObjectAnimator> rotateAnimators = new HashMap<>();
    /**
     * Avatar drop animators keyed by adapter position, created lazily by the "comeIn" payload.
     */
    public Map<Integer, ObjectAnimator> translateAnimators = new HashMap<>();

    public JumpAdapter() {
        // No initial list is supplied; each row inflates item_jump.
        super(LayoutRes.item_jump, null);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, JumpBean jumpBean) {
        bindItem(baseViewHolder, jumpBean);
    }

    @Override
    public void convert(BaseViewHolder helper, JumpBean item, List<?> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is read, and
        // it must be a String or the cast throws.
        if (payloads.isEmpty()) {
            bindItem(helper, item);
            return;
        }
        GameOverlayBinding binding = GameOverlayBinding.bind(helper.itemView);
        String payload = (String) payloads.get(0);
        switch (payload) {
            case "comeIn":
                if (item.hasAvatar) {
                    ObjectAnimator translateAnimator = null;
                    RelativeLayout.LayoutParams sheParams = (RelativeLayout.LayoutParams) ((ImageView) binding.sheIcon).getLayoutParams();
                    // 计算出女生应该在的位置的地方高度
                    sheParams.topMargin = item.landTop - sheParams.height;
                    ((ImageView) binding.sheIcon).setLayoutParams(sheParams);

                    ((ImageView) binding.sheIcon).setVisibility(View.VISIBLE);
                    ImageLoader.loadImage((ImageView) binding.sheIcon, item.avatarUrl, (ImageView) binding.sheIcon, -1, -1, DrawableRes.ic_default_circle_portriat, DrawableRes.ic_default_circle_portriat);
                    translateAnimator = translateAnimators.get(helper.getAdapterPosition());
                    // Ending a running drop first snaps its target to the final value, so the
                    // translationY read next is the resting offset rather than a mid-bounce value.
                    if (translateAnimator != null && translateAnimator.isRunning()) {
                        translateAnimator.end();
                    }
                    float startTranslationY = ((ImageView) binding.sheIcon).getTranslationY();
                    if (translateAnimator == null) {
                        // The avatar starts landTop pixels above its rest and bounces down over
                        // 500 ms: with landTop 300 and a rest offset of 0 it runs from -300 to 0.
                        translateAnimator = ObjectAnimator.ofFloat(binding.sheIcon, "translationY", startTranslationY - item.landTop, startTranslationY);
                        translateAnimator.setDuration(500);
                        translateAnimator.setInterpolator(new BounceInterpolator());
                        translateAnimators.put(helper.getAdapterPosition(), translateAnimator);
                    } else {
                        // A cached animator may still point at another holder's view after
                        // recycling, so its range and target are reset before restarting.
                        translateAnimator.cancel();
                        translateAnimator.setFloatValues(startTranslationY - item.landTop, startTranslationY);
                        translateAnimator.setTarget(binding.sheIcon);
                    }
                    translateAnimator.start();
                }
                break;
            // Only shows or hides the coin; its spin, size and margin stay as the last full bind
            // left them.
            case "gold":
                ((ImageView) binding.goldIcon).setVisibility(item.hasGold ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Every view's size, margin and visibility is set on each call, because the holder may still
     * carry state from a different row.
     */
    protected void bindItem(BaseViewHolder helper, JumpBean item) {
        GameOverlayBinding binding = GameOverlayBinding.bind(helper.itemView);

        ((RelativeLayout) binding.rootInLayout).setBackgroundResource(bgResIds[helper.getAdapterPosition() % bgResIds.length]);

        // The platform's top edge sits landTop pixels below the row top; the coin and avatar are
        // placed relative to this same value.
        RelativeLayout.LayoutParams jumpLandIconParams = (RelativeLayout.LayoutParams) ((ImageView) binding.jumpLandIcon).getLayoutParams();
        jumpLandIconParams.width = item.landWidth;
        jumpLandIconParams.height = item.landHeight;
        jumpLandIconParams.topMargin = item.landTop;
        ((ImageView) binding.jumpLandIcon).setLayoutParams(jumpLandIconParams);

        RelativeLayout.LayoutParams backgroundIconParams = (RelativeLayout.LayoutParams) ((ImageView) binding.backgroundIcon).getLayoutParams();
        backgroundIconParams.width = item.backgroundWidth;
        backgroundIconParams.height = item.backgroundHeight;
        backgroundIconParams.topMargin = item.backgroundTop;
        ((ImageView) binding.backgroundIcon).setLayoutParams(backgroundIconParams);

        ObjectAnimator rotateAnimator = null;
        if (item.hasGold) {
            // 有金币
            RelativeLayout.LayoutParams goldParams = (RelativeLayout.LayoutParams) ((ImageView) binding.goldIcon).getLayoutParams();
            goldParams.width = goldSize;
            goldParams.height = goldSize;
            // Puts the coin's bottom edge on the platform's top: landTop 400 with goldSize 60
            // gives topMargin 340.
            goldParams.topMargin = item.landTop - goldParams.height;
            ((ImageView) binding.goldIcon).setLayoutParams(goldParams);
            // Reusing the position's animator keeps one spin animator per row. Cancelling before
            // setTarget stops it rotating the view it was last bound to.
            rotateAnimator = rotateAnimators.get(helper.getAdapterPosition());
            if (rotateAnimator == null) {
                // One full turn about the vertical axis per second, at constant speed, repeating
                // until cancelled.
                rotateAnimator = ObjectAnimator.ofFloat(binding.goldIcon, "rotationY", 0f, 360f);
                rotateAnimator.setDuration(1000);
                rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
                rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
                rotateAnimator.setInterpolator(new LinearInterpolator());
                rotateAnimators.put(helper.getAdapterPosition(), rotateAnimator);
            } else {
                rotateAnimator.cancel();
                rotateAnimator.setTarget(binding.goldIcon);
            }
            rotateAnimator.start();
        }
        if (item.hasAvatar) {
            // 有女生
            RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) ((ImageView) binding.sheIcon).getLayoutParams();
            avatarParams.width = jumpSize;
            avatarParams.height = jumpSize;
            // Same rule as the coin: the avatar's bottom edge rests on the platform top.
            avatarParams.topMargin = item.landTop - avatarParams.height;
            ((ImageView) binding.sheIcon).setLayoutParams(avatarParams);
            ((ImageView) binding.sheIcon).setVisibility(View.VISIBLE);
            ImageLoader.loadImage((ImageView) binding.sheIcon, item.avatarUrl, (ImageView) binding.sheIcon, -1, -1, DrawableRes.ic_default_circle_portriat, DrawableRes.ic_default_circle_portriat);
        } else {
            ((ImageView) binding.sheIcon).setVisibility(View.GONE);
        }
        ((ImageView) binding.goldIcon).setVisibility(item.hasGold ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams jumpMainLayoutParams = (RelativeLayout.LayoutParams) ((RelativeLayout) binding.rootInLayout).getLayoutParams();
        jumpMainLayoutParams.width = containerWidth;
        ((RelativeLayout) binding.rootInLayout).setLayoutParams(jumpMainLayoutParams);
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Matches spin animators to this holder's coin by view identity and cancels them, so a
        // recycled view stops rotating. The animators stay in the map for reuse.
        Object goldIcon = GameOverlayBinding.bind(holder.itemView).goldIcon;
        for (ObjectAnimator animator : rotateAnimators.values()) {
            if (animator.getTarget() == goldIcon) {
                animator.cancel();
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cancels every spin and empties the map, so a later attach builds fresh animators.
        for (ObjectAnimator animator : rotateAnimators.values()) {
            animator.cancel();
        }
        rotateAnimators.clear();
    }
}
