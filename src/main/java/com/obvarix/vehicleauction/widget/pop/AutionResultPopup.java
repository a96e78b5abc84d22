/*
 * Tells the user whether their bid won, using the success flag and price fixed by the constructor.
 * onCreate picks the message, the price line and the button style from that flag. The confirm
 * button closes the popup and then notifies an optional finish listener. The listener is read when
 * the button is tapped, so it can be attached at any point before then.
 */
package com.obvarix.vehicleauction.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvarix.vehicleauction.R;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.PriceFormat;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.util.XPopupUtils;

public class AutionResultPopup extends CenterPopupView {
    public int price;
    public boolean success;
    public OnFinishListener onFinishListener;

    public AutionResultPopup(@NonNull Context context, boolean success, int price) {
        super(context);
        this.price = price;
        this.success = success;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getPopupImplView().setBackground(XPopupUtils.createDrawable(ContextCompat.getColor(getContext(), R.color.app_navigation_bar_color), popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius));
        TextView tvMessage = findViewById(R.id.tv_message);
        TextView tvPrice = findViewById(R.id.tv_price);
        TextView tvIKnow = findViewById(R.id.tv_i_know);
        // A win shows the price line and the enabled-style button. A loss hides the price with
        // GONE so it takes no space, and uses the disabled-style drawable, though the button still
        // responds to taps.
        if (success) {
            tvMessage.setText("恭喜您竞价成功!");
            tvPrice.setVisibility(VISIBLE);
            tvPrice.setText(String.format("获拍价 ¥%s", PriceFormat.formatPrice(price)));
            tvIKnow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_btn_offer_price_enable));
        } else {
            tvMessage.setText("很遗憾您未中标!");
            tvPrice.setVisibility(GONE);
            tvIKnow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_btn_offer_price_disable));
        }
        tvIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal happens before the callback, so the listener runs while this popup is
                // already closing. With a null listener the tap only closes it.
                dismiss();
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_center_aution_result;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
