/*
 * A SurfaceView whose measured size can be forced. setFixedSize stores the size, sets the surface
 * buffer to it and requests a new layout, and from then on onMeasure reports exactly that size and
 * ignores the parent's measure specs.
 */
package me.garlalia.idcardlib.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 允许改变大小的SurfaceView
 *
 */
public class ResizeAbleSurfaceView extends SurfaceView {

    /**
     * 固定宽度
     */
    public int fixedWidth = -1;
    /**
     * 固定高度
     */
    public int fixedHeight = -1;

    /**
     * Both fixed fields start at -1, so the view measures normally until setFixedSize is called.
     */
    public ResizeAbleSurfaceView(Context context) {
        super(context);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ResizeAbleSurfaceView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * 设置预览显示的大小。
     *
     */
    public void setFixedSize(int width, int height) {
        fixedWidth = width;
        fixedHeight = height;
        // The surface buffer and the view size are set together so the drawn surface matches the
        // view; requestLayout makes onMeasure run again with the new values.
        getHolder().setFixedSize(width, height);
        requestLayout();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both values must differ from -1; while either is still -1 the normal measuring applies.
        if (-1 != fixedWidth && -1 != fixedHeight) {
            setMeasuredDimension(fixedWidth, fixedHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
