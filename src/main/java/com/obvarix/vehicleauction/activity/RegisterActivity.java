/*
 * Registers an account with a phone number, an SMS code and a password, then signs in with the
 * same credentials. The SMS button starts a background thread that posts one message per second to
 * CountdownHandler, which relabels the button and frees it when the count ends or smsCounting is
 * cleared. smsCounting is shared by the thread, the handler, resetSmsButton and onDestroy, and
 * clearing it is how a countdown is stopped. After a successful registration the loading indicator
 * stays up through the login call, and the screen posts event 1 and finishes.
 */
package com.obvarix.vehicleauction.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.UserInfo;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.utils.net.ReturnData;

import java.lang.ref.WeakReference;

import unnamed.ActivityRegisterBinding;
import unnamed.LinkClickableSpan;
import unnamed.SpannableTextBuilder;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {
    /**
     * Created in initViews. The countdown thread sends through it, so requestSmsCode must not run
     * before initViews.
     */
    public CountdownHandler handler;
    /**
     * True while a countdown runs. The countdown thread and the handler read it; startCountdown,
     * resetSmsButton and onDestroy write it.
     */
    public boolean smsCounting;
    /**
     * Flipped by the agreement icon; submitRegister will not send while it is false.
     */
    public boolean agreementChecked = false;


    @Override
    public ActivityRegisterBinding createViewBinding() {
        return ActivityRegisterBinding.inflate(getLayoutInflater());
    }

    /**
     * Called only after a successful registration, while the loading indicator from submitRegister
     * is still showing; both outcomes here hide it.
     */
    public final void loginByPassword(String phone, String password) {
        HttpManager.getInstance().doLoginByPassword(phone, password, new OnHttpListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                handleLogin(result);
            }

            public void handleLogin(UserInfo userInfo) {
                hideLoading();
                postEvent(1, "");
                finish();
            }

            @Override
            public void onError(int faultCode, String faultMsg) {
                hideLoading();
                ToastUtils.showShort(faultMsg);
            }
        });
    }

    private void requestSmsCode() {
        String mobile = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        HttpManager.getInstance().doGetSmsCode(mobile, new OnHttpListener<ReturnData>() {
            @Override
            public void onSuccess(ReturnData result) {
                handleResult(result);
            }

            public void handleResult(ReturnData result) {
            }

            @Override
            public void onError(int faultCode, String faultMsg) {
                ToastUtils.showShort(faultMsg);
                // Resetting clears smsCounting, so the running countdown thread sends its stop
                // message on its next check.
                resetSmsButton();
            }
        });
        // The countdown starts as soon as the request is made; a refused or failed request stops it.
        // An empty phone number returns earlier, so no countdown starts.
        startCountdown();
    }

    /**
     * Frees the SMS button and clears the flag. The countdown thread then sends a stop message,
     * which only repeats this same reset.
     */
    public void resetSmsButton() {
        smsCounting = false;
        binding.tvGetSmsCode.setText("获取验证码");
        binding.tvGetSmsCode.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown thread sees the cleared flag and ends within a second.
        smsCounting = false;
    }

    @Override
    public void onWidgetClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_confirm) {
            submitRegister();
        } else if (viewId == R.id.tv_get_sms_code) {
            requestSmsCode();
        } else if (viewId == R.id.iv_is_read_agreement) {
            // Each tap flips the flag and mirrors it in the icon's selected state.
            if (agreementChecked) {
                agreementChecked = false;
                binding.ivIsReadAgreement.setSelected(false);
            } else {
                agreementChecked = true;
                binding.ivIsReadAgreement.setSelected(true);
            }
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.titleBar;
    }

    @Override
    public void onInitData() {
        binding.ivBack.setOnClickListener(this);
        binding.tvGetSmsCode.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.ivIsReadAgreement.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        handler = new CountdownHandler(this);
        setupAgreementText();
    }

    /**
     * Fields are checked in the order phone, code, password, agreement, and checking stops at the
     * first failure, so one prompt appears per tap.
     */
    private void submitRegister() {
        final String mobile = binding.etPhone.getText().toString().trim();
        String code = binding.etSmsCode.getText().toString().trim();
        final String password = binding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (!agreementChecked) {
            ToastUtils.showShort("请阅读并同意平台服务协议和平台隐私协议");
            return;
        }
        showLoading();
        HttpManager.getInstance().doRegister(mobile, code, password, new OnHttpListener<ReturnData>() {
            @Override
            public void onSuccess(ReturnData result) {
                handleResult(result);
            }

            public void handleResult(ReturnData result) {
                // Code 200 counts as success and goes straight to login. Any other code shows the
                // server message and hides the loading indicator.
                if (result.code == 200) {
                    loginByPassword(mobile, password);
                } else {
                    hideLoading();
                    ToastUtils.showShort(result.msg);
                }
            }

            @Override
            public void onError(int faultCode, String faultMsg) {
                ToastUtils.showShort(faultMsg);
                hideLoading();
            }
        });
    }

    private void setupAgreementText() {
        SpannableTextBuilder builder = new SpannableTextBuilder();
        SpannableStringBuilder serviceAgreement = new SpannableTextBuilder("《平台服务协议》");
        serviceAgreement.setSpan(new LinkClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 0, serviceAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder privacyAgreement = new SpannableTextBuilder("《平台隐私协议》");
        privacyAgreement.setSpan(new LinkClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 0, privacyAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.appendWithSpan("我已阅读并同意", new ForegroundColorSpan(resolveColor(R.color.app_text_color)))
                .append(serviceAgreement)
                .appendWithSpan("和", new ForegroundColorSpan(resolveColor(R.color.app_text_color)))
                .append(privacyAgreement);
        binding.tvAgreement.setText(builder);
        // LinkMovementMethod routes taps on the text to its clickable spans. The transparent
        // highlight keeps a tapped span from being tinted.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    private void startCountdown() {
        smsCounting = true;
        binding.tvGetSmsCode.setEnabled(false);
        // Posts one tick per second for 60 seconds, or a stop message once counting is cancelled.
        new Thread() {
            @Override
            public void run() {
                try {
                    // i runs from 0 to 60, giving 61 ticks with arg1 counting down from 60 to 0.
                    // For example, i = 0 shows 60 seconds, and i = 60 sends 0, which makes the
                    // handler free the button; the loop then ends without a stop message.
                    for (int i = 0; i <= 60; i++) {
                        if (smsCounting) {
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.arg1 = 60 - i;
                            handler.sendMessage(message);
                            sleep(1000);
                        } else {
                            Message message = handler.obtainMessage();
                            message.what = 2;
                            handler.sendMessage(message);
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.tvGetSmsCode.setText("获取验证码");
                }
            }
        }.start();
        binding.etSmsCode.requestFocus();
    }

    /**
     * Static, and holds the activity through a weak reference so queued messages don't keep a
     * finished activity reachable. Messages are dropped once the activity has been collected.
     */
    public static class CountdownHandler extends Handler {
        public WeakReference<RegisterActivity> activityRef;

        public CountdownHandler(RegisterActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RegisterActivity activity = this.activityRef.get();
            if (null != activity) {
                // what 1 is a tick with the seconds left in arg1; what 2 is the thread's stop
                // message.
                switch (msg.what) {
                    case 1:
                        // A tick the thread sent before a reset is dropped, so it can't relabel the freed button.
                        if (!activity.smsCounting) break;
                        int time = msg.arg1;
                        activity.binding.tvGetSmsCode.setText(String.format("%d秒", time));
                        if (time == 0) {
                            activity.resetSmsButton();
                        }
                        break;
                    case 2:
                        activity.resetSmsButton();
                        break;
                }
            }
        }
    }
}
