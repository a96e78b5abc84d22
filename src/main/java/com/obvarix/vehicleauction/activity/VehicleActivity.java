/*
 * Shows one car from an auction session: its photo, registration details, reserve-price badge,
 * mode, own bid, service charge and a countdown, and lets a logged-in user bid on it. The session
 * and car arrive as Parcelable extras. initViews fills the static fields, starts a repeating timer
 * that rewrites the countdown, and starts an asynchronous deposit lookup. The deposit result and
 * the timer both decide the price row and the bid button. Offer-price and extra-time events
 * arriving on the main thread patch the shared car and bidEndTime state, and confirmed bids are
 * posted through HttpManager and written back into car.
 */
package com.obvarix.vehicleauction.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.AuctionSession;
import com.obvarix.vehicleauction.entity.Car;
import com.obvarix.vehicleauction.entity.Deposit;
import com.obvarix.vehicleauction.entity.WsContentMpExtraTime;
import com.obvarix.vehicleauction.entity.WsContentOfferPrice;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.utils.net.ReturnData;
import com.obvarix.vehicleauction.widget.pop.AuctionDescBottomPopup;
import com.obvarix.vehicleauction.widget.pop.PriceBottomPopupForCar;
import com.obvarix.vehicleauction.widget.pop.PriceConfirmBottomPopup;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityVehicleBinding;
import unnamed.CountDownHelper;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.LoginUtils;
import unnamed.AuctionUtils;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;
import unnamed.DateFormatUtils;

/**
 * Every price below (offer, reserve, auction, own offer, service charge) is treated as an integer
 * amount in yuan and shown divided by 10,000 with a "万" suffix.
 */
public class VehicleActivity extends BaseActivity<ActivityVehicleBinding> {
    /**
     * Created in initViews only when a car was passed in, and stopped in onDestroy.
     */
    public CountDownHelper timer;
    public Car car;
    /**
     * Stays null until the asynchronous deposit request succeeds, so deposit checks made before
     * that run with a null deposit.
     */
    public Deposit deposit;
    public AuctionSession auctionSession;
    /**
     * Seeded from the car's own end time and replaced by extra-time events; every in-progress,
     * open-bid and ended check reads this field rather than the car's original end time.
     */
    public String bidEndTime;

    /**
     * Use this entry point so both extras are set; initViews reads them back under the same keys
     * "AuctionSession" and "Car".
     */
    public static void start(Context context, AuctionSession auctionSession, Car car) {
        Intent intent = new Intent(context, VehicleActivity.class);
        intent.putExtra("AuctionSession", auctionSession);
        intent.putExtra("Car", car);
        context.startActivity(intent);
    }

    /**
     * Opting in is what lets onMessageEvent below receive posted messages.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread, so the handler can write to the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        // Type 4 is handled only when it carries a WsContentOfferPrice, and type 6 only when it
        // carries a WsContentMpExtraTime; any other type or payload is ignored.
        if (eventMessage.getType() == 4) {
            if (auctionSession == null) {
                return;
            }

            if (eventMessage.getData() instanceof WsContentOfferPrice) {
                WsContentOfferPrice wsContentOfferPrice = (WsContentOfferPrice) eventMessage.getData();
                // Both the session id and the car id must match, so updates for other cars or
                // sessions never touch this screen.
                if (wsContentOfferPrice.getOfferPamId().equals(auctionSession.getPamId()) &&
                        wsContentOfferPrice.getOfferCarId().equals(car.getCarId())) {
                    car.setCarOfferTopPrice(wsContentOfferPrice.getOfferPrice());
                    // The stored top price is updated even when the label is not switched, so
                    // later checks in the timer and deposit handlers see the new value.
                    if (AuctionUtils.shouldShowCurrentPrice(auctionSession.getPamMode(), bidEndTime, car.getCarOfferTopPrice() - car.getCarAuctionPrice())) {
                        binding.tvPriceLabel.setText("当前价");
                        // Worked example: a top price of 123456 becomes 12.3456 and prints as
                        // "12.35万".
                        binding.tvPrice.setText(String.format(Locale.getDefault(), "%.2f万", car.getCarOfferTopPrice() / 10_000.00));
                    }
                }
            }

        } else if (eventMessage.getType() == 6) {
            if (auctionSession == null) {
                return;
            }

            if (eventMessage.getData() instanceof WsContentMpExtraTime) {
                WsContentMpExtraTime wsContentMpExtraTime = (WsContentMpExtraTime) eventMessage.getData();
                if (wsContentMpExtraTime.getOfferPamId().equals(auctionSession.getPamId()) &&
                        wsContentMpExtraTime.getOfferCarId().equals(car.getCarId())) {
                    // Only the end time is replaced; the next timer tick picks it up for the
                    // countdown text and the in-progress and ended checks.
                    bidEndTime = wsContentMpExtraTime.getPamBidEndTime();
                }
            }
        }
    }

    @Override
    public ActivityVehicleBinding createViewBinding() {
        return ActivityVehicleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // Both extras are read before loadDeposit, whose callback dereferences car and
        // auctionSession.
        auctionSession = getIntent().getParcelableExtra("AuctionSession");
        car = getIntent().getParcelableExtra("Car");
        // The deposit request is sent before the views are filled, but its callback can only run
        // after initViews returns, because it is delivered through the activity's main thread.
        loadDeposit();

        if (car != null) {
            // Copies the car's end time so later extra-time events can override it without
            // changing the car object.
            bidEndTime = car.getCarBidEndTime();

            // 加载车辆图片
            ImageLoader.load(
                    getHostActivity(),
                    car.getFullCarPictureUrl(),
                    binding.ivCarPicture);

            // 设置车款信息
            binding.tvCarStyle.setText(car.getCarStyle());

            // 设置车辆牌照和年月
            binding.tvCarPosition.setText(car.getCarPosition());
            // Shows only the first two characters of the plate, so the plate string needs at least
            // two characters.
            binding.tvCarNum.setText(car.getCarNum().substring(0, 2));
            binding.tvCarRegisterDate.setText(AuctionUtils.formatRegisterDate(car.getCarRegisterDate()));
            binding.tvCarNature.setText(car.getCarNature());

            // 设置表显公里
            binding.tvCarMileage.setText(String.format(Locale.getDefault(), "表显%.1f万公里", car.getCarMileage() / 10_000.00));

            // 设置保留价标签
            if (car.getCarReservePrice() == 0) {
                // A reserve price of zero means there is no reserve.
                binding.tvReservePrice.setText("无保留价");
                binding.tvReservePrice.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_lab_over_reserve_price));
            } else {
                // Because && binds tighter than ||, the label reads "超过保留价" when either the mode
                // is 1 or 3 and the top offer has reached the reserve price, or the auction price
                // alone is at least the reserve price, whatever the mode.
                if ((car.getCarMode() == 1 || car.getCarMode() == 3) && car.getCarOfferTopPrice() >= car.getCarReservePrice() ||
                        car.getCarAuctionPrice() >= car.getCarReservePrice()) {
                    binding.tvReservePrice.setText("超过保留价");
                    binding.tvReservePrice.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_lab_over_reserve_price));
                } else {
                    binding.tvReservePrice.setText("低于保留价");
                    binding.tvReservePrice.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_lab_undercut_reserve_price));
                }
            }

            // 设置拍卖模式信息
            binding.tvCarMode.setText(String.format("%s模式", AuctionUtils.getModeName(car.getCarMode())));
            // The mode name and its description both come from the car's mode, not from the
            // session's pamMode used elsewhere.
            binding.tvCarModeDesc.setText(AuctionUtils.getModeDesc(car.getCarMode()));

            // 设置自己出价
            if (LoginUtils.isLoggedIn() &&
                    car.getCarOwnOfferPrice() > 0) {
                // A bid of zero counts as no bid; a logged-out user sees the no-bid text even if
                // the car carries an own offer.
                binding.tvOwnOfferPrice.setTextColor(resolveColor(R.color.app_theme_color));
                binding.tvOwnOfferPrice.setText(String.format(
                        Locale.getDefault(),
                        "%.2f万", car.getCarOwnOfferPrice() / 10_000.00));
                // Total adds the service charge to the bid, e.g. 120000 + 800 = 120800 shows as
                // "12.08万".
                binding.tvTotalPrice.setText(String.format(
                        Locale.getDefault(),
                        "%.2f万", (car.getCarOwnOfferPrice() + car.getCarServiceCharge()) / 10_000.00));
            } else {
                binding.tvOwnOfferPrice.setTextColor(resolveColor(R.color.app_text_color));
                binding.tvOwnOfferPrice.setText("未出价");
                binding.tvTotalPrice.setText("未出价");
            }

            // 设置服务费
            binding.tvServiceCharge.setText(String.format(Locale.getDefault(), "%d元", car.getCarServiceCharge()));

            // 倒计时
            timer = new CountDownHelper(4);
            // onTick ignores the day/hour/minute/second it is given and recomputes every label
            // from the start time and bidEndTime, so an extended end time shows up on the next
            // tick.
            timer.setListener(new CountDownHelper.CountDownListener() {
                @Override
                public void onTick(int day, int hour, int minute, int second) {
                    // 临近开拍，按分秒倒计时
                    if (AuctionUtils.isStartingSoon(car.getCarBidStartTime())) {
                        // Seconds left until the start, truncated by integer division.
                        long diff = (TimeUtils.string2Millis(car.getCarBidStartTime()) - System.currentTimeMillis()) / 1000;
                        // Worked example: diff = 125 gives minutes = 2 and seconds = 125 - 120 =
                        // 5.
                        int minutes = (int) (diff / 60);
                        binding.tvCountdown.setText(String.format("待开始 %s", AuctionUtils.formatMinuteSecond(minutes, (int) (diff - minutes * 60))));
                    } else {
                        // 未开拍
                        if (AuctionUtils.isNotStarted(car.getCarBidStartTime())) {
                            binding.tvCountdown.setText(String.format("待开始 %s", DateFormatUtils.format(car.getCarBidStartTime())));
                        } else if (AuctionUtils.isInProgress(car.getCarBidStartTime(), bidEndTime)) {
                            // 竞拍倒计时
                            if (auctionSession.getPamMode() < 3) {
                                // Modes below 3 show a plain countdown to the end; modes 3 and
                                // above first count down to the open-bid start and then label the
                                // phase as open or closed bidding.
                                binding.tvCountdown.setText(String.format("竞拍中 %s", AuctionUtils.formatCountdown(bidEndTime)));
                            } else {
                                if (AuctionUtils.isBeforeOpenBid(bidEndTime)) {
                                    binding.tvCountdown.setText(String.format("%s 后开始明拍",
                                            AuctionUtils.formatCountdown(
                                                    AuctionUtils.getOpenBidStartTime(bidEndTime)
                                            )));
                                } else {
                                    binding.tvCountdown.setText(
                                            (AuctionUtils.isOpenBid(bidEndTime) ?
                                                    "明拍" : "暗拍") +
                                                    String.format("中 %s",
                                                            AuctionUtils.formatCountdown(bidEndTime)));
                                }
                                // Unlike the event handler, this check uses the session's top
                                // price minus its auction price, and it changes only the label,
                                // not the price text.
                                if (AuctionUtils.shouldShowCurrentPrice(auctionSession.getPamMode(),
                                        bidEndTime,
                                        auctionSession.getPamOfferTopPrice() -
                                                auctionSession.getPamAuctionPrice())) {
                                    binding.tvPriceLabel.setText("当前价");
                                } else {
                                    binding.tvPriceLabel.setText("起拍价");
                                }
                            }
                            // The button is refreshed on every in-progress tick so it reflects the
                            // deposit once that has loaded.
                            refreshBidButton();
                        } else if (AuctionUtils.isEnded(bidEndTime)) {
                            // The ended state is written on every tick after the end and is not
                            // reached while bidEndTime is still in the future.
                            binding.tvCountdown.setText("00:00:00");
                            binding.tvAuction.setText("竞拍结束");
                            binding.tvAuction.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_btn_radius_20_stroke_1));
                            binding.tvAuction.setTextColor(resolveColor(R.color.app_theme_color));
                        }
                    }
                }

                @Override
                public void onFinish() {

                }
            });
            timer.start();

        }
    }

    /**
     * Also called again from the bid button when the deposit is still null, so the callback must
     * tolerate being run more than once.
     */
    private void loadDeposit() {
        HttpManager.getInstance().doGetDeposit(new OnHttpListener<Deposit>() {
            @Override
            public void onSuccess(Deposit object) {
                handleDeposit(object);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }

            // Stores the deposit first, because refreshBidButton and the click handler read the
            // field rather than this parameter.
            private void handleDeposit(Deposit deposit) {
                VehicleActivity.this.deposit = deposit;
                // 设置当前价和起拍价
                if (car.getCarOwnOfferPrice() > 0 ||
                        AuctionUtils.isDepositEnough(deposit, car.getCarAuctionMargin())) {
                    // When the user has neither bid nor enough deposit, this whole block is
                    // skipped and the price row keeps its layout defaults.
                    if (AuctionUtils.shouldShowCurrentPrice(auctionSession.getPamMode(), bidEndTime, car.getCarOfferTopPrice() - car.getCarAuctionPrice())) {
                        binding.tvPriceLabel.setText("当前价");
                        binding.tvPrice.setText(String.format(Locale.getDefault(), "%.2f万", car.getCarOfferTopPrice() / 10_000.0));
                    } else {
                        // Falls back to showing the starting auction price under the
                        // starting-price label.
                        binding.tvPriceLabel.setText("起拍价");
                        if (car.getCarOwnOfferPrice() > 0 || AuctionUtils.isDepositEnough(deposit, car.getCarAuctionMargin())) {
                            binding.tvPrice.setText(String.format(Locale.getDefault(), "%.2f万", car.getCarAuctionPrice() / 10_000.00));
                        } else {
                            binding.tvPrice.setText("保证金不足");
                        }
                    }
                }

                // 设置竞拍按钮
                if (AuctionUtils.isInProgress(car.getCarBidStartTime(), bidEndTime)) {
                    // Outside the bidding window the button shows "not started" even after the
                    // end; the timer's ended branch then overwrites it on its next tick.
                    refreshBidButton();
                } else {
                    binding.tvAuction.setText("竞拍未开始");
                    binding.tvAuction.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_btn_radius_20_stroke_1));
                    binding.tvAuction.setTextColor(resolveColor(R.color.app_theme_color));
                }
            }
        });
    }

    /**
     * A user who has already bid may bid again even if the deposit no longer covers the margin.
     */
    private void refreshBidButton() {
        if (car.getCarOwnOfferPrice() > 0 ||
                AuctionUtils.isDepositEnough(deposit, car.getCarAuctionMargin())) {
            binding.tvAuction.setText("参与竞拍");
            binding.tvAuction.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_btn_login));
            binding.tvAuction.setTextColor(resolveColor(R.color.white));
        } else {
            binding.tvAuction.setText("保证金余额不足");
            binding.tvAuction.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_btn_radius_20_stroke_1));
            binding.tvAuction.setTextColor(resolveColor(R.color.app_theme_color));
        }
    }

    /**
     * All four views route to onWidgetClick through this activity as the listener.
     */
    @Override
    public void onInitData() {
        binding.ivBack.setOnClickListener(this);
        binding.tvAuction.setOnClickListener(this);
        binding.vClickAuctionAnnouncement.setOnClickListener(this);
        binding.vClickAuctionDesc.setOnClickListener(this);
    }

    /**
     * The bid button sends logged-out users to login before any deposit or timing check.
     */
    @Override
    public void onWidgetClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_auction) {
            if (LoginUtils.isLoggedIn()) {
                // Order matters: a user allowed to bid gets a timing check, a null deposit
                // triggers a reload, and only a loaded but too-small deposit opens the deposit
                // dialog.
                if (car.getCarOwnOfferPrice() > 0 ||
                        AuctionUtils.isDepositEnough(deposit, car.getCarAuctionMargin())) {
                    // Uses bidEndTime, so an extended auction still accepts bids after the car's
                    // original end time.
                    if (AuctionUtils.isInProgress(car.getCarBidStartTime(), bidEndTime)) {
                        showPriceDialog();
                    } else if (AuctionUtils.isEnded(bidEndTime)) {
                        ToastUtils.showShort("竞拍已结束");
                    } else {
                        ToastUtils.showShort("竞拍未开始");
                    }
                } else if (deposit == null) {
                    // The deposit could not be loaded: ask again instead of quoting a wrong amount.
                    loadDeposit();
                } else {
                    showDepositDialog();
                }
            } else {
                goTo(LoginActivity.class);
            }
        } else if (v.getId() == R.id.v_click_auction_announcement) {
            // Passes the session's agreement through to the announcement screen.
            AuctionAnnouncementActivity.start(getHostActivity(), auctionSession.getPamAgreement());
        } else if (v.getId() == R.id.v_click_auction_desc) {
            showAuctionDescPopup();
        }
    }

    /**
     * The popup is destroyed on dismiss, so a new one is built on each click.
     */
    private void showAuctionDescPopup() {
        AuctionDescBottomPopup auctionDescBottomPopup = new AuctionDescBottomPopup(getHostActivity());
        new XPopup.Builder(getHostActivity())
                .dismissOnTouchOutside(true)
                .borderRadius(XPopupUtils.dp2px(getHostActivity(), 10.0F))
                .isDestroyOnDismiss(true)
                .asCustom(auctionDescBottomPopup)
                .show();
    }

    /**
     * Flow: this price picker reports an added price, the confirm popup turns it into a final
     * offer, and submitOfferPrice posts it.
     */
    public final void showPriceDialog() {
        PriceBottomPopupForCar priceBottomPopup = new PriceBottomPopupForCar(getHostActivity(), auctionSession.getPamMode(), car);
        priceBottomPopup.setOnAddPriceListener(new PriceBottomPopupForCar.OnAddPriceListener() {
            @Override
            public void onAddPrice(int addPrice) {
                // The chosen amount goes to the confirm popup together with the service charge;
                // nothing is sent until that popup confirms.
                showPriceConfirmPopup(addPrice);
            }
        });
        new XPopup.Builder(getHostActivity())
                .dismissOnTouchOutside(true)
                .borderRadius(XPopupUtils.dp2px(getHostActivity(), 10.0F))
                .isDestroyOnDismiss(true)
                .asCustom(priceBottomPopup)
                .show();
    }

    /**
     * The amount is not checked here; it goes to the popup unchanged.
     */
    private void showPriceConfirmPopup(int addPrice) {
        PriceConfirmBottomPopup priceConfirmBottomPopup = new PriceConfirmBottomPopup(getHostActivity(), addPrice, car.getCarServiceCharge());
        priceConfirmBottomPopup.setOnConfirmAddPriceListener(new PriceConfirmBottomPopup.OnConfirmAddPriceListener() {
            @Override
            public void onConfirm(int offerPrice) {
                // The offer is sent as text and parsed back to an int only after a success
                // response.
                submitOfferPrice(String.valueOf(offerPrice));
            }
        });
        new XPopup.Builder(getHostActivity())
                .dismissOnTouchOutside(true)
                .borderRadius(XPopupUtils.dp2px(getHostActivity(), 10.0F))
                .isDestroyOnDismiss(true)
                .asCustom(priceConfirmBottomPopup)
                .show();
    }

    /**
     * The request carries the car's auction-mart id, the offer and the car id; transport errors
     * surface as a toast and leave the screen unchanged.
     */
    private void submitOfferPrice(String offerPrice) {
        HttpManager.getInstance().doPostOfferPrice(car.getCarAuctionMartId(), offerPrice, car.getCarId(), new OnHttpListener<ReturnData>() {
            @Override
            public void onSuccess(ReturnData object) {
                handleOfferResult(object);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }

            private void handleOfferResult(ReturnData returnData) {
                // Only a body code of 200 updates the own bid; other codes show the server's
                // message as a toast.
                if (returnData.code == 200) {
                    // Keeps car in step so later deposit checks treat the user as having bid.
                    car.setCarOwnOfferPrice(Integer.parseInt(offerPrice));
                    binding.tvOwnOfferPrice.setText(String.format(
                            Locale.getDefault(),
                            "%.2f万", car.getCarOwnOfferPrice() / 10_000.00));
                    // Recomputed as the new bid plus the service charge, the same formula as in
                    // initViews.
                    binding.tvTotalPrice.setText(String.format(
                            Locale.getDefault(),
                            "%.2f万", (car.getCarOwnOfferPrice() + car.getCarServiceCharge()) / 10_000.00));
                } else {
                    ToastUtils.showShort(returnData.msg);
                }
            }
        });
    }

    /**
     * Reached only with a loaded deposit that does not cover the margin.
     */
    private void showDepositDialog() {
        // The amount asked for is the margin minus the current deposit, e.g. 5000 - 2000 = 3000
        // yuan; confirming opens DepositActivity.
        new XPopup.Builder(getHostActivity())
                .asConfirm("",
                        "参拍需要缴纳" + (car.getCarAuctionMargin() - AuctionUtils.getDepositAmount(deposit)) + "元保证金，客户电话：13000000000",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                goTo(DepositActivity.class);
                            }
                        }, null)
                .show();
    }

    /**
     * Runs after the base class cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared before stopping, so the helper no longer refers back to this
        // activity or its views.
        timer.setListener(null);
        timer.stop();
    }
}
