/*
 * Draws outlined text by painting a second text view behind this one. fillTextView is built from
 * the same attributes and receives this view's text, measure specs, layout bounds and layout
 * params. In onDraw it is drawn with a FILL_AND_STROKE paint in strokeColor before this view draws
 * its own text on top.
 */
package com.lannelio.wooui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.res2.StyleableRes;

public class StrokeTextView extends AppCompatTextView {
    //描边颜色
    public int strokeColor;
    //描边宽度
    public float strokeWidth;
    public TextView fillTextView = null;
    
    public StrokeTextView(Context context) {
        this(context, null);
    }
    
    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.StrokeTextView);
        // When the attributes are absent, the defaults are an opaque white outline 1 px wide.
        strokeColor = typedArray.getColor(StyleableRes.StrokeTextView_stroke_color, 0xffffffff);
        strokeWidth = typedArray.getDimension(StyleableRes.StrokeTextView_stroke_width, 1.0f);
        typedArray.recycle();
        fillTextView = new AppCompatTextView(context, attrs, defStyleAttr);
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        //给paint传入描边颜色、宽度
        TextPaint paint = fillTextView.getPaint();
        // FILL_AND_STROKE widens every glyph by the stroke, so once this view's plain text is
        // drawn over it, only a rim around the glyphs shows as the outline.
        paint.setStrokeWidth(strokeWidth);//用于Stroke，设置空心文字的宽度，单位像素
        paint.setStyle(Paint.Style.FILL_AND_STROKE);//填充或设置边框
        fillTextView.setTextColor(strokeColor);//设置文字颜色为描边颜色
        fillTextView.setGravity(getGravity());
        if (fillTextView.getText() == null || !fillTextView.getText().equals(getText())) {
            fillTextView.setText(getText());
        }
        fillTextView.draw(canvas);//先绘制描边层，再绘制自身文字
        super.onDraw(canvas);
    }
    
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        fillTextView.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text is copied only when it differs, and a redraw is then posted so the outline layer
        // matches the new text.
        if (fillTextView.getText() == null || !fillTextView.getText().equals(getText())) {
            fillTextView.setText(getText());
            postInvalidate();
        }
        fillTextView.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        fillTextView.setLayoutParams(params);
        super.setLayoutParams(params);
    }
}
