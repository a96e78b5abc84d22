/*
 * Bottom sheet where a user types or steps up a bid for one car, next to the start or current
 * price, the reserve status, their own bid plus the service fee, and a live countdown to the bid
 * end. The constructor picks basePrice from the car's mode and offers and seeds selectedPrice with
 * it; onCreate then fills the views and wires the input. Typing and the five step buttons both go
 * through the EditText: a step adds to selectedPrice and rewrites the text, and the text watcher
 * reparses it and enables the offer button only for a whole-hundred price above basePrice. The
 * offer button closes the sheet, which also stops the countdown, and hands selectedPrice to the
 * OnAddPriceListener if one is set.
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
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Locale;

import unnamed.CountDownHelper;
import unnamed.AuctionUtils;
import unnamed.LoginUtils;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.util.XPopupUtils;

public class PriceBottomPopupForCar extends BottomPopupView {

    /**
     * Passed only to AuctionUtils.shouldShowCurrentPrice; the base-price and reserve-label rules
     * branch on car.getCarMode() instead.
     */
    public int auctionMode;
    public Car car;
    /**
     * Stays 0 when car is null or its mode is not 1, 2 or 3, so then any positive multiple of 100
     * passes the offer check.
     */
    public int basePrice;     // 基准价，出价需高于此价

    /**
     * Written by the constructor, the text watcher and the step buttons; an emptied field keeps
     * the last parsed value, so a step then adds to it, e.g. 50100 cleared and then +200 gives
     * 50300.
     */
    public int selectedPrice; // 输入、选择的价格


    public OnAddPriceListener addPriceListener;
    public CountDownHelper countDownTimer;

    /**
     * Each mode branch falls back to the starting price when the chosen offer is 0, meaning none
     * yet; e.g. mode 1 with top offer 0 and starting price 60000 gives basePrice 60000, and with
     * top offer 65000 gives 65000.
     */
    public PriceBottomPopupForCar(Context context, int auctionMode, Car car) {
        super(context);
        this.auctionMode = auctionMode;
        this.car = car;

        if (car == null) return;

        if (car.getCarMode() == 1) {

            // 以最高出价为基准价，无人出价时取起拍价
            basePrice = car.getCarOfferTopPrice() == 0 ? car.getCarAuctionPrice() : car.getCarOfferTopPrice();

        } else if (car.getCarMode() == 2) {

            // 以自己的出价为基准价，未出价时取起拍价
            basePrice = car.getCarOwnOfferPrice() == 0 ? car.getCarAuctionPrice() : car.getCarOwnOfferPrice();

        } else if (car.getCarMode() == 3) {

            // 距结束超过5分钟时以自己的出价为基准价，否则以最高出价为基准价
            long time = TimeUtils.string2Millis(car.getCarBidEndTime()) - System.currentTimeMillis();
            // With exactly 5 minutes or less left, the top offer becomes the base.
            if (time > AuctionUtils.OPEN_BID_BEFORE_END_MS) {
                // The remaining time is measured once at construction, so this choice holds for
                // the popup's whole life even if it stays open past the cutoff.
                basePrice = car.getCarOwnOfferPrice() == 0 ? car.getCarAuctionPrice() : car.getCarOwnOfferPrice();
            } else {
                basePrice = car.getCarOfferTopPrice() == 0 ? car.getCarAuctionPrice() : car.getCarOfferTopPrice();
            }
        }

        selectedPrice = basePrice;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_price;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // White fill with only the top two corners rounded to the popup's border radius.
        getPopupImplView().setBackground(XPopupUtils.createDrawable(ContextCompat.getColor(getContext(), R.color.white), popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));

        EditText willOffer = findViewById(R.id.tv_will_offer_price);
        TextView offerPrice = findViewById(R.id.tv_offer_price);
        TextView unitView = findViewById(R.id.tv_uint);

        TextView startingPrice = findViewById(R.id.tv_starting_price);
        TextView labStartingPrice = findViewById(R.id.tv_lab_starting_price);
        TextView reservePrice = findViewById(R.id.tv_compare_reserve_price);

        TextView myPrice = findViewById(R.id.tv_my_price);
        TextView serviceFee = findViewById(R.id.tv_service_fee);
        TextView totalAccount = findViewById(R.id.tv_total_account);

        TextView tvTime = findViewById(R.id.tv_time);


        // The top offer minus the starting price is passed in; when the call returns true the
        // label reads current price and shows the top offer, else the starting price, both divided
        // by 10000 for the 万 unit, e.g. 123400 shows as 12.34万.
        if (AuctionUtils.shouldShowCurrentPrice(auctionMode, car.getCarBidEndTime(), car.getCarOfferTopPrice() - car.getCarAuctionPrice())) {
            labStartingPrice.setText("当前价");
            startingPrice.setText(String.format(Locale.getDefault(), "%.2f万", (double) car.getCarOfferTopPrice() / 10000));
        } else {
            labStartingPrice.setText("起拍价");
            startingPrice.setText(String.format(Locale.getDefault(), "%.2f万", (double) car.getCarAuctionPrice() / 10000));
        }


        // A reserve of 0 counts as no reserve and gets the same background as the over-reserve
        // label.
        if (car.getCarReservePrice() == 0) {
            reservePrice.setText("无保留价");
            reservePrice.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_lab_over_reserve_price));
        } else {
            // 模式1、3下最高出价不低于保留价，或起拍价不低于保留价时，展示超过保留价，否则展示低于保留价
            if (((car.getCarMode() == 1 || car.getCarMode() == 3) && car.getCarOfferTopPrice() >= car.getCarReservePrice()) || car.getCarAuctionPrice() >= car.getCarReservePrice()) {
                reservePrice.setText("超过保留价");
                reservePrice.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_lab_over_reserve_price));
            } else {
                reservePrice.setText("低于保留价");
                reservePrice.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_lab_undercut_reserve_price));
            }

        }


        // Own bid and total show only when logged in with a positive own offer; the total adds the
        // service charge, e.g. 100000 + 500 gives 10.05万.
        if (LoginUtils.isLoggedIn() && car.getCarOwnOfferPrice() > 0) {
            myPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_color));
            myPrice.setText(String.format(Locale.getDefault(), "%.2f万", (double) car.getCarOwnOfferPrice() / 10000));
            totalAccount.setText(String.format(Locale.getDefault(), "%.2f万", (double) (car.getCarOwnOfferPrice() + car.getCarServiceCharge()) / 10000));
        } else {
            myPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.app_text_color));
            myPrice.setText("未出价");
            totalAccount.setText("未出价");
        }
        // The service charge is shown in plain 元, without the 万 scaling used for prices.
        serviceFee.setText(car.getCarServiceCharge() + "元");

        willOffer.setText(String.valueOf(basePrice));
        willOffer.setSelection(willOffer.getText().length());
        // Starts disabled because selectedPrice equals basePrice; an offer must be strictly above
        // basePrice and a multiple of 100, e.g. with base 50000, 50100 is enabled while 50150 and
        // 50000 are not.
        offerPrice.setEnabled(selectedPrice - basePrice > 0 && selectedPrice % 100 == 0);

        willOffer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String price = s.toString();

                if (!TextUtils.isEmpty(price)) {
                    // Step-button setText calls also land here, so this reparse is where
                    // selectedPrice, the button state and the unit text are brought back in line.
                    selectedPrice = Integer.parseInt(price);
                    offerPrice.setEnabled(selectedPrice - basePrice > 0 && selectedPrice % 100 == 0);
                    // Keeps the cursor at the end after a step button replaces the text.
                    willOffer.setSelection(willOffer.getText().length());
                    unitView.setText(AuctionUtils.formatPriceUnit(selectedPrice));
                } else {
                    // An empty field disables the offer but leaves selectedPrice and the unit text
                    // at their last values.
                    offerPrice.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Each step adds a multiple of 100, so stepping from an accepted price stays accepted; the
        // watcher re-validates after the rewrite.
        findViewById(R.id.tv_price_200).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPrice += 200;
                willOffer.setText(String.valueOf(selectedPrice));
            }
        });
        findViewById(R.id.tv_price_300).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPrice += 300;
                willOffer.setText(String.valueOf(selectedPrice));
            }
        });
        findViewById(R.id.tv_price_500).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPrice += 500;
                willOffer.setText(String.valueOf(selectedPrice));
            }
        });
        findViewById(R.id.tv_price_1000).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPrice += 1000;
                willOffer.setText(String.valueOf(selectedPrice));
            }
        });
        findViewById(R.id.tv_price_2000).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPrice += 2000;
                willOffer.setText(String.valueOf(selectedPrice));
            }
        });

        offerPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the callback, so the timer is already stopped when the listener
                // gets the last parsed or stepped price.
                dismiss();
                if (addPriceListener != null) {
                    addPriceListener.onAddPrice(selectedPrice);
                }
            }
        });

        // The helper only drives the ticks; the shown time is recomputed from the bid end time on
        // every tick, and the tick arguments are not used.
        countDownTimer = new CountDownHelper(4);
        countDownTimer.setListener(new CountDownHelper.CountDownListener() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onTick(int hour, int minute, int second, int millisecond) {
                        // 剩余时间拆分为时、分、秒
                        long timeLeft = TimeUtils.string2Millis(car.getCarBidEndTime()) - System.currentTimeMillis();
                        // e.g. 3725000 ms left is 3725 s, giving h 1, m 62 - 60 = 2 and s 3725 -
                        // 3600 - 120 = 5.
                        int h = (int) (timeLeft / 1000 / 3600);
                        int m = (int) (timeLeft / 1000 / 60 - h * 60);
                        int s = (int) (timeLeft / 1000 - h * 3600 - m * 60);
                        tvTime.setText(String.format("%s 后结束", AuctionUtils.formatHourMinuteSecond(h, m, s)));
                    }
                });
        countDownTimer.start();
    }

    @Override
    public void dismiss() {
        // The listener is cleared before stopping so that no late tick rewrites the text.
        // countDownTimer is created only in onCreate(), so onCreate() must have run first.
        super.dismiss();
        countDownTimer.setListener(null);
        countDownTimer.stop();
    }

    /**
     * Receives the chosen price in 元, the same units as the car's prices, after the popup is
     * already dismissed.
     */
    public interface OnAddPriceListener {

        void onAddPrice(int price);
    }

    public void setOnAddPriceListener(OnAddPriceListener onAddPriceListener) {
        this.addPriceListener = onAddPriceListener;
    }
}
