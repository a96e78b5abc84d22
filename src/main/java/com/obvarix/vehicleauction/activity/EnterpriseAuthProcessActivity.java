/*
 * Presents an enterprise authentication step whose confirm button stays disabled for a ten-second
 * countdown. onInitData creates and starts the timer, each tick rewrites the button label with the
 * seconds left, and onDestroy cancels the timer. Confirming posts an auth type to the server and
 * opens the enterprise certification screen. Back and cancel just close this screen.
 */
package com.obvarix.vehicleauction.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.utils.net.HttpManager;

import unnamed.ActivityEnterpriseAuthProcessBinding;

public class EnterpriseAuthProcessActivity extends BaseActivity<ActivityEnterpriseAuthProcessBinding> {
    public CountDownTimer countDownTimer;

    @Override
    public void initViews() {
        binding.ivBack.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onInitData() {
        // 10 * 1000 + 30 is 10030 ms. Integer division of the first tick's remaining time gives
        // 10, and the 30 ms margin keeps the label from showing 9 if a few milliseconds pass
        // before that tick.
        countDownTimer = new CountDownTimer(10 * 1000 + 30, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvConfirm.setText("确认认证(" + millisUntilFinished / 1000 + ")");
                binding.tvConfirm.setEnabled(false);
            }

            @Override
            public void onFinish() {
                binding.tvConfirm.setText("确认认证");
                binding.tvConfirm.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public ActivityEnterpriseAuthProcessBinding createViewBinding() {
        return ActivityEnterpriseAuthProcessBinding.inflate(getLayoutInflater());
    }

    /**
     * The countdown keeps running while the screen is hidden, so the confirm button is enabled on
     * return; cancelling here stops ticks from touching the views after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onWidgetClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            // The request is sent without a listener. This screen is not finished, so it stays on
            // the back stack beneath the certification screen.
            HttpManager.getInstance().doPostAuthType(2);
            goTo(EnterpriseCertificationActivity.class);
        } else if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.getRoot();
    }
}
