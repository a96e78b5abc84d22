/*
 * Fakes bold text by drawing each glyph both filled and outlined with a thin 0.7 px stroke, so the
 * text looks thicker without a bold typeface; setBold switches between this and plain fill at run
 * time.
 */
package com.obvarix.vehicleauction.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldTextView extends AppCompatTextView {
    public boolean bold = true;

    public BoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view starts out in the stroked style, which matches the initial value of bold; the
        // one-argument constructor reaches here through the two-argument one.
        getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        getPaint().setStrokeWidth(0.7f);
    }
    public BoldTextView(Context context) {
        this(context,null);
    }

    public void setBold(boolean bold) {
        this.bold = bold;
        if (bold) {
            getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            getPaint().setStrokeWidth(0.7f);
        } else {
            // With FILL the paint ignores the stroke width, so the 1f value has no visible effect
            // until bold is turned back on.
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setStrokeWidth(1f);
        }
        invalidate();
    }

}
