/*
 * Shows a bottom sheet that explains the auction rules from a fixed layout. The sheet has a white
 * background rounded only at its top corners, and it closes when the user taps its one acknowledge
 * button.
 */
package com.obvarix.vehicleauction.widget.pop;

import android.content.Context;
import android.view.View;

import com.obvarix.vehicleauction.R;
import com.lxj.xpopup.core.BottomPopupView;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.util.XPopupUtils;


public class AuctionDescBottomPopup extends BottomPopupView {
    public AuctionDescBottomPopup(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        // The base popup setup runs first, and only then are the background and the click listener
        // applied to the popup's views.
        super.onCreate();
        // 设置弹窗背景：上半圆角+白色背景
        getPopupImplView().setBackground(
                XPopupUtils.createDrawable(
                        ContextCompat.getColor(getContext(), R.color.white),
                        popupInfo.borderRadius, // 使用弹窗配置的圆角半径
                        popupInfo.borderRadius,
                        0,  // 底部圆角设为0，不显示圆角
                        0  // 底部圆角设为0，不显示圆角
                )
        );

        findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        // This layout is inflated into the sheet and must contain tv_i_know. Otherwise
        // findViewById returns null and wiring the listener in onCreate throws.
        return R.layout.popup_bottom_auction_desc;
    }

}
