/*
 * Covers its area with a white, clickable screen showing a 135 by 31 dp loading image centered,
 * with a LoadingFlickerView laid over it to add a shimmer. show and hide change visibility and
 * start or stop the shimmer together, ignoring their arguments.
 */
package com.obvarix.vehicleauction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.obvarix.vehicleauction.R;

public class VALoadingView extends FrameLayout {

    public LoadingFlickerView flickerView;

    public VALoadingView(Context context) {
        super(context);
        initView(context);
    }


    public VALoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VALoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    public void show(Object... params) {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            // The shimmer starts only on a real change to visible, so repeated show calls do
            // nothing.
            flickerView.setCanAnim(true);
        }
    }


    public void hide(Object... params) {
        if (getVisibility() != View.GONE) {
            // The shimmer is stopped before hiding, so its redraw loop ends instead of continuing
            // on a hidden view.
            flickerView.setCanAnim(false);
            setVisibility(View.GONE);
        }
    }

    public void initView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new FrameLayout.LayoutParams(SizeUtils.dp2px(135), SizeUtils.dp2px(31), Gravity.CENTER));

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.img_loading);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(imageView);
        flickerView = new LoadingFlickerView(context);
        flickerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the image so it draws on top and its light band passes over the loading
        // picture.
        layout.addView(flickerView);
        addView(layout);

        setBackgroundResource(R.color.white);
        // Being clickable, the cover takes touches itself, so views beneath it do not receive them
        // while loading shows.
        this.setClickable(true);
        // A view that is already visible when built starts its shimmer at once, since show only
        // acts on a change of visibility.
        if (getVisibility() == View.VISIBLE) {
            flickerView.setCanAnim(true);
        }
    }

}
