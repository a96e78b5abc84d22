/*
 * Stacks an image view and a CropOverlayView inflated from the crop_image_view layout. Each bitmap
 * goes to both, and crop info goes only to the overlay.
 */
package me.garlalia.idcardlib.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import me.garlalia.idcardlib.R;

import unnamed.CropInfo;

/**
 * 扫描处理View
 */

public class CropImageView extends FrameLayout {
    /**
     * Inflated by the two-argument constructor, which the one-argument constructor calls too.
     */
    public ImageView imageView;
    public CropOverlayView overlayView;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        //绑定虚拟布局
        View v = LayoutInflater.from(context).inflate(R.layout.crop_image_view, this, true);
        imageView = v.findViewById(R.id.img_crop);
        overlayView = v.findViewById(R.id.overlay_crop);
    }


    public void setCropInfo(CropInfo cropInfo, boolean animating) {
        // Null crop info is ignored, leaving the overlay as it was.
        if (cropInfo == null) {
            return;
        }
        overlayView.setCropInfo(cropInfo, animating);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setImageBitmap(Bitmap bitmap) {
        // The same bitmap goes to the image and to the overlay so both work on one picture.
        imageView.setImageBitmap(bitmap);
        overlayView.setBitmap(bitmap);
    }
}
