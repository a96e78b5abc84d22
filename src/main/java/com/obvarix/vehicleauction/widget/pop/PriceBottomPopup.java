/*
 * Shows a bottom sheet where the user enters a bid on an auction session. Alongside the input it
 * shows the starting or current price, the reserve status, the user's own bid, the service fee,
 * the total and a live countdown to the bid end. The constructor derives the minimum bid from the
 * session mode, and onCreate fills the views, seeds the input with that minimum and keeps
 * currentPrice in step with the input through a text watcher. The bid button is enabled only for
 * amounts above the minimum that are multiples of 100. dismiss stops the countdown that onCreate
 * starts.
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
import com.obvarix.vehicleauction.entity.AuctionSession;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Locale;

import unnamed.AuctionUtils;
import unnamed.CountDownHelper;
import unnamed.LoginUtils;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.util.XPopupUtils;

public class PriceBottomPopup extends BottomPopupView {

    /**
     * Mirrors the amount in the input box. Quick-add buttons add to it and rewrite the text, and
     * that new text flows back through the watcher.
     */
    public int currentPrice; // 当前价格变量，供后续处理
    /**
     * Set once in the constructor, and a bid must be strictly greater than it. It stays 0 when the
     * session is null or the mode is not 1, 2 or 3.
     */
    public int minPrice; // 出价按钮最低价格
    public AuctionSession session;
    /**
     * Optional; when it is null, the bid button only dismisses the sheet.
     */
    public OnAddPriceListener addPriceListener;

    public void setOnAddPriceListener(OnAddPriceListener listener) {
        this.addPriceListener = listener;
    }

    /**
     * Created and started in onCreate and stopped in dismiss, so dismiss expects onCreate to have
     * run.
     */
    public CountDownHelper countDown;

    public PriceBottomPopup(Context context, AuctionSession session) {
        super(context);
        this.session = session;

        // onCreate reads the session without a null check, so a non-null session is required
        // before the popup is shown.
        if (session == null) {
            return;
        }

        // A zero top offer means nobody has bid yet, so the auction price is used instead. For
        // example, a top offer of 0 and an auction price of 50000 give a minimum of 50000.
        if (session.getPamMode() == 1) {
            minPrice = session.getPamOfferTopPrice() == 0
                    ? session.getPamAuctionPrice()
                    : session.getPamOfferTopPrice();
        } else if (session.getPamMode() == 2) {
            // Mode 2 starts from the user's own previous offer, with the same fallback to the
            // auction price when that offer is 0.
            minPrice = session.getPamOwnOfferPrice() == 0
                    ? session.getPamAuctionPrice()
                    : session.getPamOwnOfferPrice();
        } else if (session.getPamMode() == 3) {
            // Mode 3 picks the rule by the time left before the bid end. Above the AuctionUtils
            // threshold it uses the own offer as in mode 2, and inside the threshold it uses the
            // top offer as in mode 1.
            long millis = TimeUtils.string2Millis(session.getPamBidEndTime()) - System.currentTimeMillis();
            if (millis > AuctionUtils.OPEN_BID_BEFORE_END_MS) {
                // 距结束超过5分钟
                minPrice = session.getPamOwnOfferPrice() == 0
                        ? session.getPamAuctionPrice()
                        : session.getPamOwnOfferPrice();
            } else {
                // 5分钟内
                minPrice = session.getPamOfferTopPrice() == 0
                        ? session.getPamAuctionPrice()
                        : session.getPamOfferTopPrice();
            }
        }
        currentPrice = minPrice; // 初始化为最低报价
    }

    @Override
    public void onCreate() {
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

        // 初始化弹窗内各控件
        EditText tvWillOfferPrice = findViewById(R.id.tv_will_offer_price);
        TextView tvOfferPrice = findViewById(R.id.tv_offer_price);
        TextView tvUint = findViewById(R.id.tv_uint);
        TextView tvStartingPrice = findViewById(R.id.tv_starting_price);
        TextView tvLabStartingPrice = findViewById(R.id.tv_lab_starting_price);
        TextView tvReservePrice = findViewById(R.id.tv_compare_reserve_price);
        TextView tvMyPrice = findViewById(R.id.tv_my_price);
        TextView tvServiceFee = findViewById(R.id.tv_service_fee);
        TextView tvTotalAccount = findViewById(R.id.tv_total_account);
        TextView tvTime = findViewById(R.id.tv_time);

        // 设置起拍价或当前价
        if (AuctionUtils.shouldShowCurrentPrice(session.getPamMode(), session.getPamBidEndTime(), session.getPamOfferTopPrice() - session.getPamAuctionPrice())) {
            tvLabStartingPrice.setText("当前价");
            // Prices are divided by 10000 and shown in 万 with two decimals, so 123456 shows as
            // 12.35万.
            tvStartingPrice.setText(String.format(Locale.getDefault(), "%.2f万", session.getPamOfferTopPrice() / 10000.0));
        } else {
            tvLabStartingPrice.setText("起拍价");
            tvStartingPrice.setText(String.format(Locale.getDefault(), "%.2f万", session.getPamAuctionPrice() / 10000.0));
        }

        // 设置保留价
        if (session.getPamReservePrice() == 0) {
            tvReservePrice.setText("无保留价");
            tvReservePrice.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_lab_over_reserve_price));
        } else if ((session.getPamMode() == 1 || session.getPamMode() == 3) && session.getPamOfferTopPrice() >= session.getPamReservePrice() || session.getPamAuctionPrice() >= session.getPamReservePrice()) {
            tvReservePrice.setText("超过保留价");
            tvReservePrice.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_lab_over_reserve_price));
        } else {
            tvReservePrice.setText("低于保留价");
            tvReservePrice.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_lab_undercut_reserve_price));
        }

        // 设置我的出价
        if (LoginUtils.isLoggedIn() && session.getPamOwnOfferPrice() > 0) {
            tvMyPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_color));
            tvMyPrice.setText(String.format(Locale.getDefault(), "%.2f万", session.getPamOwnOfferPrice() / 10000.0));

            // The total is own offer plus service charge, so 100000 plus 500 shows as 10.05万.
            tvTotalAccount.setText(String.format(Locale.getDefault(), "%.2f万", (session.getPamOwnOfferPrice() + session.getPamServiceCharge()) / 10000.0));

        } else {
            tvMyPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.app_text_color));
            tvMyPrice.setText("未出价");
            
            tvTotalAccount.setText("未出价");
        }
        
        // 设置服务费
        tvServiceFee.setText(session.getPamServiceCharge() + "元");

        // 设置输入框默认值为"最低报价"并光标后移
        tvWillOfferPrice.setText(String.valueOf(minPrice));
        // Keeps the cursor after the last digit so typing appends to the amount.
        tvWillOfferPrice.setSelection(tvWillOfferPrice.getText().length());

        // tvOfferPrice 默认不能使用
        tvOfferPrice.setEnabled(currentPrice - minPrice > 0 && currentPrice % 100 == 0);

        // 监听将要出价输入框变化
        tvWillOfferPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // An empty input disables the button but leaves currentPrice at its last value, so
                // a later quick-add adds to that last value.
                if (!TextUtils.isEmpty(input)) {
                    // 更新当前价格变量（后续处理模块可直接使用）
                    currentPrice = Integer.parseInt(input);
                    // 启用按钮（仅输入有效时）
                    tvOfferPrice.setEnabled(currentPrice - minPrice > 0 && currentPrice % 100 == 0);
                    // 光标后移
                    tvWillOfferPrice.setSelection(tvWillOfferPrice.getText().length());
                    // The unit label is refreshed only for non-empty input, so clearing the box
                    // leaves the previous label in place.
                    tvUint.setText(AuctionUtils.formatPriceUnit(currentPrice));
                } else {
                    // 输入框为空时禁用按钮
                    tvOfferPrice.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 以下是控件初始化逻辑
        // 取消按钮处理
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        // 快速价格按钮处理
        findViewById(R.id.tv_price_200).setOnClickListener(v -> {
            // setText fires onTextChanged, which re-parses the same value and updates the button
            // state and unit label. With a minimum of 50000, one tap gives 50200 and enables the
            // button.
            currentPrice += 200;
            tvWillOfferPrice.setText(String.valueOf(currentPrice));
        });
        findViewById(R.id.tv_price_300).setOnClickListener(v -> {
            currentPrice += 300;
            tvWillOfferPrice.setText(String.valueOf(currentPrice));
        });
        findViewById(R.id.tv_price_500).setOnClickListener(v -> {
            currentPrice += 500;
            tvWillOfferPrice.setText(String.valueOf(currentPrice));
        });
        findViewById(R.id.tv_price_1000).setOnClickListener(v -> {
            currentPrice += 1000;
            tvWillOfferPrice.setText(String.valueOf(currentPrice));
        });
        findViewById(R.id.tv_price_2000).setOnClickListener(v -> {
            currentPrice += 2000;
            tvWillOfferPrice.setText(String.valueOf(currentPrice));
        });

        // 出价按钮处理（可在此绑定出价逻辑）
        tvOfferPrice.setOnClickListener(v -> {
            // The sheet is dismissed before the listener is notified, and dismissing also stops
            // the countdown.
            dismiss();
            // 可通过 currentPrice 获取当前出价
            if (addPriceListener != null) {
                addPriceListener.onAddPrice(currentPrice);
            }
        });

        countDown = new CountDownHelper(4);
        countDown.setListener(new CountDownHelper.CountDownListener() {
            @Override
            public void onTick(int hour, int minute, int second, int millisecond) {
                // The tick arguments are ignored, and the remaining time is recomputed from the
                // bid end on every tick. For example, 3725 seconds gives h=1, m=2, s=5.
                long seconds = (TimeUtils.string2Millis(session.getPamBidEndTime()) - System.currentTimeMillis()) / 1000L;
                int h = (int) (seconds / 3600);
                int m = (int) ((seconds - h * 3600L) / 60);
                int s = (int) (seconds - h * 3600 - m * 60);

                tvTime.setText(String.format("%s 后结束", AuctionUtils.formatHourMinuteSecond(h,
                        m,
                        s
                )));
            }

            @Override
            public void onFinish() {

            }
        });

        // Started last, after every view the tick handler updates has been looked up.
        countDown.start();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_price;
    }

    @Override
    public void dismiss() {
        // The listener is cleared before stopping, so no further tick writes to tvTime after
        // dismissal.
        super.dismiss();
        countDown.setListener(null);
        countDown.stop();
    }

    /**
     * Receives the bid in the same integer units as the session prices.
     */
    public interface OnAddPriceListener {
        void onAddPrice(int price);
    }
}
