/*
 * Builds, in code, a placeholder for empty or failed data: a vertical column centered in the frame
 * holds an optional mascot image, a message, a retry button, a login button and an inflated
 * quick-login button. initView reads the ErrorNoteView XML attributes, creates the children in
 * that order, then wires their clicks. A click on the retry button goes to againLoadListener, and
 * setOnAgainLoadClickListener both stores that listener and shows or hides the button. The public
 * setters restyle children created in initView, which every constructor runs first.
 */
package com.obvarix.vehicleauction.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.blankj.utilcode.util.SizeUtils;
import com.obvarix.vehicleauction.R;
import androidx.core.content.ContextCompat;


/**
 * 这是一个用于显示数据异常时，各种提示用的view，请勿灌入大量数据
 */
public class ErrorNoteView extends FrameLayout {


    /**
     * Used as an sp value, since the one-argument setTextSize treats its number as scaled pixels.
     */
    private static final int DEFAULT_TEXT_SIZE = 16;

    public LinearLayout contentLayout;

    public Context context;

    public ImageView ivLogo;
    public TextView tvContent;
    public TextView tvAgainLoad;
    public TextView tvLogin;
    public LinearLayout layoutFlyLogin;
    /**
     * Set only when the logo drawable is an AnimationDrawable; it is made to loop but never
     * started here, and it keeps the older animation when a later image is not animated.
     */
    public AnimationDrawable logoAnimation;

    public AgainLoadClickListener againLoadListener;

    public final void initView(Context context, AttributeSet attrs) {
        this.context = context;
        int textSize = context.getResources().getDimensionPixelSize(R.dimen.font_16);
        int textColor = ContextCompat.getColor(context, R.color.app_lesser_text_color);
        String noteContent = null;
        boolean hasLogin = false;
        Drawable mascotImage = null;
        // Stays 0 when there are no attributes, so code-built views get no gap under the logo,
        // while XML views default to 29dp.
        float logoMarginBottom = 0;
        if (attrs != null) {
            TypedArray errorNoteView = context.obtainStyledAttributes(attrs, R.styleable.ErrorNoteView);
            noteContent = errorNoteView.getString(R.styleable.ErrorNoteView_note_text);
            mascotImage = errorNoteView.getDrawable(R.styleable.ErrorNoteView_mascot_image);
            // The -1 default marks an unset attribute, and is checked at the margin below.
            logoMarginBottom = errorNoteView.getDimension(R.styleable.ErrorNoteView_image_margin_bottom, -1);
            hasLogin = errorNoteView.getBoolean(R.styleable.ErrorNoteView_show_login, false);
            textSize = errorNoteView.getDimensionPixelSize(R.styleable.ErrorNoteView_note_text_size, textSize);
            textColor = errorNoteView.getColor(R.styleable.ErrorNoteView_note_text_color, textColor);
            errorNoteView.recycle();
        }

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The column is centered with its padding included, so the 100dp of bottom padding lifts
        // the visible content 50dp above the middle of the frame.
        contentLayout.setPadding(0,0,0, SizeUtils.dp2px(100));
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER;
        this.addView(contentLayout, contentParams);
        ivLogo = new ImageView(context);
        LinearLayout.LayoutParams ivLogoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // For example, image_margin_bottom="8dp" gives an 8dp gap, a missing attribute in XML
        // gives -1 and so 29dp, and no attributes at all give 0.
        ivLogoParams.setMargins(0,0,0, logoMarginBottom>=0?(int)logoMarginBottom:SizeUtils.dp2px(29));
        ivLogo.setLayoutParams(ivLogoParams);
        contentLayout.addView(ivLogo);

        tvContent = new TextView(context);
        LinearLayout.LayoutParams tvContentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvContent.setLayoutParams(tvContentParams);
        // Pixel units are needed because both the resource default and the attribute were read as
        // pixel sizes.
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvContent.setTextColor(textColor);
        tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.addView(tvContent);
        tvAgainLoad = new TextView(context);
        FrameLayout.LayoutParams tvAgainLoadParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvAgainLoadParams.setMargins(0,SizeUtils.dp2px(20),0,0);
        tvAgainLoad.setLayoutParams(tvAgainLoadParams);
        tvAgainLoad.setPadding(SizeUtils.dp2px(15),SizeUtils.dp2px(10),SizeUtils.dp2px(15),SizeUtils.dp2px(10));
        tvAgainLoad.setTextSize(DEFAULT_TEXT_SIZE);
        tvAgainLoad.setGravity(Gravity.CENTER);
        tvAgainLoad.setText(context.getString(R.string.error_note_view_again_load));
        tvAgainLoad.setBackgroundResource(R.drawable.shape_error_note_view_again_load_bg);
        tvAgainLoad.setTextColor(context.getResources().getColor(R.color.color_C61313));
        // Stays hidden until a retry listener is set through setOnAgainLoadClickListener.
        tvAgainLoad.setVisibility(View.GONE);
        contentLayout.addView(tvAgainLoad);
        //添加登录按钮
        tvLogin = new TextView(context);
        FrameLayout.LayoutParams tvLoginParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(217),SizeUtils.dp2px(35));
        tvLoginParams.setMargins(0,SizeUtils.dp2px(20),0,0);
        tvLogin.setLayoutParams(tvLoginParams);
        tvLogin.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvLogin.setGravity(Gravity.CENTER);
        tvLogin.setBackgroundResource(R.drawable.shape_stroke_btn_blue);
        tvLogin.setTextColor(ContextCompat.getColor(context, R.color.app_button_color));
        tvLogin.setVisibility(View.GONE);
        contentLayout.addView(tvLogin);
        //添加一键闪登按钮
        layoutFlyLogin = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_blue_fly_button,null,false);
        TextView tvFlyLoginContent = layoutFlyLogin.findViewById(R.id.tv_layout_blue_fly_button_content);
        tvFlyLoginContent.setText(R.string.click_me_fast_login);
        FrameLayout.LayoutParams layoutFlyLoginParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutFlyLoginParams.setMargins(0,SizeUtils.dp2px(20),0,0);
        layoutFlyLogin.setLayoutParams(layoutFlyLoginParams);
        contentLayout.addView(layoutFlyLogin);

        // Without note_text the message stays empty until setTvContent is called.
        if (noteContent != null) {
            tvContent.setText(noteContent);
        }

        // With no mascot_image the logo takes no space in the column.
        if (mascotImage == null) {
            ivLogo.setVisibility(GONE);
        } else {
            ivLogo.setImageDrawable(mascotImage);
        }

        Drawable d = ivLogo.getDrawable();
        if(d != null && d instanceof AnimationDrawable){
            logoAnimation = (AnimationDrawable) d;
        }

        if(logoAnimation != null){
            // Loops the animation for as long as it runs instead of stopping after one pass.
            logoAnimation.setOneShot(false);
        }
        // show_login controls only the quick-login button; tvLogin stays hidden here.
        layoutFlyLogin.setVisibility(hasLogin?View.VISIBLE:GONE);

        tvAgainLoad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset or cleared to null, in which case the click does
                // nothing.
                if(againLoadListener!=null){
                    againLoadListener.onAgainLoadClick();
                }
            }
        });

        layoutFlyLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFlyLoginClick(ErrorNoteView.this);
            }
        });

        tvLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleLoginClick(ErrorNoteView.this);
            }
        });

        // On press and drag the parent is asked not to intercept, so a scrolling container does
        // not take gestures that start on this view; on release the request is lifted. Each branch
        // returns false, so the normal touch and click handling still runs.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        getParent().requestDisallowInterceptTouchEvent(true);

                        return false;
                    case MotionEvent.ACTION_MOVE:
                        getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    case MotionEvent.ACTION_UP:

                        break;
                    default:
                        return false;
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
    }

    public ErrorNoteView(Context context) {
        super(context);
        initView(context, null);
    }

    public ErrorNoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ErrorNoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void hide() {
        // Only changes visibility when it differs, which avoids a needless layout pass on repeated
        // calls; show below works the same way.
        if (getVisibility() != View.GONE) {
            setVisibility(GONE);
        }
    }

    public void show() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    public ImageView getIvLogo() {
        return ivLogo;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    /**
     * Applies to the logo image only; the frame's own clickable state is not changed.
     */
    @Override
    public void setClickable(boolean clickable) {
        ivLogo.setClickable(clickable);
    }

    /**
     * Equal minimum and maximum widths fix the retry button to exactly this width in pixels.
     */
    public void setAgainLoadWidth(int width){
        if(tvAgainLoad!=null){
            tvAgainLoad.setMaxWidth(width);
            tvAgainLoad.setMinWidth(width);
        }
    }

    public void setLogoResource(int resId) {
        // A resource id of 0 hides the logo rather than loading an image.
        if (resId == 0) {
            ivLogo.setVisibility(GONE);
        } else {
            ivLogo.setVisibility(VISIBLE);
            ivLogo.setImageResource(resId);
            Drawable d = ivLogo.getDrawable();
            if(d != null && d instanceof AnimationDrawable){
                logoAnimation = (AnimationDrawable) d;
            }

            if(logoAnimation != null){
                logoAnimation.setOneShot(false);
            }
        }
    }

    public void setTvContent(CharSequence content){
        if(tvContent!=null) {
            tvContent.setText(content);
        }
    }

    public void setAgainLoadContent(String content){
        if(tvAgainLoad!=null){
            tvAgainLoad.setText(content);
        }
    }

    public void setTvContent(@StringRes int resId){
        if(tvContent!=null){
            tvContent.setText(resId);
        }
    }

    public void setTvColor(@ColorRes int resId){
        if(tvContent!=null){
            tvContent.setTextColor(getResources().getColor(resId));
        }
    }

    public void setAgainLoadTextColor(@ColorRes int resId){
        if(tvAgainLoad!=null){
            tvAgainLoad.setTextColor(context.getResources().getColor(resId));
        }
    }

    public void setAgainLoadBackground(@DrawableRes int resId){
        if(tvAgainLoad!=null){
            tvAgainLoad.setBackgroundResource(resId);
        }
    }

    public void setAgainLoadVisibility(int visibility){
        tvAgainLoad.setVisibility(visibility);
    }

    /**
     * Takes sp units, unlike the pixel size applied from the attributes in initView.
     */
    public void setTvSize(int textSize){
        if(tvContent!=null){
            tvContent.setTextSize(textSize);
        }
    }

    public void setLogoVisibility(int visibility){
        ivLogo.setVisibility(visibility);
    }

    /**
     * Clicks set here go to the logo image, not to the whole view.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        ivLogo.setOnClickListener(l);
    }

    public void setOnAgainLoadClickListener(AgainLoadClickListener againLoadClickListener){
        this.againLoadListener = againLoadClickListener;
        // Passing null hides the retry button, so it is visible only while it has somewhere to
        // report a click.
        this.tvAgainLoad.setVisibility(againLoadClickListener == null?GONE:VISIBLE);
    }
    public void setOnLoginClickListener(LoginClickListener loginClickListener){
    }

    public static LoginClickListener handleFlyLoginClick(ErrorNoteView view){
        return null;
    }

    public static ButtonClickListener handleLoginClick(ErrorNoteView view){
        return null;
    }

    public interface LoginClickListener{
    }

    public interface AgainLoadClickListener{
        void onAgainLoadClick();
    }

    public interface ButtonClickListener{
    }

}
