/*
 * Shows a centered, read-only popup describing the auction; its text comes entirely from the
 * layout returned by getImplLayoutId, and onCreate only paints the rounded background and makes
 * the single button close the popup.
 */
package com.obvarix.vehicleauction.widget.pop;

import android.content.Context;
import android.view.View;

import com.obvarix.vehicleauction.R;
import com.lxj.xpopup.core.CenterPopupView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.util.XPopupUtils;


public class AuctionDescPopup extends CenterPopupView {

    public AuctionDescPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paints the content view in the navigation bar color and rounds all four corners with the
        // popup's configured border radius.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(ContextCompat.getColor(getContext(), R.color.app_navigation_bar_color), popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius));

        findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_auction_desc;
    }
}
