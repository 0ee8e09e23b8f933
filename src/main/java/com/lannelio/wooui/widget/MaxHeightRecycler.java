/*
 * A RecyclerView that caps its measured height at maxHeight, which comes from the mhrv_max_height
 * attribute or is set in code. onMeasure lets RecyclerView measure normally and then shrinks only
 * the height, and only when it exceeds the cap; the width stays as measured.
 */
package com.lannelio.wooui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.StyleableRes;

public class MaxHeightRecycler extends RecyclerView {
    /**
     * Stays 0 when the attribute is absent or the one-argument constructor is used, which leaves the
     * height uncapped; any value of 0 or below leaves it uncapped.
     */
    public int maxHeight;

    public MaxHeightRecycler(Context context) {
        super(context);
    }

    public MaxHeightRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,
            StyleableRes.MaxHeightRecycler);
        // getLayoutDimension also accepts match_parent and wrap_content, which come back as
        // negative values and so leave the height uncapped.
        maxHeight = array.getLayoutDimension(StyleableRes.MaxHeightRecycler_mhrv_max_height, maxHeight);
        array.recycle();
    }

    public MaxHeightRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs,
            StyleableRes.MaxHeightRecycler);
        maxHeight = array.getLayoutDimension(StyleableRes.MaxHeightRecycler_mhrv_max_height, maxHeight);
        array.recycle();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int measuredHeight = getMeasuredHeight();
        // Example: a list measuring 800px with maxHeight 500 is set to 500, while one measuring
        // 300px stays at 300.
        if (maxHeight > 0 && measuredHeight > maxHeight)
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
    }

    public void setMaxHeight(int maxHeight) {
        // No relayout is requested here; the new cap applies at the next measure pass.
        this.maxHeight = maxHeight;
    }
}
