/*
 * Lets the user pan and zoom an image under a fixed crop frame, then cuts the framed part out as a
 * bitmap. onLayout places the frame from the padding and aspect ratio. Setting an image fits it to
 * cover the frame and derives the zoom limits from that fit. Touch events drive panning, pinch
 * zoom and a stepped double-tap zoom, all by editing the shared imageMatrix and clamping it with
 * constrainTranslation. onDraw covers everything outside the frame with a mask and a tip, and
 * getClippedBitmap maps the frame back through the matrix into source pixels.
 */
package me.garlalia.idcardlib.cropper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import me.garlalia.idcardlib.R;

public class AlbumClipImageView extends AppCompatImageView
        implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {

    // 最大放大倍数
    public float maxScale = 4;
    // 双击时的缩放值
    public float midScale = 2f;
    // 图片否过小时，能缩小的最小值
    public float minScale = 1;

    /**
     * Set when a double-tap zoom starts and cleared by ZoomRunnable when it lands, so taps during
     * the animation are ignored.
     */
    public boolean animating; //是否正在做双击动画

    /**
     * Scratch buffer reused by getScale so reading the matrix does not allocate.
     */
    public final float[] matrixValues = new float[9];

    public ScaleGestureDetector scaleDetector = null;
    public GestureDetector gestureDetector;

    /**
     * Average position of all pointers at the previous touch event; each move pans by the
     * difference from it.
     */
    public float lastFocusX; //手势监听器，一次move，与上次的move事件的焦点
    public float lastFocusY; //手势监听器，一次move，与上次的move事件的焦点
    public int lastPointerCount; //上次f手指的个数
    public boolean dragging; //是否拖动?

    /**
     * The single transform for the drawable; each gesture edits it and then pushes it to the view
     * with setImageMatrix.
     */
    public final Matrix imageMatrix = new Matrix();

    /**
     * Recomputed by layoutClipBorder on each layout, in view coordinates.
     */
    public Rect clipBorder = new Rect(); //裁剪框大小
    public final Paint maskPaint; //遮罩绘画笔
    public int aspectWidth; //宽需要比例
    public int aspectHeight; //高需要比例
    public int clipPadding; //裁剪框，距离横向边框的
    public String tipText; //提示文本
    public final int maskColor; //遮罩层颜色
    public boolean clipCircle; //颜色遮照层是否为圆形
    public float clipRoundCorner; //颜色遮照层圆角半径
    /**
     * Zero or less means the output width is not limited.
     */
    public int maxOutputWidth = 0; //输出结果的最大宽度

    public AlbumClipImageView(Context context) {
        this(context, null);
    }

    public AlbumClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type is needed so that setImageMatrix alone positions and sizes the image.
        setScaleType(ScaleType.MATRIX);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (animating) {
                    return true;
                }
                float x = e.getX();
                float y = e.getY();

                // Double tap toggles: below midScale it zooms in to midScale, otherwise it zooms
                // back out to the fitted minScale.
                if (getScale() < midScale) {
                    postDelayed(new ZoomRunnable(midScale, x, y), 16);
                } else {
                    postDelayed(new ZoomRunnable(minScale, x, y), 16);
                }

                animating = true;

                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, this);
        this.setOnTouchListener(this);


        // maskPaint is also used to draw the tip text, so its text size is set from the attributes
        // below.
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.WHITE);
        //遮罩，无锯齿


        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlbumClipImageView);
        aspectWidth = a.getInteger(R.styleable.AlbumClipImageView_civWidth, 1);
        aspectHeight = a.getInteger(R.styleable.AlbumClipImageView_civHeight, 1);
        clipPadding = (int) a.getDimension(R.styleable.AlbumClipImageView_civClipPadding, 0f);
        tipText = a.getString(R.styleable.AlbumClipImageView_civTipText);
        maskColor = a.getColor(R.styleable.AlbumClipImageView_civMaskColor, 0xB2000000);
        clipCircle = a.getBoolean(R.styleable.AlbumClipImageView_civClipCircle, false);
        clipRoundCorner = a.getDimension(R.styleable.AlbumClipImageView_civClipRoundCorner, 0f);
        maskPaint.setTextSize(a.getDimensionPixelSize(R.styleable.AlbumClipImageView_civTipTextSize, 24));
        a.recycle();


        maskPaint.setDither(true); //图像防抖
    }


    /**
     * Maps the drawable's intrinsic bounds through imageMatrix to find where the image sits on
     * screen; with no drawable it returns an empty rect at the origin.
     */
    private RectF getMatrixRectF() {
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            imageMatrix.mapRect(rect);
        }
        return rect;
    }


    /**
     * Reads only the x scale; every change in this class scales x and y by the same factor, so it
     * stands for the whole zoom.
     */
    public final float getScale() {
        imageMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    public Rect getClipBorder() {
        return clipBorder;
    }

    // 限制平移，使图片不在裁剪框内留出空白
    public final void constrainTranslation() {
        // On each axis where the image is at least as large as the frame, shifts it so no frame
        // edge is left uncovered; e.g. image left 40 with frame left 20 gives deltaX -20. An axis
        // where the image is smaller than the frame is left alone.
        RectF rectF = getMatrixRectF();

        float deltaX = 0, deltaY = 0;

        if (rectF.width() >= clipBorder.width()) {
            if (rectF.left > clipBorder.left) {
                deltaX = -rectF.left + clipBorder.left;
            }
            if (rectF.right < clipBorder.right) {
                deltaX = clipBorder.right - rectF.right;
            }
        }

        if (rectF.height() >= clipBorder.height()) {
            if (rectF.top > clipBorder.top) {
                deltaY = -rectF.top + clipBorder.top;
            }
            if (rectF.bottom < clipBorder.bottom) {
                deltaY = clipBorder.bottom - rectF.bottom;
            }
        }

        imageMatrix.postTranslate(deltaX, deltaY);
    }

    public float[] getClipMatrixValues() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values;
    }

    public Bitmap getClippedBitmap() {
        Drawable drawable = getDrawable();
        // Requires the drawable to be a BitmapDrawable.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap src = bitmapDrawable.getBitmap();

        float[] matrix = getClipMatrixValues();

        // Converts screen pixels to source pixels: matrix scale times intrinsic width is the
        // on-screen width, divided by the bitmap width. E.g. scale 0.5, intrinsic 2000, bitmap
        // 4000 gives 0.25, so a 300 px frame covers 1200 source pixels.
        float widthScale = matrix[Matrix.MSCALE_X] * drawable.getIntrinsicWidth() / src.getWidth();

        float x = (-matrix[Matrix.MTRANS_X] + clipBorder.left) / widthScale;
        // The y offset reuses the x factor because x and y are always scaled equally.
        float y = (-matrix[Matrix.MTRANS_Y] + clipBorder.top) / widthScale;
        float width = clipBorder.width() / widthScale;
        float height = clipBorder.height() / widthScale;

        //指定了最大宽度的处理
        Matrix tmpOp = null;
        // A cut wider than maxOutputWidth gets a uniform downscale, e.g. width 1200 with a maximum
        // of 800 scales by about 0.667.
        if (maxOutputWidth > 0 && width > maxOutputWidth) {
            float scale = maxOutputWidth / width;
            tmpOp = new Matrix();
            tmpOp.setScale(scale, scale);
        }
        // Offsets and sizes are truncated to int; createBitmap requires this rectangle to lie
        // inside src.
        return Bitmap.createBitmap(src, (int) x, (int) y, (int) width, (int) height, tmpOp, false);
    }

    /**
     * Builds the mask on an offscreen bitmap the size of the canvas: fill with maskPaint, CLEAR
     * the frame shape to transparent, then draw the result over the image, so the clearing never
     * erases the image itself.
     */
    public void drawMask(Canvas canvas) {
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tmpCanvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        PorterDuffXfermode clear = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        paint.setColor(Color.TRANSPARENT);
        tmpCanvas.drawRect(0, 0, tmpCanvas.getWidth(), tmpCanvas.getHeight(), maskPaint);
        paint.setXfermode(clear);
        // In circle mode layoutClipBorder makes the frame square, so half its height is the
        // radius.
        if (clipCircle) {
            //叠加处理出一个圆
            tmpCanvas.drawCircle(clipBorder.left + clipBorder.width() / 2f, clipBorder.top + clipBorder.height() / 2f, clipBorder.height() / 2f, paint);
        } else {
            RectF rectF = new RectF(clipBorder.left, clipBorder.top, clipBorder.right, clipBorder.bottom);
            tmpCanvas.drawRoundRect(rectF, clipRoundCorner, clipRoundCorner, paint);
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }


    /**
     * 判断是否移动过
     */
    public final boolean isMoved(float deltaX, float deltaY) {
        // Compares the distance with the platform touch slop so a small finger wobble does not
        // start a drag.
        return Math.sqrt((deltaX * deltaX) + (deltaY * deltaY)) >= ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public final void fitWhenReady() {
        // Before the first layout the width is 0 and the frame is still empty, so fitting is
        // posted to the message queue instead of running against a zero-sized view.
        if (getWidth() != 0) {
            fitImage();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    fitImage();
                }
            });
        }
    }

    public void fitImage() {
        Drawable d = getDrawable();
        // With no drawable there is nothing to fit, and the zoom limits keep their previous
        // values.
        if (d == null) {
            return;
        }

        int originalDrawableWidth = d.getIntrinsicWidth(); //原始图片的宽
        int originalDrawableHeight = d.getIntrinsicHeight(); //原始图片的高

        int clipBorderWidth = clipBorder.width();
        int clipBorderHeight = clipBorder.height();

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // Cross-multiplied aspect test: sv > sh means the image is wider in proportion than the
        // frame, so its height is fitted and its width overflows; otherwise width is fitted. E.g.
        // frame 300x200, image 600x600: sh 180000, sv 120000, so scale = 300/600 = 0.5, a 300x300
        // image covering the frame.
        int sh = (clipBorderWidth * originalDrawableHeight); //水平
        int sv = (clipBorderHeight * originalDrawableWidth); //垂直
        float scale;
        if (sv > sh) {
            scale = clipBorderHeight / (float) originalDrawableHeight;
        } else {
            scale = clipBorderWidth / (float) originalDrawableWidth;
        }
        // setScale replaces the whole matrix, dropping any earlier pan and zoom.
        this.imageMatrix.setScale(scale, scale);

        // Centres the scaled image in the view, with +0.5 rounding the offset; the frame is
        // centred too, so the fitted image covers it.
        int dx = (int) ((viewWidth - originalDrawableWidth * scale) * 0.5f + 0.5f);
        int dy = (int) ((viewHeight - originalDrawableHeight * scale) * 0.5f + 0.5f);

        this.imageMatrix.postTranslate(dx, dy);
        this.setImageMatrix(imageMatrix);

        // Zoom limits follow the fit: the fitted scale is the smallest allowed so the image keeps
        // covering the frame, a double tap goes to 2x of it and a pinch up to 4x.
        minScale = scale;
        midScale = scale * 2f;
        maxScale = scale * 4;


    }

    /**
     * The frame spans the view width minus clipPadding on each side, and its height follows
     * aspectWidth:aspectHeight, centred vertically; e.g. width 1080, padding 40, aspect 16:10
     * gives 1000x625. aspectWidth must be nonzero.
     */
    public final void layoutClipBorder() {
        //居中处理
        int height = getHeight();
        int width = getWidth();

        int spaceWidth = width - (clipPadding * 2);
        int spaceHeight = spaceWidth * aspectHeight / aspectWidth;

        clipBorder.left = clipPadding;
        clipBorder.right = clipBorder.left + spaceWidth;

        // Circle mode ignores the aspect ratio and uses a square as tall as the frame is wide.
        if (clipCircle) {
            int d = clipBorder.width();
            clipBorder.top = (height - d) / 2;
            clipBorder.bottom = clipBorder.top + d;
        } else {
            clipBorder.top = (height - spaceHeight) / 2;
            clipBorder.bottom = clipBorder.top + spaceHeight;
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();

        // 绘画灰色麻层
        maskPaint.setColor(maskColor);
        maskPaint.setStyle(Paint.Style.FILL); //充满
        maskPaint.setStrokeWidth(1);
        drawMask(canvas);

        if (tipText != null) {
            float textWidth = maskPaint.measureText(tipText);
            float textX = (width - textWidth) / 2;

            // top:相对于基线baseline,向上为负。向下为正，即同坐标系的高度。
            // bottom:同理
            // ascent: 建议顶部间距，顶部相对于baseline的高度（正整数）,即负数
            // descent: 建议底部相对于baseline的高度
            // leading: 建议行间距
            Paint.FontMetrics fm = maskPaint.getFontMetrics();
            float textDetla = fm.descent - fm.ascent;
            // The baseline sits at clipBorder.bottom plus half of clipBorder.top, less half the
            // text height; since the frame is centred vertically, the band below it is as tall as
            // clipBorder.top, so this puts the tip near the middle of that band.
            float textY = clipBorder.bottom + clipBorder.top / 2 - (textDetla / 2f);
            maskPaint.setStyle(Paint.Style.FILL);
            maskPaint.setColor(Color.WHITE);
            canvas.drawText(tipText, textX, textY, maskPaint);
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The frame is recomputed after every layout so it follows size changes.
        layoutClipBorder();
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();

        Drawable d = getDrawable();

        if (d == null) {
            return true;
        }

        /**
         * 缩放的范围控制
         */
        if ((scale < maxScale && scaleFactor > 1f) || (scale > minScale && scaleFactor < 1f)) {
            /**
             * 最大值最小值判断
             */
            if (scaleFactor * scale < minScale) {
                // Inside the allowed-direction check, the factor is clipped so the scale lands
                // exactly on the limit: scale 1, min 1, factor 0.9 becomes 1.0; scale 3.8, max 4,
                // factor 1.1 becomes 4/3.8, about 1.053.
                scaleFactor = minScale / scale;
            }

            if (scaleFactor * scale > maxScale) {
                scaleFactor = maxScale / scale;
            }

            /**
             * 设置缩放比例
             */
            imageMatrix.postScale(scaleFactor, scaleFactor,
                    detector.getFocusX(), detector.getFocusY());
            // Zooming about the fingers can expose a frame edge, so the translation is clamped
            // after every scale step.
            constrainTranslation();
            this.setImageMatrix(imageMatrix);
        }

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Events go to the GestureDetector first; when it reports one handled, such as the double
        // tap, scaling and dragging skip that event.
        if (gestureDetector.onTouchEvent(event)) {
            // 如果此时在双击模式下
            return true;
        }

        // 处理多手指缩放
        scaleDetector.onTouchEvent(event);

        // The average of all pointers is the focus, so panning works the same with one or several
        // fingers.
        int pointerCount = event.getPointerCount();
        float x = 0, y = 0;
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }

        x /= pointerCount;
        y /= pointerCount;

        // When fingers are added or lifted the focus jumps, so the reference point is reset and a
        // new drag must pass the slop again.
        if (pointerCount != lastPointerCount) {
            dragging = false;
            lastFocusX = x;
            lastFocusY = y;
        }
        lastPointerCount = pointerCount;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastFocusX;
                float dy = y - lastFocusY;
                if (!dragging) {
                    dragging = isMoved(dx, dy);
                }
                if (dragging) {
                    if (getDrawable() != null) {

                        /**
                         * 根据宽判断是否可拖动
                         */
                        RectF rectF = getMatrixRectF();
                        // An axis on which the image is no larger than the frame cannot be panned.
                        if (rectF.width() <= clipBorder.width()) {
                            dx = 0;
                        }

                        /**
                         * 根据高判断是否可拖动
                         */
                        if (rectF.height() <= clipBorder.height()) {
                            dy = 0;
                        }

                        /**
                         * 平移处理
                         */
                        imageMatrix.postTranslate(dx, dy);
                        constrainTranslation();
                        this.setImageMatrix(imageMatrix);
                    }
                }

                // The reference moves with every event, so before a drag starts the slop test
                // measures movement per event, not the total since touch down.
                lastFocusX = x;
                lastFocusY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next gesture, even with the same finger count, takes a fresh
                // reference point.
                lastPointerCount = 0;
                break;
        }
        return true;
    }


    /**
     * Animates the double-tap zoom by multiplying the scale by 1.07 or 0.93 every 16 ms until it
     * passes targetScale, then scales by targetScale/gScale to land on it exactly; e.g. from 1.0
     * to 2.0 it takes 11 steps (1.07^11, about 2.105) and a final factor of about 0.95.
     */
    public class ZoomRunnable implements Runnable {
        public float targetScale;
        public float focusX;
        public float focusY;
        public float scaleStep;

        public ZoomRunnable(float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            if (getScale() < targetScale) {
                scaleStep = 1.07f;
            } else {
                scaleStep = 0.93f;
            }

        }

        @Override
        public void run() {
            // 在这里采用循环的方法去不断的进行缩放和移动
            imageMatrix.postScale(scaleStep, scaleStep, focusX, focusY);
            // 缩放的时候经行边界检查防止出现黑边
            constrainTranslation();
            setImageMatrix(imageMatrix);

            // focusX,focusY缩放中心
            float gScale = getScale();

            // 缩放中小于中间比例或者大于初始比例都应该继续，否则说明一次缩放已经完成
            if ((scaleStep > 1.0f && gScale < targetScale)
                    || (scaleStep < 1.0f && targetScale < gScale)) {
                // The same runnable reposts itself, keeping its direction and focus for the whole
                // animation.
                postDelayed(this, 16);
            } else {
                // 设置为目标比例防止最后不能精确到达
                float deltaScale = targetScale / gScale;
                imageMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
                constrainTranslation();
                setImageMatrix(imageMatrix);
                // Clearing the flag here lets the next double tap start a new animation.
                animating = false;
            }

        }
    }


    /**
     * Each way of setting an image refits it to the frame and resets the zoom limits.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitWhenReady();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitWhenReady();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fitWhenReady();
    }

    public void setMaxOutputWidth(int maxOutputWidth) {
        this.maxOutputWidth = maxOutputWidth;
    }

    /**
     * The tip is read in onDraw, so a new value shows on the next redraw; null hides it.
     */
    public void setTip(String tipText) {
        this.tipText = tipText;
    }
}
