/*
 * Lets a user reset a password by phone number: one button asks the server for an SMS code and
 * starts a 60-second countdown, and another sends phone, code and a matching new password, closing
 * the screen on success. The countdown runs on a background thread that posts one message per
 * second to CountdownHandler, which updates the button label on the main thread. The shared
 * countingDown flag is how both sides stop it; resetCountdown, a failed code request and onDestroy
 * all clear it. countdownHandler must exist before any countdown starts, because the thread posts
 * through it.
 */
package com.obvarix.vehicleauction.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.utils.net.ReturnData;

import java.lang.ref.WeakReference;

import unnamed.ActivityResetPasswordBinding;

/**
 * 重置密码
 */

public class ResetPasswordActivity extends BaseActivity<ActivityResetPasswordBinding> {

    /** 是否正在执行倒计时 */
    public boolean countingDown;
    /** 计时器 */
    public CountdownHandler countdownHandler;

    @Override
    public ActivityResetPasswordBinding createViewBinding() {
        return ActivityResetPasswordBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown thread sees the cleared flag and ends within a second.
        countingDown = false;
    }

    @Override
    public void onWidgetClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_get_sms_code) {
            requestSmsCode();
        } else if (v.getId() == R.id.tv_reset) {
            resetPassword();
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.layout;
    }

    @Override
    public void onInitData() {
        binding.ivBack.setOnClickListener(this);
        binding.tvGetSmsCode.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // Created here so it can be handed this activity; it keeps only a WeakReference, so queued
        // tick messages do not keep the screen reachable after it is gone.
        countdownHandler = new CountdownHandler(this);
    }

    /**
     * 请求短信验证码
     */
    private void requestSmsCode() {
        String phone = binding.etPhone.getText().toString().trim();
        // Only emptiness is checked here; the number's format is left to the server.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The success callback is empty because the countdown is started below without waiting for
        // the reply; only a failure needs handling, which shows the message and re-enables the
        // button.
        HttpManager.getInstance().doGetSmsCode(phone, new OnHttpListener<ReturnData>() {
            @Override
            public void onSuccess(ReturnData data) {

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
                resetCountdown();
            }
        });
        // Runs right after the request is sent, not on its reply, so the button is disabled at
        // once and repeat taps are blocked while the request is pending.
        startCountdown();
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Must be set before the thread starts, since the thread's first pass reads it and would
        // otherwise post a stop message at once.
        countingDown = true;
        binding.tvGetSmsCode.setEnabled(false);
        new Thread() {
            @Override
            public void run() {
                // Makes 61 passes, i from 0 to 60, so arg1 counts 60, 59, … 0 one second apart. If
                // the flag is cleared partway, the next pass posts a what=2 stop message and
                // leaves the loop.
                for (int i = 0; i <= 60; i++) {
                    try {
                        if (countingDown) {

                            Message message = countdownHandler.obtainMessage();
                            message.what = 1;
                            message.arg1 = 60 - i;
                            countdownHandler.sendMessage(message);
                        } else {
                            Message message = countdownHandler.obtainMessage();
                            message.what = 2;
                            countdownHandler.sendMessage(message);
                            break;
                        }
                        // The sleep follows the send, so the 60 tick shows at once and the 0 tick
                        // arrives about 60 seconds later.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        binding.tvGetSmsCode.setText("获取验证码");
                        break;
                    }
                }
            }
        }.start();
        binding.etSmsCode.requestFocus();
    }

    /**
     * 重置倒计时状态
     */
    public void resetCountdown() {
        // Clearing the flag first makes the handler ignore any tick already queued and makes the
        // thread stop on its next pass.
        countingDown = false;
        binding.tvGetSmsCode.setText("获取验证码");
        binding.tvGetSmsCode.setEnabled(true);
    }

    /**
     * 执行重置密码
     */
    public final void resetPassword() {
        // Fields are trimmed and checked in order; the first empty one shows its prompt and ends
        // the submit, so one tap gives at most one toast.
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        String smsCode = binding.etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        String newPassword = binding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        String passwordConfirm = binding.etPasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(passwordConfirm)) {
            ToastUtils.showShort("请确认新密码");
            return;
        }
        // Both values are compared after trimming, so passwords that differ only in outer spaces
        // count as equal, and the trimmed value is what gets sent.
        if (!newPassword.equals(passwordConfirm)) {
            ToastUtils.showShort("密码不一致，请重新输入");
            return;
        }

        HttpManager.getInstance().doResetPassword(phone,smsCode,newPassword, new OnHttpListener<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                ToastUtils.showShort("重置成功");
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    public static class CountdownHandler extends Handler {

        public WeakReference<ResetPasswordActivity> activityRef;

        public CountdownHandler(ResetPasswordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ResetPasswordActivity activity = activityRef.get();
            if (activity != null) {
                // what 1 is a tick with the seconds left in arg1; what 2 is the stop message the
                // thread posts when it finds the flag cleared.
                switch (msg.what) {
                    case 1:
                        // A tick the thread sent before a reset is dropped, so it can't relabel the freed button.
                        if (!activity.countingDown) break;
                        int time = msg.arg1;
                        activity.binding.tvGetSmsCode.setText(String.format("%d秒", time));
                        // The final tick hands the button back: arg1 = 0 briefly shows "0秒", then
                        // resetCountdown restores the label and enables the button.
                        if (time == 0) {
                            activity.resetCountdown();
                        }
                        break;
                    case 2:
                        activity.resetCountdown();
                        break;
                }
            }
        }
    }
}
