// Stand-in for XPopup (com.lxj.xpopup, li-xiaojun/XPopup; not on Maven Central): ConfirmPopupView,
// a centred box with the title (if any), the content and the 取消 / 确定 buttons.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * The box, the title, the content and the fixed 取消 / 确定 buttons with their colours are built in
 * code. XPopup instead inflates its own layout and lets the caller set the button texts.
 */
public class ConfirmPopupView extends CenterPopupView {

    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    protected View createImplView() {
        LinearLayout box = box(this);
        if (!TextUtils.isEmpty(title)) {
            box.addView(text(getContext(), title, 18));
        }
        box.addView(text(getContext(), content, 15));
        LinearLayout buttons = new LinearLayout(getContext());
        TextView cancel = text(getContext(), "取消", 16);
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismiss();
        });
        TextView confirm = text(getContext(), "确定", 16);
        confirm.setTextColor(0xFF00A0E9);
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        box.addView(buttons);
        return box;
    }

    /** A white vertical box with the popup's corner radius. */
    static LinearLayout box(BasePopupView popup) {
        LinearLayout box = new LinearLayout(popup.getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        float r = popup.popupInfo.borderRadius;
        box.setBackground(XPopupUtils.createDrawable(Color.WHITE, r, r, r, r));
        return box;
    }

    /** A centred dark text row, padded for tapping. */
    static TextView text(Context context, CharSequence text, float sp) {
        TextView view = new TextView(context);
        int pad = XPopupUtils.dp2px(context, 14);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF333333);
        view.setTextSize(sp);
        view.setText(text);
        return view;
    }
}
