/*
 * Moves a pull-to-refresh content view and its related views, and drives scrolling of the inner
 * scrollable view during animations. canScrollUp and canScrollDown combine per-direction switches
 * with BoundaryChecker. findScrollTarget locates the scrollable view under a touch point.
 * translateViews shifts the header, the footer or the whole root by a pull offset.
 * beginScrollIfPossible returns this object as an animator listener only when the target can
 * scroll in the offset's direction, and onAnimationUpdate then scrolls by the change in the
 * animated value.
 */
package app.scroll;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.viewpager.widget.ViewPager;

import app.boundary.BoundaryChecker;
import app.content.ScrollContent;
import app.listener.ScrollListener;
import app.util.ScrollUtils;

public class ViewScroller implements ScrollContent, ScrollListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Previous animated value; onAnimationUpdate scrolls by the difference from it.
     */
    public int lastValue = 0;
    public View scrollTarget;
    public View rootView;
    public View contentView;
    public View topView;
    public View bottomView;

    public boolean downEnabled = true;
    public boolean upEnabled = true;

    /**
     * All three roles start as the same view.
     */
    public ViewScroller(View view) {
        this.scrollTarget = view;
        this.rootView = view;
        this.contentView = view;
    }

    public BoundaryChecker checker = new BoundaryChecker();

    @Override
    public boolean canScrollUp() {
        return upEnabled && checker.canScrollUp(this.contentView);
    }

    @Override
    public boolean canScrollDown() {
        return downEnabled && checker.canScrollDown(this.contentView);
    }

    public View findScrollTarget(View view, PointF point, View defaultView) {
        if (view instanceof ViewGroup) {
            ViewGroup item = (ViewGroup) view;
            PointF pointF = new PointF();
            // Walks the children from last to first, so the one drawn on top is checked first.
            for (int i = item.getChildCount(); i > 0; ) {
                View childAt = item.getChildAt(--i);
                if (ScrollUtils.isPointInChild(item, childAt, point.x, point.y, pointF)) {
                    // A ViewPager or a non-scrollable child is searched inside; the point is
                    // shifted into the child's coordinates by the offset that isPointInChild fills
                    // in, then shifted back so the caller's point is left unchanged.
                    if (childAt instanceof ViewPager || !ScrollUtils.isScrollableView(childAt)) {
                        point.offset(pointF.x, pointF.y);
                        view = findScrollTarget(childAt, point, defaultView);
                        point.offset(-pointF.x, -pointF.y);
                        return view;
                    }
                    return childAt;
                }
            }
        }
        // Returned when view is not a group or when no child contains the point.
        return defaultView;
    }

    public void translateViews(int offset, int headerId, int footerId) {
        boolean moved = false;
        // -1 means there is no header; a positive offset moves the header instead of the root.
        if (headerId != -1) {
            View headerView = this.rootView.findViewById(headerId);
            if (headerView == null) {
                moved = false;
            } else if (offset > 0) {
                headerView.setTranslationY(offset);
                moved = true;
            } else if (headerView.getTranslationY() > 0f) {
                headerView.setTranslationY(0f);
            }
        }
        if (footerId != -1) {
            View footerView = this.rootView.findViewById(footerId);
            if (footerView != null) {
                if (offset < 0) {
                    footerView.setTranslationY(offset);
                    moved = true;
                } else if (footerView.getTranslationY() < 0f) {
                    footerView.setTranslationY(0f);
                }
            }
        }
        // The root moves only when neither header nor footer moved: with offset 120 and a header
        // present, the header goes to 120 and the root to 0.
        if (!moved) {
            this.rootView.setTranslationY(offset);
        } else {
            this.rootView.setTranslationY(0f);
        }
        if (this.topView != null) {
            // topView takes only the positive part and bottomView only the negative part, so with
            // offset -80 topView is 0 and bottomView is -80.
            this.topView.setTranslationY(Math.max(0, offset));
        }
        {
            if (this.bottomView != null) {
                this.bottomView.setTranslationY(Math.min(0, offset));
            }
        }
    }

    public ValueAnimator.AnimatorUpdateListener beginScrollIfPossible(int offset) {
        if (this.scrollTarget == null) {
            return null;
        }
        // A negative offset needs room to scroll down (canScrollVertically(1)) and a positive one
        // needs room to scroll up; a zero offset starts nothing.
        if ((offset == 0) || ((offset < 0) && (!this.scrollTarget.canScrollVertically(1))) || ((offset > 0) && (!this.scrollTarget.canScrollVertically(-1)))) {
            return null;
        }
        // Seeds lastValue, so the first frame's delta is measured from the starting offset.
        this.lastValue = offset;
        return this;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values.
        int i = (Integer) valueAnimator.getAnimatedValue();
        try {
            // Scales the delta by scaleY: going from -50 to -30 with scaleY 1 scrolls by 20 px.
            float f = (i - this.lastValue) * this.scrollTarget.getScaleY();
            if ((this.scrollTarget instanceof AbsListView)) {
                AbsListView listView = (AbsListView) this.scrollTarget;
                float density = ScrollUtils.density;
                // List views scroll through scrollListBy, which moves their items; other views use
                // scrollBy.
                listView.scrollListBy((int) f);
            } else {
                this.scrollTarget.scrollBy(0, (int) f);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Updated even when the scroll threw, so the next frame does not repeat the same delta.
        this.lastValue = i;
    }
}
