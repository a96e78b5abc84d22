/*
 * A touch-driven version of the two-image switch that toggles itself when a touch ends and reports
 * changes through two listeners. The constructor reads the same attributes again, inflates the
 * switch layout into itself and falls back to built-in open and close icons when no drawable is
 * given. showOpenImage and showCloseImage notify openOrCloseChangeListener before the visibility
 * changes, on every call, including calls made from code. switchChangeListener is told only after
 * a user toggle, and receives the new state.
 */
package com.obvarix.vehicleauction.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.obvarix.vehicleauction.R;

public class QEaseSwitchButton extends EaseSwitchButton {
    
    /**
     * Told after each user toggle; it stays null until set and can be cleared with
     * clearSwitchChangeListener.
     */
    public OnSwitchChangeListener switchChangeListener;
    
    public OnOpenOrCloseChangeListener openOrCloseChangeListener;
    
    public QEaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseSwitchButton);
        Drawable openImage = ta.getDrawable(R.styleable.EaseSwitchButton_switchOpenImage);
        Drawable closeImage = ta.getDrawable(R.styleable.EaseSwitchButton_switchCloseImage);
        
        int status = ta.getInt(R.styleable.EaseSwitchButton_switchStatus, 0);
        ta.recycle();
        LayoutInflater.from(context).inflate(R.layout.ease_widget_switch_button, this);
        openImageView = findViewById(R.id.iv_switch_open);
        closeImageView = findViewById(R.id.iv_switch_close);
        
        
        // Without an attribute drawable the built-in icons are used, unlike the parent, which
        // keeps whatever the layout holds.
        if(openImage != null) {
            openImageView.setImageDrawable(openImage);
        } else {
            openImageView.setImageResource(R.drawable.ease_open_icon);
        }
        if(closeImage != null) {
            closeImageView.setImageDrawable(closeImage);
        } else {
            closeImageView.setImageResource(R.drawable.ease_close_icon);
        }
        
        if(status == 1) {
            showCloseImage();
        }
        
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A disabled switch returns false, so the touch is not consumed and the state
                // stays unchanged.
                if(!isEnabled()) {
                    return false;
                }
                // Only ACTION_UP toggles, so one tap flips the switch once; down and move events
                // are still consumed by the return of true.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    if(isOpen()) {
                        showCloseImage();
                    } else {
                        showOpenImage();
                    }
                    if(switchChangeListener != null) {
                        // isOpen is read after the flip, so the listener gets the new state: an
                        // open switch reports false and a closed one reports true.
                        switchChangeListener.onSwitchChanged(isOpen());
                    }
                }
                return true;
            }
        });
    }
    
    /**
     * Static accessor that returns the button's current switch listener, which may be null.
     */
    public static OnSwitchChangeListener getSwitchChangeListener(QEaseSwitchButton button) {
        return button.switchChangeListener;
    }
    
    @Override
    public void showCloseImage() {
        // Runs before the images change, so isOpen still returns the old value inside onClose.
        if(openOrCloseChangeListener != null) {
            openOrCloseChangeListener.onClose();
        }
        super.showCloseImage();
    }
    
    @Override
    public void showOpenImage() {
        // Runs before the images change, so isOpen still returns the old value inside onOpen.
        if(openOrCloseChangeListener != null) {
            openOrCloseChangeListener.onOpen();
        }
        super.showOpenImage();
    }
    
    public void clearSwitchChangeListener() {
        this.switchChangeListener = null;
    }
    
    public void setOnOpenOrCloseChangeListener(OnOpenOrCloseChangeListener openOrCloseChangeListener) {
        this.openOrCloseChangeListener = openOrCloseChangeListener;
    }
    
    public void setOnSwitchChangeListener(OnSwitchChangeListener changeListener) {
        this.switchChangeListener = changeListener;
    }
    
    
    public interface OnOpenOrCloseChangeListener {
        void onOpen();
        
        void onClose();
    }
    
    public interface OnSwitchChangeListener {
        void onSwitchChanged(boolean isOn);
    }
    
}
