/*
 * Draws a moving band of light over whatever lies beneath it, as a shimmer effect. onSizeChanged
 * builds, once, a horizontal gradient from transparent to white to transparent that spans the
 * view, and onDraw shifts it with a translation matrix and asks for another draw every 80 ms while
 * canAnim is true. setCanAnim starts the loop by invalidating; clearing the flag ends it, because
 * onDraw then draws and schedules nothing.
 */
package com.obvarix.vehicleauction.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class LoadingFlickerView extends View {

    public Paint paint;
    public LinearGradient gradient;
    public Matrix matrix;
    public Rect rect;
    public int offset = 0;
    public int viewWidth;
    public boolean canAnim;

    public LoadingFlickerView(Context context) {
        super(context);
        init(context);
    }

    public LoadingFlickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingFlickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        paint = new Paint();
        matrix = new Matrix();
        rect = new Rect();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canAnim) {
            if (gradient != null) {
                // The band moves a fifteenth of the width per frame and wraps once it passes 60%
                // of the width. With a width of 300 px the step is 20 and the limit 180: offset
                // goes 20, 40 up to 200, then jumps to -180. A width under 15 px gives a step of 0
                // and the band stays still.
                offset += viewWidth / 15;
                if (offset > viewWidth * 0.6F) {
                    offset = -(int) (viewWidth * 0.6F);
                }
                matrix.setTranslate(offset, 0);
                gradient.setLocalMatrix(matrix);
                canvas.drawRect(rect, paint);
                postInvalidateDelayed(80);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs only for the first nonzero width; later size changes keep the original gradient and
        // rectangle.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            int viewHeight = getMeasuredHeight();
            if (viewWidth > 0) {
                gradient = new LinearGradient(0, 0, viewWidth, 0, new int[]{0x00FFFFFF, 0xFFFFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP);
                paint.setShader(gradient);
                // LIGHTEN keeps the brighter of band and background, so the band brightens the
                // content below without darkening it.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
                matrix = new Matrix();
                rect.set(0, 0, viewWidth, viewHeight);
            }
        }
    }

    public void setCanAnim(boolean canAnim) {
        // Already animating: the running draw loop goes on, and a second one is not started.
        if (this.canAnim && canAnim) return;
        this.canAnim = canAnim;
        postInvalidate();
    }

}
