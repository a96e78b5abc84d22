/*
 * Bottom sheet asking the user to confirm a bid, showing the bid, the service fee and their sum.
 * Both amounts come from the constructor as whole yuan, and onCreate formats them. The confirm
 * button closes the sheet and then passes the bid, not the total, to an optional listener.
 */
package com.obvarix.vehicleauction.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvarix.vehicleauction.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Locale;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.util.XPopupUtils;


public class PriceConfirmPopup extends BottomPopupView {
    public int myPrice;
    public int serviceFee;
    public OnConfirmAddPriceListener confirmListener;

    public PriceConfirmPopup(@NonNull Context context, int myPrice, int serviceFee) {
        super(context);
        this.myPrice = myPrice;
        this.serviceFee = serviceFee;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the first two corner radii use the border radius; the last two are 0, which leaves
        // those corners square.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(ContextCompat.getColor(getContext(), R.color.app_navigation_bar_color), popupInfo.borderRadius, popupInfo.borderRadius, 0.0f, 0.0f));

        TextView tvConfirmPrice = findViewById(R.id.tv_confirm_price);

        TextView tvMyPrice = findViewById(R.id.tv_my_price);
        TextView tvServiceFee = findViewById(R.id.tv_service_fee);
        TextView tvTotalAccount = findViewById(R.id.tv_total_account);

        // Amounts are shown in units of ten thousand with two decimals, rounded. A bid of 123456
        // gives "12.35万". With a fee of 500, the total is 123956 / 10000.0 = 12.3956, shown as
        // "12.40万". The default locale decides the decimal separator.
        tvMyPrice.setText(String.format(Locale.getDefault(), "%.2f万", myPrice / 10000.0));
        tvServiceFee.setText(String.format("%d元", serviceFee));
        tvTotalAccount.setText(String.format(Locale.getDefault(), "%.2f万", (myPrice + serviceFee) / 10000.0));

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvConfirmPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (confirmListener != null) {
                    // Only myPrice is reported; the fee is only displayed here.
                    confirmListener.onConfirmAddPrice(myPrice);
                }
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_price_confirm;
    }

    public void setOnConfirmAddPriceListener(OnConfirmAddPriceListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnConfirmAddPriceListener {
        void onConfirmAddPrice(int price);
    }
}
