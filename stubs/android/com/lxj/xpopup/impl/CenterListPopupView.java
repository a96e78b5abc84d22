// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup; not on Maven Central): CenterListPopupView,
// a centred list of rows; tapping a row reports it and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Rows are TextViews built in code, where XPopup inflates a list layout holding a RecyclerView.
 */
public class CenterListPopupView extends CenterPopupView {

    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected View createImplView() {
        return list(this, title, data, selectListener);
    }

    static View list(BasePopupView popup, CharSequence title, String[] data, OnSelectListener selectListener) {
        LinearLayout box = ConfirmPopupView.box(popup);
        if (!TextUtils.isEmpty(title)) {
            box.addView(ConfirmPopupView.text(popup.getContext(), title, 18));
        }
        for (int i = 0; i < data.length; i++) {
            int position = i;
            TextView row = ConfirmPopupView.text(popup.getContext(), data[i], 16);
            row.setOnClickListener(v -> {
                if (selectListener != null) {
                    selectListener.onSelect(position, data[position]);
                }
                popup.dismiss();
            });
            box.addView(row);
        }
        return box;
    }
}
