/*
 * Draws a banner page counter such as "3/5" in white on a translucent dark rounded rectangle of
 * 30dp by 15dp. It reads the page count and current page from the inherited banner config; with
 * one page or none it neither resizes nor draws the counter.
 */
package com.obvarix.vehicleauction.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

/**
 * 数字指示器
 */
public class NumIndicator extends BaseIndicator {
    //指示器宽度
    public int indicatorWidth;
    //指示器高度
    public int indicatorHeight;
    //指示器圆角矩形圆角半径
    public int cornerRadius;


    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Centered alignment makes the x passed to drawText the middle of the text, so it sits in
        // the middle of the rectangle.
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        indicatorWidth = BannerUtils.dp2px(30);
        indicatorHeight = BannerUtils.dp2px(15);
        cornerRadius = BannerUtils.dp2px(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        RectF rectF = new RectF(0, 0, indicatorWidth, indicatorHeight);
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mPaint);
        // The position is zero-based, so the third of five pages shows as "3/5".
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        mPaint.setColor(Color.WHITE);
        // The baseline at 70% of the height, 10.5dp for a 15dp box, places the small text close to
        // vertical center.
        canvas.drawText(text, indicatorWidth / 2, (float) (indicatorHeight * 0.7), mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // Fixes the view to the rectangle size whenever there are two or more pages; otherwise the
        // base class measurement is kept.
        setMeasuredDimension(indicatorWidth, indicatorHeight);
    }
}
