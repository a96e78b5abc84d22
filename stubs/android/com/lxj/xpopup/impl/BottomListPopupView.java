// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup; not on Maven Central): BottomListPopupView,
// the same rows as CenterListPopupView in a sheet along the bottom edge.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {

    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected View createImplView() {
        return CenterListPopupView.list(this, title, data, selectListener);
    }
}
