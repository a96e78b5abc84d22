// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup; not on Maven Central): BasePopupView.
// show() lays a full-screen shaded view over the activity's window, with the popup's content
// (getImplLayoutId()) in a box that CenterPopupView / BottomPopupView place; dismiss() takes it off.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo;
    private final FrameLayout container;
    private boolean created;
    private boolean backPressed;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setFocusableInTouchMode(true);
        // A tap on the shade, outside the content box, is a touch outside.
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
        container = new FrameLayout(context);
        container.setClickable(true);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The content view; the stand-in's own popups (impl/) build theirs in code. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
    }

    abstract LayoutParams containerParams();

    protected void onCreate() {
    }

    public View getPopupImplView() {
        return container.getChildAt(0);
    }

    public Activity getActivity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            container.addView(createImplView());
            addView(container, containerParams());
            created = true;
            onCreate();
        }
        ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        requestFocus();
        return this;
    }

    public void dismiss() {
        ViewGroup decor = (ViewGroup) getParent();
        if (decor == null) {
            return;
        }
        decor.removeView(this);
        if (popupInfo.isDestroyOnDismiss) {
            container.removeAllViews();
            removeAllViews();
            created = false;
        }
        // Back keys go to the popup underneath, if there is one.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView) {
                decor.getChildAt(i).requestFocus();
                break;
            }
        }
    }

    /**
     * Back is the popup's while it shows: a press and release of Back closes it if
     * dismissOnBackPressed (the release of the press that opened it does not).
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            backPressed = true;
        } else if (event.getAction() == KeyEvent.ACTION_UP && backPressed) {
            backPressed = false;
            if (popupInfo.isDismissOnBackPressed) {
                dismiss();
            }
        }
        return true;
    }
}
