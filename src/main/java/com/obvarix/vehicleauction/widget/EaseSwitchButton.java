/*
 * A two-image switch: a FrameLayout inflated from a layout that holds an open image and a close
 * image, toggled by showing one and hiding the other. The state lives only in view visibility:
 * isOpen reads the open image's visibility, and each show method sets both images together. XML
 * attributes can supply both drawables and a starting status.
 */
package com.obvarix.vehicleauction.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvarix.vehicleauction.R;

public class EaseSwitchButton extends FrameLayout {
    
    public ImageView closeImageView;
    
    public ImageView openImageView;
    
    public EaseSwitchButton(Context context) {
        this(context, null);
    }
    
    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseSwitchButton);
        // A missing attribute gives null, which keeps the drawable from the inflated layout.
        Drawable openImage = ta.getDrawable(R.styleable.EaseSwitchButton_switchOpenImage);
        Drawable closeImage = ta.getDrawable(R.styleable.EaseSwitchButton_switchCloseImage);

        // Status 1 starts in the closed state; any other value keeps the visibilities set in the
        // inflated layout.
        int status = ta.getInt(R.styleable.EaseSwitchButton_switchStatus, 0);
        // The TypedArray is recycled as soon as its values are read, before the layout is
        // inflated.
        ta.recycle();
        LayoutInflater.from(context).inflate(R.layout.ease_widget_switch_button, this);
        openImageView = findViewById(R.id.iv_switch_open);
        closeImageView = findViewById(R.id.iv_switch_close);
        if(openImage != null) {
            openImageView.setImageDrawable(openImage);
        }
        if(closeImage != null) {
            closeImageView.setImageDrawable(closeImage);
        }
        if(status == 1) {
            showCloseImage();
        }
    }
    
    // defStyleAttr is ignored
    public EaseSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }
    
    public boolean isOpen() {
        // There is no separate state field, so any code that changes the images' visibility also
        // changes what this returns.
        return openImageView.getVisibility() == View.VISIBLE;
    }
    
    public void showCloseImage() {
        // INVISIBLE rather than GONE keeps the hidden image's space in the layout.
        openImageView.setVisibility(View.INVISIBLE);
        closeImageView.setVisibility(View.VISIBLE);
    }
    
    public void showOpenImage() {
        openImageView.setVisibility(View.VISIBLE);
        closeImageView.setVisibility(View.INVISIBLE);
    }
    
}
