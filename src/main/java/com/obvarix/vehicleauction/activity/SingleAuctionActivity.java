/*
 * Shows one auction session: a header with car count, current mode and bid times above the list of
 * the session's cars, loaded by the session id that start puts in the intent. initViews builds the
 * header and list and then loads the session; onResume reloads the user's deposit on each return.
 * Tapping a car row needs a login and a user status of 2. The join-bidding button needs a login
 * and either an existing own offer or a deposit that covers the session margin, else it offers a
 * deposit payment.
 */
package com.obvarix.vehicleauction.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.adapter.base.BiddingCarListAdapter;
import com.obvarix.vehicleauction.entity.AuctionSession;
import com.obvarix.vehicleauction.entity.Car;
import com.obvarix.vehicleauction.entity.Deposit;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.widget.ErrorNoteView;
import com.obvarix.vehicleauction.widget.pop.MakeDepositBottomPopup;

import java.util.List;
import java.util.Locale;

import unnamed.ActivitySingleAuctionBinding;
import unnamed.AuctionUtils;
import unnamed.LoginUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;
import unnamed.DateFormatUtils;

/**
 * 单场拍卖
 */

public class SingleAuctionActivity extends BaseActivity<ActivitySingleAuctionBinding> {

    /** 拍卖场次ID */
    public String sessionId;
    /**
     * Set only when the details request succeeds; updateAuctionInfo returns early while it is
     * still null.
     */
    public AuctionSession auctionSession;
    /** RecyclerView头部 */
    public View headerView;
    /** 视图控件 */
    public TextView currentModeText;
    public TextView carCountText;
    public TextView auctionTimeText;
    public BiddingCarListAdapter adapter;
    public List carList;
    /** 保证金信息 */
    public Deposit deposit;
    /**
     * Copied from the session on each update; it feeds both the mode label and the end of the
     * shown time range.
     */
    public String bidEndTime;

    @Override
    public ActivitySingleAuctionBinding createViewBinding() {
        return ActivitySingleAuctionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, not only at creation, so a deposit paid on another screen is
        // counted when the user comes back.
        loadDeposit();
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.rootLayout;
    }

    @Override
    public void onInitData() {
        binding.ivBack.setOnClickListener(this);
        // Uses the adapter that initViews creates, so initViews has to run before this method.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (LoginUtils.isLoggedIn()) {
                    // Only status 2 lets a user open a car from its row; any other value shows the
                    // verification prompt.
                    if (LoginUtils.getUserInfo().getStatus() == 2) {
                        VehicleActivity.start(getHostActivity(),auctionSession,SingleAuctionActivity.this.adapter.getItem(position));
                    }else {
                        ToastUtils.showShort("完成认证后方可参拍");
                    }
                } else {
                    goTo(LoginActivity.class);
                }
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (LoginUtils.isLoggedIn()) {
                    if (view.getId() == R.id.tv_join_bidding) {
                        // Goes straight to the vehicle screen if the user already has an offer in
                        // this session (own offer price above 0) or the deposit covers the session
                        // margin; otherwise it shows the deposit dialog. Taps from a logged-out
                        // user do nothing here.
                        if (SingleAuctionActivity.this.auctionSession.getPamOwnOfferPrice() > 0 ||
                                AuctionUtils.isDepositEnough(deposit, auctionSession.getPamBuyMargin())) {
                            VehicleActivity.start(getHostActivity(), auctionSession, SingleAuctionActivity.this.adapter.getItem(position));
                        } else {
                            showDepositDialog(SingleAuctionActivity.this.adapter.getItem(position));
                        }
                    }
                }
            }
        });
        binding.errorNoteView.setOnAgainLoadClickListener(new ErrorNoteView.AgainLoadClickListener() {
            @Override
            public void onAgainLoadClick() {
                loadSessionDetails();
            }
        });
    }

    @Override
    public void initViews() {
        sessionId = getIntent().getStringExtra("pamId");
        // Order matters: the header must exist before initRecyclerView attaches it, and the
        // adapter must exist before the loaded cars are put into it.
        initHeaderViews();
        initRecyclerView();
        loadSessionDetails();
    }


    private void initHeaderViews() {
        headerView = View.inflate(this, R.layout.head_view_single_auction, null);
        carCountText = headerView.findViewById(R.id.tv_car_count);
        currentModeText = headerView.findViewById(R.id.tv_current_mode);
        auctionTimeText = headerView.findViewById(R.id.tv_auction_time);
    }

    private void initRecyclerView() {
        binding.rvCarList.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new BiddingCarListAdapter();
        adapter.addHeaderView(headerView);
        adapter.setNewData(carList);
        binding.rvCarList.setAdapter(adapter);
    }

    /**
     * 启动这个Activity
     */
    public static void start(Context context, String sid) {
        Intent intent = new Intent(context, SingleAuctionActivity.class);
        intent.putExtra("pamId", sid);
        context.startActivity(intent);
    }

    private void loadSessionDetails() {
        binding.loadingView.show();
        HttpManager.getInstance().doGetSessionDetails(sessionId, new OnHttpListener<AuctionSession>() {
            @Override
            public void onSuccess(AuctionSession auctionSession) {
                binding.loadingView.hide();
                binding.errorNoteView.hide();
                // Stored in the field before updateAuctionInfo runs, since that method reads the
                // field, not this parameter.
                SingleAuctionActivity.this.auctionSession = auctionSession;
                updateAuctionInfo();
            }

            @Override
            public void onError(int code, String msg) {
                binding.errorNoteView.show();
                binding.loadingView.hide();
                binding.errorNoteView.show();
                // Falls back to a generic message when the server sends none.
                binding.errorNoteView.setTvContent(
                        TextUtils.isEmpty(msg) ? "网络开小差" : msg
                );
            }
        });
    }

    /**
     * 显示保证金的对话框
     */
    public final void showDepositDialog(Car car) {
        // Charge is the car's margin minus what the deposit already holds; for example, a margin
        // of 5000 with 2000 already deposited asks for 3000.
        int payAmount = car.getCarAuctionMargin() - AuctionUtils.getDepositAmount(deposit);
        new XPopup.Builder(getHostActivity()).asConfirm("",
                "参拍需要缴纳" + payAmount + "元保证金，"+"客户电话：13000000000",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        showDepositPopup(payAmount);
                    }
                }, null).show();
    }

    /**
     * 显示要支付保证金的类型
     */
    private void showDepositPopup(int amount) {
        MakeDepositBottomPopup popup = new MakeDepositBottomPopup(getHostActivity(), amount);
        new XPopup.Builder(getHostActivity())
                .dismissOnTouchOutside(true)
                .borderRadius(XPopupUtils.dp2px(getHostActivity(), 10.0F))
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    /**
     * 加载保证金信息
     */
    public final void loadDeposit() {
        HttpManager.getInstance().doGetDeposit(new OnHttpListener<Deposit>() {
            @Override
            public void onSuccess(Deposit d) {
                deposit = d;
                if (adapter != null) {
                    // Also handed to the adapter so rows can use the new deposit; the null check
                    // covers a reply that arrives before the adapter is built.
                    adapter.setDeposit(d);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void updateAuctionInfo() {
        if (auctionSession == null) {
            return;
        }
        bidEndTime = auctionSession.getPamBidEndTime();
        if (auctionSession.getPcCarList() != null && !auctionSession.getPcCarList().isEmpty()) {
            // 为列表中的每辆车设置字段
            for (Car car : auctionSession.getPcCarList()) {
                // Session-level mode and bid times are copied onto each car, because the adapter
                // receives only the cars and reads these values from each one.
                car.setCarMode(auctionSession.getPamMode());
                car.setCarBidStartTime(auctionSession.getPamBidStartTime());
                car.setCarBidEndTime(auctionSession.getPamBidEndTime());
            }
            // A null or empty car list leaves the adapter's current rows in place, while the count
            // below shows 0.
            adapter.setNewData(auctionSession.getPcCarList());
        }
        binding.tvTitle.setText(auctionSession.getPamName());
        carCountText.setText(String.format(
                Locale.getDefault(),
                "%d辆车",
                auctionSession.getPcCarList() == null ? 0 : auctionSession.getPcCarList().size()
        ));
        currentModeText.setText(AuctionUtils.getCurrentModeText(auctionSession.getPamMode(), bidEndTime));
        //设置显示当前拍卖时间
        //模式大于2时分别显示暗拍和明拍时间，否则显示起止时间
        if (auctionSession.getPamMode() > 2) {
            auctionTimeText.setText(String.format(
                    "暗拍:%s  明拍:%s",
                    DateFormatUtils.format(auctionSession.getPamBidStartTime()),
                    AuctionUtils.formatOpenBidStartTime(bidEndTime)
            ));
        } else {
            auctionTimeText.setText(String.format(
                    "%s - %s",
                    DateFormatUtils.format(auctionSession.getPamBidStartTime()),
                    DateFormatUtils.format(bidEndTime)
            ));
        }
    }
}
