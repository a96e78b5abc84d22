/*
 * Base class for screens built on a ViewBinding. onCreate creates the binding and sets it as
 * content, draws edge to edge with optional system-bar padding, and registers with EventBus when
 * asked. It then calls onExtrasReceived, initViews and onInitData in that order, and onDestroy
 * undoes the EventBus registration and closes the shared loading. Subclasses supply
 * createViewBinding and initViews and may override the other hooks. Clicks routed through onClick
 * are throttled before they reach onWidgetClick, and launchActivity is the common way to open
 * another screen.
 */
package com.obvarix.vehicleauction.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.EventMessage;
import unnamed.LoadingManager;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * Null until onCreate assigns it from createViewBinding, so it must not be used earlier.
     */
    public VB binding;
    /**
     * Starting at 0 makes the first click pass the time test, so lastClickedView is never read
     * while it is still null.
     */
    public long lastClickTime = 0;
    public View lastClickedView = null;

    public abstract void initViews();

    public void onInitData() {
    }

    public void onExtrasReceived(Bundle extras) {
    }

    public abstract VB createViewBinding();

    /**
     * Returning null, as here, skips the insets listener, so no view gets system-bar padding even
     * though the window still draws behind the bars.
     */
    public View getRootViewForInsets() {
        return null;
    }

    public Activity getHostActivity() {
        return this;
    }

    // Adjust padding to avoid parts overflow the system bars.
    public static WindowInsetsCompat applySystemBarPadding(View view, WindowInsetsCompat insets) {
        Insets max = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Overwrites any padding the view had; for example, a 48 px status bar and a 126 px
        // navigation bar give top 48, bottom 126, and left and right 0.
        view.setPadding(max.left, max.top, max.right, max.bottom);
        // Returned unconsumed so child views still receive the same insets.
        return insets;
    }

    public void postEvent(int code, Object data) {
        // Receivers get the message only if they are registered; for this class that needs
        // isEventBusEnabled to return true.
        EventBus.getDefault().post(new EventMessage(code, data));
    }

    public int resolveColor(@ColorRes int resId) {
        return ContextCompat.getColor(getHostActivity(), resId);
    }

    public Drawable resolveDrawable(@DrawableRes int resId) {
        return ContextCompat.getDrawable(getHostActivity(), resId);
    }

    public void goTo(Class<?> targetClass) {
        launchActivity(targetClass, null, false);
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    public void showLoading() {
        showLoadingWithMessage("");
    }

    public void showLoadingWithMessage(String message) {
        LoadingManager.getInstance().startLoading(this, message);
    }

    public void hideLoading() {
        LoadingManager.getInstance().dismissCustomLoading();
    }

    @Override
    public void finish() {
        super.finish();
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Runs after super.finish and uses the decor view's window token, so a keyboard left
            // open is closed as the screen leaves.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    // 公共发出 Activity
    public final void launchActivity(Class<?> targetClass, Bundle extras, boolean finishCurrent) {
        if (targetClass == null) {
            // A null target fails here, before any Intent is built.
            throw new IllegalArgumentException("you must pass a target activity where to go.");
        }
        Intent intent = new Intent(this, targetClass);
        // setFlags replaces all flags; single-top reuses the target if it is already on top
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        // Finishing only after startActivity keeps the current screen alive until the new one has
        // been requested.
        if (finishCurrent) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // 假如点击的是另一个控件的话，那么就允许这次点击的发生。
        if (now - lastClickTime > 500 /* MIN_CLICK_INTERVAL_MS */ || v.getId() != lastClickedView.getId()) {
            lastClickTime = now;
            lastClickedView = v;
            onWidgetClick(v);
        }
    }

    public void onWidgetClick(View v) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = createViewBinding();
        setContentView(binding.getRoot());

        // Asked only after setContentView, so an override can return a view taken from binding.
        View rootView = getRootViewForInsets();
        // From here on, content draws under the system bars, which is why the padding listener
        // matters.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        if (rootView != null) {
            ViewCompat.setOnApplyWindowInsetsListener(
                    rootView,
                    (v, insets) -> applySystemBarPadding(v, insets));
        }

        // isEventBusEnabled must give the same answer here and in onDestroy, or register and
        // unregister fall out of step.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Called before initViews, so values read from the extras are ready when the views are
            // set up.
            onExtrasReceived(extras);
        }

        initViews();
        onInitData();
    }

    @Override
    public void onDestroy() {
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        // Closes any loading shown through showLoading before the activity is torn down.
        LoadingManager.getInstance().dismissCustomLoading();
        super.onDestroy();
    }
}
