/*
 * Shows a centered bid dialog for a single car and keeps the bid being composed in the field
 * price. refreshPrice derives a floor bid from the car's own mode and prices and fills the price,
 * reserve, own-offer and fee labels. It also enables the offer button and rebuilds the watcher,
 * the step buttons and the countdown. The mode passed to the constructor is used only to choose
 * between showing the starting price and the current price. onCreate refreshes with the bid reset
 * to the floor, and setCar refreshes keeping the typed bid, relying on the views onCreate looked
 * up. The offer button dismisses the popup and then hands price to the listener.
 */
package com.obvarix.vehicleauction.widget.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.entity.Car;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Locale;

import unnamed.AccountState;
import unnamed.AuctionHelper;
import unnamed.TickTimer;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.util.XPopupUtils;

public class PricePopupForCar extends CenterPopupView {
    public EditText priceInput;
    public TextView offerPriceView;
    public TextView unitView;
    public TextView startingPriceView;
    public TextView startingPriceLabel;
    public TextView compareReservePriceView;
    public TextView myPriceView;
    public TextView serviceFeeView;
    public TextView totalAccountView;
    public TextView timeView;
    public Car car;
    /**
     * Mode from the constructor, read only by the current-price check; the floor uses
     * car.getCarMode instead.
     */
    public int mode;
    /**
     * Replaced on each refresh and cancelled in dismiss.
     */
    public TickTimer countDown;
    public OnAddPriceListener addPriceListener;
    /**
     * Bid being composed: set to the floor on a reset refresh, reparsed by the watcher and raised
     * by the step buttons.
     */
    public int price;
    /**
     * Floor bid from the last refresh; it stays 0 until the car's mode is 1, 2 or 3.
     */
    public int minPrice;
    public TextWatcher priceWatcher;

    public PricePopupForCar(@NonNull Context context, int mode, Car car) {
        super(context);
        this.mode = mode;
        this.car = car;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_price;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paints the content view with the navigation bar color, with every corner rounded by the
        // popup's radius.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(ContextCompat.getColor(getContext(), R.color.app_navigation_bar_color), popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius));
        priceInput = findViewById(R.id.et_will_offer_price);
        offerPriceView = findViewById(R.id.tv_offer_price);
        unitView = findViewById(R.id.tv_uint);
        startingPriceView = findViewById(R.id.tv_starting_price);
        startingPriceLabel = findViewById(R.id.tv_lab_starting_price);
        compareReservePriceView = findViewById(R.id.tv_compare_reserve_price);
        myPriceView = findViewById(R.id.tv_my_price);
        serviceFeeView = findViewById(R.id.tv_service_fee);
        totalAccountView = findViewById(R.id.tv_total_account);
        timeView = findViewById(R.id.tv_time);
        refreshPrice(false);
    }

    /**
     * keepPrice false resets price and the field to the new floor, while true leaves the typed
     * bid. Any other car mode keeps the previous floor.
     */
    private void refreshPrice(boolean keepPrice) {
        if (car == null) return;
        // Modes pick the first non-zero of an offer and the auction price instead of the larger
        // one. Mode 1 with a top offer of 0 uses the auction price, and a top offer of 48000 is
        // used even below an auction price of 50000.
        if (car.getCarMode() == 1) {
            minPrice = car.getCarOfferTopPrice() == 0 ? car.getCarAuctionPrice() : car.getCarOfferTopPrice();
        } else if (car.getCarMode() == 2) {
            minPrice = car.getCarOwnOfferPrice() == 0 ? car.getCarAuctionPrice() : car.getCarOwnOfferPrice();
        } else if (car.getCarMode() == 3) {
            // Mode 3 uses the own offer while more than 300000 ms (five minutes) remain before the
            // end time, and the top offer after that.
            if (TimeUtils.string2Millis(car.getCarBidEndTime()) - System.currentTimeMillis() > 1000 * 60 * 5) {
                minPrice = car.getCarOwnOfferPrice() == 0 ? car.getCarAuctionPrice() : car.getCarOwnOfferPrice();
            } else {
                minPrice = car.getCarOfferTopPrice() == 0 ? car.getCarAuctionPrice() : car.getCarOfferTopPrice();
            }
        }
        // price restarts at the floor unless the typed text is kept, so the steps add to what the
        // field shows.
        if (!keepPrice) price = minPrice;
        // 起拍价格
        if (AuctionHelper.isShowCurrentPrice(mode, car.getCarBidEndTime(), car.getCarOfferTopPrice() - car.getCarAuctionPrice(), 0L)) {
            startingPriceLabel.setText("当前价");
            // Divided by 10000.0 and shown with two decimals before 万, so 48000 shows 4.80万.
            startingPriceView.setText(String.format(Locale.getDefault(), "%.2f万", car.getCarOfferTopPrice() / 10000.0));
        } else {
            startingPriceLabel.setText("起拍价");
            startingPriceView.setText(String.format(Locale.getDefault(), "%.2f万", car.getCarAuctionPrice() / 10000.0));
        }
        // 保留价diff
        if (car.getCarReservePrice() == 0) {
            compareReservePriceView.setText("无保留价");
            compareReservePriceView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_lab_over_reserve_price));
        } else if (AuctionHelper.isCarOverReserve(car)) {
            compareReservePriceView.setText("超过保留价");
            compareReservePriceView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_lab_over_reserve_price));
        } else {
            compareReservePriceView.setText("低于保留价");
            compareReservePriceView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_lab_undercut_reserve_price));
        }
        // 我的出价
        if (AccountState.isLoggedIn() && car.getCarOwnOfferPrice() > 0) {
            myPriceView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_color));
            myPriceView.setText(String.format(Locale.getDefault(), "%.2f万", car.getCarOwnOfferPrice() / 10000.0));
            totalAccountView.setText(String.format(Locale.getDefault(), "%.2f万", (car.getCarOwnOfferPrice() + car.getCarServiceCharge()) / 10000.0));
        } else {
            myPriceView.setTextColor(ContextCompat.getColor(getContext(), R.color.app_text_color));
            myPriceView.setText("未出价");
            totalAccountView.setText("未出价");
        }
        // 服务费用
        serviceFeeView.setText(car.getCarServiceCharge() + "元");
        if (!keepPrice) {
            priceInput.setText(String.valueOf(minPrice));
        }
        // Puts the cursor after the last digit of whatever text the field holds.
        priceInput.setSelection(priceInput.getText().length());
        // The button needs a bid strictly above the floor and a multiple of 100. A new floor
        // starts it disabled.
        offerPriceView.setEnabled(price - minPrice > 0 && price % 100 == 0);
        // Each refresh replaces the watcher, so only one runs per edit.
        priceInput.removeTextChangedListener(priceWatcher);
        priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String strPrice = charSequence.toString();
                if (!TextUtils.isEmpty(strPrice)) {
                    // Each edit reparses the full text. With a floor of 50000, 50100 enables the
                    // button, while 50000 and 50050 do not. The unit label follows the typed value
                    // here.
                    price = Integer.parseInt(strPrice);
                    offerPriceView.setEnabled(price - minPrice > 0 && price % 100 == 0);
                    priceInput.setSelection(priceInput.getText().length());
                    unitView.setText(AuctionHelper.formatPriceUnit(price));
                } else {
                    // Clearing the field disables the button without touching price, so a later
                    // step adds to the last parsed value.
                    offerPriceView.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        priceInput.addTextChangedListener(priceWatcher);
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Each step raises price and writes it to the field, and the watcher then reparses it and
        // re-checks the button. For example, 50000 becomes 50200.
        findViewById(R.id.tv_price_200).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price = price + 200;
                priceInput.setText(String.valueOf(price));
            }
        });
        findViewById(R.id.tv_price_300).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price = price + 300;
                priceInput.setText(String.valueOf(price));
            }
        });
        findViewById(R.id.tv_price_500).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price = price + 500;
                priceInput.setText(String.valueOf(price));
            }
        });
        findViewById(R.id.tv_price_1000).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price = price + 1000;
                priceInput.setText(String.valueOf(price));
            }
        });
        findViewById(R.id.tv_price_2000).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                price = price + 2000;
                priceInput.setText(String.valueOf(price));
            }
        });
        // Dismissing first stops the countdown before the listener receives price.
        offerPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (addPriceListener != null) {
                    addPriceListener.onAddPrice(price);
                }
            }
        });
        // stop the timer of an earlier refresh before starting a new one
        if (countDown != null) {
            countDown.setCallback(null);
            countDown.cancel();
        }
        countDown = new TickTimer(4);
        countDown.setCallback(new TickTimer.Callback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onTick(int d, int h, int m, int s) {
                // The tick's own values are ignored, and the time left is recomputed from the end
                // time in whole seconds, for example 125 s as 0 hours, 2 minutes and 5 seconds.
                long diffTime = (TimeUtils.string2Millis(car.getCarBidEndTime()) - System.currentTimeMillis()) / 1000;
                int hour = (int) (diffTime / 60 / 60);
                int minutes = (int) ((diffTime - hour * 60 * 60L) / 60);
                int seconds = (int) (diffTime - hour * 60 * 60 - minutes * 60);
                timeView.setText(String.format("%s 后结束", AuctionHelper.formatCountdown(hour, minutes, seconds)));
                // When no time is left, the popup closes itself through dismiss, which also
                // cancels this timer.
                if (diffTime <= 0) {
                    PricePopupForCar.this.dismiss();
                }
            }
        });
        countDown.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countDown != null) {
            countDown.setCallback(null);
            countDown.cancel();
        }
    }

    /**
     * 设置车辆数据
     *
     * @param newCar 车辆信息
     */
    public void setCar(Car newCar) {
        // Refreshes with the typed bid kept; the floor, labels, watcher, buttons and timer are
        // rebuilt for the new car.
        this.car = newCar;
        refreshPrice(true);
    }

    /**
     * 设置出价添加监听
     */
    public void setOnAddPriceListener(OnAddPriceListener addPriceListener) {
        this.addPriceListener = addPriceListener;
    }

    /**
     * 出价监听器
     */
    public interface OnAddPriceListener {
        /**
         * Gets the bid held in price at the moment the offer button was tapped.
         */
        void onAddPrice(int price);
    }
}
