/*
 * Bottom sheet that asks the user to confirm a bid, showing the bid, the service fee and their
 * sum. Both amounts come in through the constructor and are read only in onCreate, which formats
 * them and wires cancel and confirm. Confirm passes the stored price to the
 * OnConfirmAddPriceListener if one is set.
 */
package com.obvarix.vehicleauction.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvarix.vehicleauction.R;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Locale;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.util.XPopupUtils;


public class PriceConfirmBottomPopup extends BottomPopupView {

    /**
     * Both amounts are in 元: the bid is shown divided by 10000 as 万 and the fee unscaled.
     */
    public int price;
    public int serviceFee;

    public OnConfirmAddPriceListener confirmListener;

    public PriceConfirmBottomPopup(Context context, int price, int serviceFee) {
        super(context);
        this.price = price;
        this.serviceFee = serviceFee;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_price_confirm;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getPopupImplView().setBackground(XPopupUtils.createDrawable(ContextCompat.getColor(getContext(), R.color.white), popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));

        TextView confirm = findViewById(R.id.tv_confirm_price);
        TextView myPrice = findViewById(R.id.tv_my_price);
        // This local shadows the serviceFee field, which is why the field is read as
        // this.serviceFee below.
        TextView serviceFee = findViewById(R.id.tv_service_fee);
        TextView totalAccount = findViewById(R.id.tv_total_account);

        // e.g. price 123400 and fee 600 show 12.34万, 600元 and a total of 124000 / 10000 = 12.40万.
        myPrice.setText(String.format(Locale.getDefault(), "%.2f万", (double) price / 10000));
        serviceFee.setText(String.format("%d元", this.serviceFee));
        totalAccount.setText(String.format(Locale.getDefault(), "%.2f万", (double) (this.price + this.serviceFee) / 10000));

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's own dismiss() runs first, and the callback then gets price without the
                // fee.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm(price);
                }
            }
        });
    }

    /**
     * Set through setOnConfirmAddPriceListener; with none set, confirm only dismisses.
     */
    public interface OnConfirmAddPriceListener {

        void onConfirm(int price);
    }

    public void setOnConfirmAddPriceListener(OnConfirmAddPriceListener onConfirmAddPriceListener) {
        this.confirmListener = onConfirmAddPriceListener;
    }
}
