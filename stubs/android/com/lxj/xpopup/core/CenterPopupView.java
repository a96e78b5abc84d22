// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup; not on Maven Central): CenterPopupView, content centred on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    /** The content's width; XPopup's default is 72% of the screen. */
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.72f);
    }

    @Override
    LayoutParams containerParams() {
        return new LayoutParams(getMaxWidth(), LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
