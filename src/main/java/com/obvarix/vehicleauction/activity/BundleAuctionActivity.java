/*
 * Shows one bundled auction session: a header with name, car count, deposit, times, mode and
 * prices sits above the list of its cars, with a bid button and a live countdown below. initViews
 * reads the pamId extra, builds the header, attaches it to the adapter and calls loadData.
 * loadData fetches the session, plus the deposit when the user is logged in, into the
 * auctionSession and deposit fields, and refreshAuctionView writes them to the views and restarts
 * the countdown. Each countdown tick and the EventBus handler read the shared auctionSession and
 * bidEndTime fields, so pushed offer prices and end-time extensions show without a reload. A bid
 * passes through the price popup, then the confirm popup, then submitPrice, and a successful
 * submit reloads both fields.
 */
package com.obvarix.vehicleauction.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.adapter.base.CarListAdapter;
import com.obvarix.vehicleauction.entity.AuctionSession;
import com.obvarix.vehicleauction.entity.Deposit;
import com.obvarix.vehicleauction.entity.UserInfo;
import com.obvarix.vehicleauction.entity.WsContentMpExtraTime;
import com.obvarix.vehicleauction.entity.WsContentOfferPrice;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.utils.net.ReturnData;
import com.obvarix.vehicleauction.widget.ErrorNoteView;
import com.obvarix.vehicleauction.widget.pop.AuctionDescBottomPopup;
import com.obvarix.vehicleauction.widget.pop.MakeDepositBottomPopup;
import com.obvarix.vehicleauction.widget.pop.PriceBottomPopup;
import com.obvarix.vehicleauction.widget.pop.PriceConfirmBottomPopup;

import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityBundleAuctionBinding;
import unnamed.ApiException;
import unnamed.AuctionUtils;
import unnamed.CountDownHelper;
import unnamed.DateFormatUtils;
import unnamed.EventMessage;
import unnamed.LoginUtils;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.Subscribe;

public class BundleAuctionActivity extends BaseActivity<ActivityBundleAuctionBinding> {

    /**
     * Inflated once in initHeadView and added as the adapter's header, so it scrolls with the car
     * list; the TextView fields below are looked up from it and stay null until initHeadView has
     * run.
     */
    public View headView;
    public TextView nameView;
    public TextView carCountView;
    public TextView currentModeView;
    public TextView auctionTimeView;
    public TextView depositView;
    public TextView startingPriceView;
    public TextView auctionModeView;
    public TextView auctionModelDescView;
    public TextView compareReservePriceView;
    public TextView startingPriceLabelView;
    public TextView myPriceView;
    /**
     * Created in initRecyclerView; refreshAuctionView replaces its data only when the car list is
     * non-empty, so a null or empty list leaves the earlier rows in place.
     */
    public CarListAdapter adapter;
    /**
     * Replaced on every refreshAuctionView call; the old one is stopped with its listener cleared,
     * both there and in onDestroy.
     */
    public CountDownHelper countDownTimer;
    /**
     * Set only by the zipped load in loadSessionAndDeposit and disposed in onDestroy.
     */
    public Disposable loadDisposable;
    /**
     * Taken from the "pamId" intent extra in initViews and sent with every session-details
     * request.
     */
    public String pamId;
    /**
     * Null until the first successful load; refreshAuctionView, onMessageEvent and onWidgetClick
     * return early or skip their work while it is null.
     */
    public AuctionSession auctionSession;
    /**
     * Copied from the session in refreshAuctionView, then overwritten by type-6 events, so it can
     * run ahead of auctionSession.getPamBidEndTime(); every timing check in this class reads this
     * field instead.
     */
    public String bidEndTime;
    /**
     * Stays null when only the session was loaded for a logged-out user; it is passed as-is to
     * AuctionUtils.isDepositEnough and getDepositAmount.
     */
    public Deposit deposit;

    /**
     * 启动套拍详情 Activity
     *
     * @param pamId 套拍 ID
     */
    public static void start(Context context, String pamId) {
        // The extra key must match the one read in initViews, or pamId arrives null.
        Intent intent = new Intent(context, BundleAuctionActivity.class);
        intent.putExtra("pamId", pamId);
        context.startActivity(intent);
    }

    /**
     * 显示拍卖说明弹窗
     */
    public final void showAuctionDesc() {
        // The popup is destroyed on dismiss, so each call builds a fresh instance.
        AuctionDescBottomPopup bottomDialog = new AuctionDescBottomPopup(getHostActivity());
        XPopup.Builder builder = new XPopup.Builder(getHostActivity());
        builder.isDestroyOnDismiss(true).borderRadius(XPopupUtils.dp2px(getHostActivity(), 10.0F))
                .dismissOnTouchOutside(true).asCustom(bottomDialog).show();
    }

    /**
     * 将数据加载完成结果写入界面
     */
    public final void refreshAuctionView() {
        if (auctionSession == null) {
            return;
        }
        // Snapshot of the end time; later ticks and events work on this copy rather than on the
        // session.
        bidEndTime = auctionSession.getPamBidEndTime();
        if (auctionSession.getPcCarList() != null && !auctionSession.getPcCarList().isEmpty()) {
            adapter.setNewData(auctionSession.getPcCarList());
        }
        nameView.setText(auctionSession.getPamName());
        // A null car list counts as 0 cars, so the header still shows "0辆车".
        carCountView.setText(String.format(Locale.getDefault(), "%d辆车", auctionSession.getPcCarList() == null ? 0 : auctionSession.getPcCarList().size()));
        // Amounts are divided by 10000 for the 万 unit; for example, a margin of 50000 shows as
        // "5.00万".
        depositView.setText(String.format(Locale.getDefault(), "%.2f万", auctionSession.getPamBuyMargin() / 10000D));
        currentModeView.setText(AuctionUtils.getCurrentModeText(auctionSession.getPamMode(), bidEndTime));
        // Modes above 2 show two times: the sealed start and the open-bid start that AuctionUtils
        // derives from bidEndTime. Lower modes show one start–end range.
        if (auctionSession.getPamMode() > 2) {
            /* 显示暗拍和明拍时间 */
            auctionTimeView.setText(String.format("暗拍:%s  明拍:%s", DateFormatUtils.format(auctionSession.getPamBidStartTime()), AuctionUtils.formatOpenBidStartTime(bidEndTime)));
        } else {
            auctionTimeView.setText(String.format("%s - %s", DateFormatUtils.format(auctionSession.getPamBidStartTime()), DateFormatUtils.format(bidEndTime)));
        }
        auctionModeView.setText(String.format("%s模式", AuctionUtils.getModeName(auctionSession.getPamMode())));
        auctionModelDescView.setText(AuctionUtils.getModeDesc(auctionSession.getPamMode()));
        // The own offer is shown only for a logged-in user with an offer above 0; otherwise the
        // text is "未出价" in the plain text colour.
        if (LoginUtils.isLoggedIn() && auctionSession.getPamOwnOfferPrice() > 0) {
            myPriceView.setTextColor(resolveColor(R.color.app_theme_color));
            myPriceView.setText(String.format(Locale.getDefault(), "%.2f万", auctionSession.getPamOwnOfferPrice() / 10000D));
        } else {
            myPriceView.setTextColor(resolveColor(R.color.app_text_color));
            myPriceView.setText("未出价");
        }
        UserInfo loginUserInfo = LoginUtils.getUserInfo();
        // Only users whose status is 2 see prices and the reserve label; everyone else, including
        // logged-out users, gets the qualification text and a hidden reserve label.
        if (loginUserInfo != null && loginUserInfo.getStatus() == 2) {
            // AuctionUtils decides from the mode, the end time and the gap between the top offer
            // and the starting price; for example, a top offer of 120000 against a start of 100000
            // passes a gap of 20000.
            if (LoginUtils.isLoggedIn() && AuctionUtils.shouldShowCurrentPrice(auctionSession.getPamMode(), bidEndTime, auctionSession.getPamOfferTopPrice() - auctionSession.getPamAuctionPrice())) {
                startingPriceLabelView.setText("当前价");
                startingPriceView.setText(String.format(Locale.getDefault(), "%.2f万", auctionSession.getPamOfferTopPrice() / 10000D));
            } else {
                startingPriceLabelView.setText("起拍价");
                if (LoginUtils.isLoggedIn()) {
                    // This qualification test (an existing offer, or a deposit covering the
                    // margin) is the same one used by updateBidButton and onWidgetClick.
                    if (auctionSession.getPamOwnOfferPrice() > 0 || AuctionUtils.isDepositEnough(deposit, auctionSession.getPamBuyMargin())) {
                        startingPriceView.setText(String.format(Locale.getDefault(), "%.2f万", auctionSession.getPamAuctionPrice() / 10000D));
                    } else {
                        startingPriceView.setText("保证金不足");
                    }
                } else {
                    startingPriceView.setText("***");
                }
            }
            // 比较保留价
            compareReservePriceView.setVisibility(LoginUtils.isLoggedIn() ? View.VISIBLE : View.GONE);
            // A reserve of 0 means no reserve and uses the over-reserve background.
            if (auctionSession.getPamReservePrice() == 0) {
                compareReservePriceView.setText("无保留价");
                compareReservePriceView.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_lab_over_reserve_price));
            } else if (auctionSession.getPamMode() == 1 || auctionSession.getPamMode() == 3) {
                // In modes 1 and 3, "below reserve" needs both the top offer and the starting
                // price under the reserve; every other case shows "over reserve".
                if (auctionSession.getPamOfferTopPrice() < auctionSession.getPamReservePrice() && auctionSession.getPamAuctionPrice() < auctionSession.getPamReservePrice()) {
                    compareReservePriceView.setText("低于保留价");
                    compareReservePriceView.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_lab_undercut_reserve_price));
                } else {
                    compareReservePriceView.setText("超过保留价");
                    compareReservePriceView.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_lab_over_reserve_price));
                }
            } else if (auctionSession.getPamAuctionPrice() < auctionSession.getPamReservePrice()) {
                compareReservePriceView.setText("低于保留价");
                compareReservePriceView.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_lab_undercut_reserve_price));
            } else {
                compareReservePriceView.setText("超过保留价");
                compareReservePriceView.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_lab_over_reserve_price));
            }
        } else {
            startingPriceLabelView.setText("起拍价");
            startingPriceView.setText("获取竞拍资格后可见");
            compareReservePriceView.setVisibility(View.GONE);
        }
        // Outside the bidding window the button reads "竞拍未开始", even after the end; the first tick
        // switches an ended session to "竞拍结束".
        if (AuctionUtils.isInProgress(auctionSession.getPamBidStartTime(), bidEndTime)) {
            updateBidButton();
        } else {
            binding.bidButton.setText("竞拍未开始");
            binding.bidButton.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_btn_radius_20_stroke_1));
            binding.bidButton.setTextColor(resolveColor(R.color.app_theme_color));
        }
        // A new helper is created and started on each refresh; the previous one is stopped first.
        if (countDownTimer != null) {
            countDownTimer.setListener(null);
            countDownTimer.stop();
        }
        countDownTimer = new CountDownHelper(4);
        countDownTimer.setListener(new CountDownHelper.CountDownListener() {
            @Override
            public void onTick(int day, int hour, int minute, int second) {
                // The branches are checked in order, so a start that is near takes the
                // minute-and-second branch before the general not-started branch; a state that
                // matches none of them leaves the countdown text untouched.
                if (AuctionUtils.isStartingSoon(auctionSession.getPamBidStartTime())) {
                    // 当前时间到开始时间秒数差
                    long diffSeconds = (TimeUtils.string2Millis(auctionSession.getPamBidStartTime()) - System.currentTimeMillis()) / 1000;
                    int diffMinutes = (int) (diffSeconds / 60);
                    binding.countdownView.setText(String.format("待开始 %s", AuctionUtils.formatMinuteSecond(diffMinutes, (int) (diffSeconds - diffMinutes * 60))));
                } else if (AuctionUtils.isNotStarted(auctionSession.getPamBidStartTime())) {
                    binding.countdownView.setText(String.format("待开始 %s", DateFormatUtils.format(auctionSession.getPamBidStartTime())));
                } else if (AuctionUtils.isInProgress(auctionSession.getPamBidStartTime(), bidEndTime)) {
                    // Modes below 3 count down to the end; the others count down to the open-bid
                    // start, then show either the open label or a sealed countdown to the end.
                    if (auctionSession.getPamMode() < 3) {
                        binding.countdownView.setText(String.format("竞拍中 %s", AuctionUtils.formatCountdown(bidEndTime)));
                    } else {
                        if (AuctionUtils.isBeforeOpenBid(bidEndTime)) {
                            binding.countdownView.setText(String.format("%s 后开始明拍", AuctionUtils.formatCountdown(AuctionUtils.getOpenBidStartTime(bidEndTime))));
                        } else {
                            binding.countdownView.setText(AuctionUtils.isOpenBid(bidEndTime) ? "明拍" : ("暗拍" + String.format("中 %s", AuctionUtils.formatCountdown(bidEndTime))));
                        }
                        // Only the label is switched here; the price text itself is rewritten by
                        // refreshes and type-4 events.
                        if (AuctionUtils.shouldShowCurrentPrice(auctionSession.getPamMode(), bidEndTime, auctionSession.getPamOfferTopPrice() - auctionSession.getPamAuctionPrice())) {
                            startingPriceLabelView.setText("当前价");
                        } else {
                            startingPriceLabelView.setText("起拍价");
                        }
                    }
                    // Run on every in-progress tick, so the button takes its bid or deposit state
                    // once the window opens without a reload.
                    updateBidButton();
                } else if (AuctionUtils.isEnded(bidEndTime)) {
                    binding.countdownView.setText("00:00:00");
                    binding.bidButton.setText("竞拍结束");
                    binding.bidButton.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_btn_radius_20_stroke_1));
                    binding.bidButton.setTextColor(resolveColor(R.color.app_theme_color));
                }
                // Recomputed every tick from bidEndTime, so the mode text follows extensions
                // pushed by type-6 events.
                currentModeView.setText(AuctionUtils.getCurrentModeText(auctionSession.getPamMode(), bidEndTime));
            }

            @Override
            public void onFinish() {

            }
        });
        countDownTimer.start();
    }

    /**
     * 显示价格弹窗
     */
    public final void showPricePopup() {
        // The popup receives the whole session, and the price it reports is passed on to the
        // confirm popup.
        PriceBottomPopup priceBottomPopup = new PriceBottomPopup(getHostActivity(), auctionSession);
        priceBottomPopup.setOnAddPriceListener(new PriceBottomPopup.OnAddPriceListener() {
            @Override
            public void onAddPrice(int price) {
                showPriceConfirmPopup(price);
            }
        });
        new XPopup.Builder(getHostActivity()).isDestroyOnDismiss(true)
                .borderRadius(XPopupUtils.dp2px(getHostActivity(), 10.0F))
                .dismissOnTouchOutside(true).asCustom(priceBottomPopup).show();
    }

    /**
     * 显示价格确认弹窗
     *
     * @param price 价格
     */
    public final void showPriceConfirmPopup(int price) {
        // The service charge is passed in for display; the confirmed price goes to submitPrice as
        // a string.
        PriceConfirmBottomPopup priceConfirmBottomPopup = new PriceConfirmBottomPopup(getHostActivity(), price, auctionSession.getPamServiceCharge());
        priceConfirmBottomPopup.setOnConfirmAddPriceListener(new PriceConfirmBottomPopup.OnConfirmAddPriceListener() {
            @Override
            public void onConfirm(int price) {
                submitPrice(String.valueOf(price));
            }
        });
        new XPopup.Builder(getHostActivity())
                .isDestroyOnDismiss(true)
                .borderRadius(XPopupUtils.dp2px(getHostActivity(), 10.0F))
                .dismissOnTouchOutside(true)
                .asCustom(priceConfirmBottomPopup)
                .show();
    }

    /**
     * 显示缴纳保证金弹窗
     */
    public final void showMakeDepositPopup(int makeAmount) {
        // makeAmount comes from showDepositRequiredDialog, the margin minus the deposit already
        // held.
        MakeDepositBottomPopup makeDepositBottomPopup = new MakeDepositBottomPopup(getHostActivity(), makeAmount);
        new XPopup.Builder(getHostActivity())
                .isDestroyOnDismiss(true)
                .borderRadius(XPopupUtils.dp2px(getHostActivity(), 10.0F))
                .dismissOnTouchOutside(true)
                .asCustom(makeDepositBottomPopup)
                .show();
    }

    @Override
    public ActivityBundleAuctionBinding createViewBinding() {
        return ActivityBundleAuctionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests still in flight no longer reach the destroyed views.
        if (loadDisposable != null) loadDisposable.dispose();
        // The listener is cleared before stopping so that a tick which is already queued cannot
        // write to views after the activity is destroyed.
        if (countDownTimer != null) {
            // The listener is cleared first so that a tick already under way cannot write to views
            // of the destroyed activity.
            countDownTimer.setListener(null);
            countDownTimer.stop();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Enables delivery of the EventBus messages handled by onMessageEvent.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Type 4 carries a new offer price and type 6 a new end time; messages for another pamId
        // are ignored.
        if (event.getType() == 4) {
            if (auctionSession == null) {
                return;
            }
            if (event.getData() instanceof WsContentOfferPrice) {
                WsContentOfferPrice wsContentOfferPrice = (WsContentOfferPrice) event.getData();
                if (wsContentOfferPrice.getOfferPamId().equals(auctionSession.getPamId())) {
                    // The top price is stored in the session so that later ticks and refreshes use
                    // it; the views change here only when the current price should be shown,
                    // otherwise the starting price stays on screen.
                    auctionSession.setPamOfferTopPrice(wsContentOfferPrice.getOfferPrice());
                    if (AuctionUtils.shouldShowCurrentPrice(auctionSession.getPamMode(), bidEndTime, auctionSession.getPamOfferTopPrice() - auctionSession.getPamAuctionPrice())) {
                        startingPriceLabelView.setText("当前价");
                        startingPriceView.setText(String.format(Locale.getDefault(), "%.2f万", auctionSession.getPamOfferTopPrice() / 10000D));
                    }
                }
            }
        } else if (event.getType() == 6) {
            if (auctionSession == null) {
                return;
            }
            if (event.getData() instanceof WsContentMpExtraTime) {
                WsContentMpExtraTime wsContentMpExtraTime = (WsContentMpExtraTime) event.getData();
                if (wsContentMpExtraTime.getOfferPamId().equals(auctionSession.getPamId())) {
                    // Only the bidEndTime field changes; the countdown picks it up on the next
                    // tick, while the time range in the header keeps the old value until the next
                    // refresh.
                    bidEndTime = wsContentMpExtraTime.getPamBidEndTime();
                }
            }
        }
    }

    @Override
    public void onWidgetClick(View view) {
        // Dispatches on the clicked view's id: the back id finishes the activity, and the auction
        // id runs the bid checks.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_all_auction && auctionSession != null) {
            // The checks run in order: a logged-out user goes to login, an unverified user gets a
            // toast, an unqualified user gets the deposit dialog, and a qualified user gets the
            // price popup or a timing toast.
            if (LoginUtils.isLoggedIn()) {
                UserInfo userInfo = LoginUtils.getUserInfo();
                if (userInfo.getStatus() == 2) {
                    if (auctionSession.getPamOwnOfferPrice() > 0 || AuctionUtils.isDepositEnough(deposit, auctionSession.getPamBuyMargin())) {
                        if (AuctionUtils.isInProgress(auctionSession.getPamBidStartTime(), bidEndTime)) {
                            showPricePopup();
                        } else if (AuctionUtils.isEnded(bidEndTime)) {
                            ToastUtils.showShort("竞拍已结束");
                        } else {
                            ToastUtils.showShort("竞拍未开始");
                        }
                    } else {
                        showDepositRequiredDialog();
                    }
                } else {
                    ToastUtils.showShort("完成认证后方可参拍");
                }
            } else {
                goTo(LoginActivity.class);
            }
        }
    }

    public final void initHeadView() {
        // Inflated with no parent, because the adapter attaches it as a header.
        headView = View.inflate(this, R.layout.head_view_bundle_auction, null);
        nameView = headView.findViewById(R.id.tv_name);
        carCountView = headView.findViewById(R.id.tv_car_count);
        depositView = headView.findViewById(R.id.tv_deposit);
        currentModeView = headView.findViewById(R.id.tv_current_mode);
        auctionTimeView = headView.findViewById(R.id.tv_auction_time);
        startingPriceView = headView.findViewById(R.id.tv_starting_price);
        auctionModeView = headView.findViewById(R.id.tv_auction_mode);
        auctionModelDescView = headView.findViewById(R.id.tv_auction_model_desc);
        compareReservePriceView = headView.findViewById(R.id.tv_compare_reserve_price);
        startingPriceLabelView = headView.findViewById(R.id.tv_lab_starting_price);
        myPriceView = headView.findViewById(R.id.tv_my_price);
        headView.findViewById(R.id.v_click_auction_announcement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuctionAnnouncementActivity.start(getHostActivity(), auctionSession.getPamAgreement());
            }
        });
        headView.findViewById(R.id.v_click_auction_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAuctionDesc();
            }
        });
    }

    public final void initRecyclerView() {
        // Vertical list; the header built in initHeadView must already exist, which is why
        // initViews calls initHeadView first.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new CarListAdapter();
        // The header is added before the adapter is set on the RecyclerView, so it shows from the
        // first layout.
        adapter.addHeaderView(headView);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Used as the zip combiner; both fields are stored before onNext runs refreshAuctionView, and
     * the returned string only signals that the pair arrived.
     */
    public final String saveSessionAndDeposit(AuctionSession auctionSession, Deposit deposit) {
        this.auctionSession = auctionSession;
        this.deposit = deposit;
        return "";
    }

    @Override
    public View getRootViewForInsets() {
        return binding.rootView;
    }

    /**
     * 提交价格
     *
     * @param price 价格信息
     */
    public final void submitPrice(String price) {
        // On code 200 both session and deposit are reloaded so the own offer and top price
        // refresh; any other code shows the server message as a toast.
        HttpManager.getInstance().doPostOfferPrice(auctionSession.getPamId(), price, "", new OnHttpListener() {
            public void handleResult(ReturnData returnData) {
                if (returnData.code == 200) {
                    loadSessionAndDeposit();
                } else {
                    ToastUtils.showShort(returnData.msg);
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }

            @Override
            public void onSuccess(Object result) {
                handleResult((ReturnData) result);
            }
        });
    }

    public final void loadData() {
        // Logged-out users fetch only the session, so deposit keeps whatever it held before, which
        // is null on the first load.
        if (LoginUtils.isLoggedIn()) {
            loadSessionAndDeposit();
        } else {
            loadSessionOnly();
        }
    }

    public final void loadSessionAndDeposit() {
        // The loading view is hidden again on both the success and the error path.
        binding.loadingView.show();
        // Each Observable wraps one callback request and emits a single item without calling
        // onComplete, so zip yields one pair per load.
        Observable<AuctionSession> loadSessionObservable = Observable.create(new ObservableOnSubscribe<AuctionSession>() {
            @Override
            public void subscribe(ObservableEmitter<AuctionSession> emitter) {
                HttpManager.getInstance().doGetSessionDetails(pamId, new OnHttpListener() {
                    public void handleSuccess(AuctionSession success) {
                        emitter.onNext(success);
                    }

                    @Override
                    public void onError(int code, String message) {
                        emitter.onError(new ApiException(code, message));
                    }

                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((AuctionSession) result);
                    }
                });
            }
        });
        Observable<Deposit> loadDepositObservable = Observable.create(new ObservableOnSubscribe<Deposit>() {
            @Override
            public void subscribe(ObservableEmitter<Deposit> emitter) {
                HttpManager.getInstance().doGetDeposit(new OnHttpListener() {
                    public void handleSuccess(Deposit success) {
                        emitter.onNext(success);
                    }

                    @Override
                    public void onError(int code, String message) {
                        emitter.onError(new ApiException(code, message));
                    }

                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((Deposit) result);
                    }
                });
            }
        });
        // zip waits for both requests; if either fails, onError runs and neither field is updated.
        Observable.zip(loadSessionObservable, loadDepositObservable, this::saveSessionAndDeposit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        loadDisposable = d;
                    }

                    @Override
                    public void onNext(String result) {
                        binding.loadingView.hide();
                        binding.errorNoteView.hide();
                        refreshAuctionView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both request sources wrap their failures as ApiException. Any other failure,
                        // or an empty message, falls back to the generic network text.
                        binding.loadingView.hide();
                        binding.errorNoteView.show();
                        // An ApiException with a non-empty message shows that message; anything
                        // else shows "网络开小差".
                        binding.errorNoteView.setTvContent(!(e instanceof ApiException) || TextUtils.isEmpty(e.getMessage()) ? "网络开小差" : e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void loadSessionOnly() {
        binding.loadingView.show();
        // Runs without Rx, so nothing is stored in loadDisposable; on success the session callback
        // writes the field and refreshes the views directly.
        HttpManager.getInstance().doGetSessionDetails(pamId, new OnHttpListener() {
            public void handleSuccess(AuctionSession success) {
                auctionSession = success;
                binding.loadingView.hide();
                binding.errorNoteView.hide();
                refreshAuctionView();
            }

            @Override
            public void onError(int code, String message) {
                binding.loadingView.hide();
                binding.errorNoteView.show();
                // A null or empty server message falls back to the generic network text.
                binding.errorNoteView.setTvContent(TextUtils.isEmpty(message) ? "网络开小差" : message);
            }

            @Override
            public void onSuccess(Object result) {
                handleSuccess((AuctionSession) result);
            }
        });
    }

    @Override
    public void onInitData() {
        // Both views pass this activity as their listener, so their clicks reach onWidgetClick.
        binding.backView.setOnClickListener(this);
        binding.bidButton.setOnClickListener(this);
        // Retry calls loadData again, so the login state is checked afresh and the matching load
        // path runs.
        binding.errorNoteView.setOnAgainLoadClickListener(new ErrorNoteView.AgainLoadClickListener() {
            @Override
            public void onAgainLoadClick() {
                loadData();
            }
        });
    }

    /**
     * Called only while bidding is in progress; it chooses between the bid and deposit button
     * states.
     */
    public final void updateBidButton() {
        if (LoginUtils.isLoggedIn()) {
            // A user who has already offered stays eligible even when the deposit no longer covers
            // the margin.
            if (auctionSession.getPamOwnOfferPrice() > 0 || AuctionUtils.isDepositEnough(deposit, auctionSession.getPamBuyMargin())) {
                binding.bidButton.setText("参与竞拍");
                binding.bidButton.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_btn_login));
                binding.bidButton.setTextColor(resolveColor(R.color.white));
            } else {
                binding.bidButton.setText("缴纳保证金");
                binding.bidButton.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_btn_radius_20_stroke_1));
                binding.bidButton.setTextColor(resolveColor(R.color.app_theme_color));

            }
        } else {
            // Logged-out users always see the deposit state.
            binding.bidButton.setText("缴纳保证金");
            binding.bidButton.setBackground(ContextCompat.getDrawable(getHostActivity(), R.drawable.shape_bg_btn_radius_20_stroke_1));
            binding.bidButton.setTextColor(resolveColor(R.color.app_theme_color));
        }
    }

    @Override
    public void initViews() {
        // Read before loadData, which sends pamId with the session request.
        pamId = getIntent().getStringExtra("pamId");
        // Order matters: the header must exist before initRecyclerView adds it, and the views must
        // exist before loadData results are written.
        initHeadView();
        initRecyclerView();
        loadData();
    }

    public final void showDepositRequiredDialog() {
        // The shortfall is the margin minus the deposit already held; for example, a margin of
        // 5000 and a deposit of 2000 give 3000.
        int makeAmount = (auctionSession.getPamBuyMargin() - AuctionUtils.getDepositAmount(deposit));
        // Confirming opens the deposit popup with the same amount; the cancel listener is null, so
        // cancelling only closes the dialog.
        new XPopup.Builder(getHostActivity()).asConfirm("", "参拍需要缴纳" + makeAmount + "元保证金，客户电话：13100000000", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                showMakeDepositPopup(makeAmount);
            }
        }, null).show();
    }

}
