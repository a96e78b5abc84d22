/*
 * Shows the logged-in user's deposit breakdown fetched from the server. initViews calls
 * loadDeposit. loadDeposit skips the request when no one is logged in, and otherwise fills five
 * text views from one Deposit object. The three shown figures are derived from the auction,
 * transfer and lock amounts, and formatAmount turns each one into display text.
 */
package com.obvarix.vehicleauction.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.Deposit;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;

import java.util.Locale;

import unnamed.ActivityDepositBinding;
import unnamed.AuctionUtils;
import unnamed.LoginUtils;

public class DepositActivity extends BaseActivity<ActivityDepositBinding> {
    @Override public ActivityDepositBinding createViewBinding() {
        return ActivityDepositBinding.inflate(getLayoutInflater());
    }

    @Override public void onWidgetClick(View v) {
        if(v.getId()==R.id.iv_back){
            finish();
        }
    }


    @Override public void onInitData() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override public void initViews() {
        loadDeposit();
    }

    public final void loadDeposit() {
        // When no one is logged in, no request is made and the views keep their layout text.
        if(LoginUtils.isLoggedIn()){
            HttpManager.getInstance().doGetDeposit(new OnHttpListener(){
                public void handleDeposit(Deposit deposit) {
                    if(deposit!=null){
                        // The total is the auction deposit plus the transfer deposit: 5000 + 3000
                        // gives 8000.
                        int totalDeposit=deposit.getPmaAuctionDeposit()+deposit.getPmaTransferDeposit();
                        binding.tvTotalDeposit.setText(AuctionUtils.formatAmount(totalDeposit));
                        binding.tvTransferDeposit.setText(
                                AuctionUtils.formatAmount(deposit.getPmaTransferDeposit()));
                        // Available is the transfer deposit minus the locked deposit: 3000 − 1000
                        // gives 2000. Nothing clamps it, so a lock larger than the transfer
                        // deposit gives a negative figure.
                        binding.tvAvailableDeposit.setText(
                                String.format(Locale.getDefault(), "可用%s元", AuctionUtils.formatAmount((
                                        deposit.getPmaTransferDeposit()-deposit.getPmaLockDeposit()))));
                        // The locked amount is shown on its own as the frozen part of the transfer
                        // deposit.
                        binding.tvFrozenDeposit.setText(
                                String.format(Locale.getDefault(), "冻结%s元",
                                        AuctionUtils.formatAmount(deposit.getPmaLockDeposit())));
                        // The auction deposit appears twice: inside the total and alone as the
                        // account-opening deposit, 5000 in the example.
                        binding.tvOpenAccountDeposit.setText(
                                String.format(Locale.getDefault(), "开户保证金:%s元",
                                        AuctionUtils.formatAmount(deposit.getPmaAuctionDeposit())));
                    }
                }

                @Override public void onSuccess(Object data) {
                    handleDeposit((Deposit)data);
                }

                // Errors show the server message and leave the values as they were.
                @Override public void onError(int code, String message) {
                    ToastUtils.showShort(message);
                }
            });
        }
    }
}
