/*
 * Shows a row of thin vertical bars as a progress meter. Whenever layout params are assigned, the
 * bars are rebuilt to fill the given width, with a fixed size and gap in dp and heights taken from
 * a repeating pattern. setProgress then paints a leading fraction of the bars in the progress
 * color and the rest in the background color.
 */
package com.lannelio.wooui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import logging.AppLogger;
import app.res2.StyleableRes;

public class VoiceProgress extends LinearLayout {

    public static final int DEFAULT_BG_COLOR = Color.parseColor("#80ffffff");

    // Array of height ratios for bars
    public static final float[] BAR_HEIGHT_RATIOS = {
            0.5f, 1.0f, 0.8f, 0.25f, 0.4f
    };

    public int pregressColor, pregressBgColor;
    public int barCount, barWidth;
    public int barGap;
    public int layoutHeight;

    /**
     * Both colors stay 0, which is transparent, so the bars are invisible until the setters and
     * setProgress run.
     */
    public VoiceProgress(Context context) {
        super(context);

        barGap = dpToPx(context, 2.5f);
        barWidth = dpToPx(context, 1.5f);
    }

    public VoiceProgress(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet,
                StyleableRes.VoiceProgress);

        pregressColor = obtainStyledAttributes.getColor(
                StyleableRes.VoiceProgress_pregressColor, Color.WHITE);
        pregressBgColor = obtainStyledAttributes.getColor(
                StyleableRes.VoiceProgress_pregressBgColor, DEFAULT_BG_COLOR);
        obtainStyledAttributes.recycle();

        barGap = dpToPx(context, 2.5f);
        barWidth = dpToPx(context, 1.5f);

        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.HORIZONTAL);
        getViewTreeObserver();

        AppLogger.log("VoiceProgress", "initAttrs");
    }

    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 rounds to the nearest pixel: 1.5dp at density 1.5 is 2.25, which gives 2.
        return (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public int getPregressBgColor() {
        return pregressBgColor;
    }

    public int getPregressColor() {
        return pregressColor;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);

        // Rebuilding from scratch keeps the child count equal to barCount, which setProgress
        // relies on when it indexes children.
        removeAllViews();

        // This uses the raw width, so MATCH_PARENT or WRAP_CONTENT yields zero bars.
        int width = layoutParams.width;
        layoutHeight = layoutParams.height;
        // Example: with 3px bars and 5px gaps, a 100px width gives 100 / 8 = 12 bars.
        barCount = width / (barGap + barWidth);

        // Heights cycle through the five ratios, so bar 5 matches bar 0.
        for (int i = 0; i < barCount; i++) {
            View view = new View(getContext());

            // Calculate bar height using predefined ratios
            int barHeight = (int) (layoutHeight * BAR_HEIGHT_RATIOS[i % BAR_HEIGHT_RATIOS.length]);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    barWidth,
                    barHeight
            );

            // Horizontal margins
            if (i < barCount - 1) {
                params.rightMargin = barGap;
            }

            view.setBackgroundColor(pregressBgColor);
            addView(view);
            view.setLayoutParams(params);
        }
    }

    /**
     * This only stores the color; existing bars change at the next setProgress.
     */
    public void setPregressBgColor(int i) {
        pregressBgColor = i;
    }

    public void setPregressColor(int i) {
        pregressColor = i;
    }

    public void setProgress(float f) {
        // The count truncates: with 12 bars, 0.5 fills 6 and 0.49 fills 5, and 1 or more fills
        // all.
        int progressBarCount = (int) (f * barCount);
        for (int i = 0; i < barCount; i++) {
            View childAt = getChildAt(i);
            if (i < progressBarCount) {
                childAt.setBackgroundColor(pregressColor);
            } else {
                childAt.setBackgroundColor(pregressBgColor);
            }
        }
    }
}
