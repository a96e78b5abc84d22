/*
 * Handles phone login in two modes, SMS code or password, chosen by two tabs that swap which input
 * block is visible. One login button reads passwordLoginMode to choose the matching request. Both
 * requests need a phone number, that mode's secret and the ticked agreement box. Requesting a code
 * starts a 60-second countdown on a background thread, which posts ticks to CountdownHandler so
 * the button label is updated through the handler. The shared countingDown flag lets a reset, a
 * request error or onDestroy stop it. A successful login posts event 1 and closes the screen, and
 * any event 1 received later closes it too.
 */
package com.obvarix.vehicleauction.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Spanned;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityLoginBinding;
import unnamed.EventMessage;
import unnamed.LinkClickableSpan;
import unnamed.SpannableTextBuilder;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Only the agreement checkbox changes this flag. Both login paths refuse to send a request
     * while it is false.
     */
    public boolean agreementChecked = false;
    /**
     * Decides which request the login button sends. switchToPasswordLogin sets it and
     * switchToSmsLogin clears it.
     */
    public boolean passwordLoginMode = false;
    /**
     * The main thread writes this flag, and both the countdown thread, on each pass, and the
     * handler read it. Clearing it stops the thread at its next check.
     */
    public boolean countingDown; // 计数器状态
    /**
     * Created in initViews, before any countdown can start. It holds the activity only weakly, so
     * queued messages don't keep a finished screen alive.
     */
    public CountdownHandler countdownHandler;

    @Override
    public ActivityLoginBinding createViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public View getRootViewForInsets() {
        return binding.rootLayout;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onInitData() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSmsCodeLogin.setOnClickListener(this);
        binding.tvPasswordLogin.setOnClickListener(this);
        binding.tvGetSmsCode.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvFindPassword.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.ivIsReadAgreement.setOnClickListener(this);
        binding.ivEye.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        countdownHandler = new CountdownHandler(this);
        // The screen opens in SMS-code mode, which also clears the password field.
        switchToSmsLogin();
        setupAgreementText();
    }

    /**
     * 设置协议文本（支持点击跳转）
     */
    public final void setupAgreementText() {
        // The two agreement titles become clickable spans that open AgreementActivity with 1 or 2.
        // The joining words keep the normal text colour.
        SpannableTextBuilder builder = new SpannableTextBuilder();
        SpannableTextBuilder serviceAgreement = new SpannableTextBuilder("《平台服务协议》");
        serviceAgreement.setSpan(new LinkClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.start(getHostActivity(), 1); // 1 表示平台服务协议
            }
        }, 0, serviceAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableTextBuilder privacyAgreement = new SpannableTextBuilder("《平台隐私协议》");
        privacyAgreement.setSpan(new LinkClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementActivity.start(getHostActivity(), 2); // 2 表示平台隐私协议
            }
        }, 0, privacyAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 组装
        builder.appendWithSpan("我已阅读并同意", new ForegroundColorSpan(resolveColor(R.color.app_text_color)))
                .append(serviceAgreement)
                .appendWithSpan("和", new ForegroundColorSpan(resolveColor(R.color.app_text_color)))
                .append(privacyAgreement);
        binding.tvAgreement.setText(builder);
        // Without LinkMovementMethod the clickable spans would receive no taps. The transparent
        // highlight keeps a tapped link from being shaded.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 切换到密码登录模式
     */
    public final void switchToPasswordLogin() {
        passwordLoginMode = true;
        binding.tvSmsCodeLogin.setSelected(false);
        binding.tvPasswordLogin.setSelected(true);
        // INVISIBLE keeps the hidden block's space, so the form does not shift when the mode
        // changes.
        binding.layoutSmsCode.setVisibility(View.INVISIBLE);
        binding.layoutPassword.setVisibility(View.VISIBLE);
    }

    /**
     * 切换到验证码登录模式
     */
    public final void switchToSmsLogin() {
        // Leaving password mode wipes any typed password. Switching to password mode keeps the SMS
        // code field as it was.
        binding.etPassword.setText("");
        passwordLoginMode = false;
        binding.tvSmsCodeLogin.setSelected(true);
        binding.tvPasswordLogin.setSelected(false);
        binding.layoutSmsCode.setVisibility(View.VISIBLE);
        binding.layoutPassword.setVisibility(View.INVISIBLE);
    }

    /**
     * 启动倒计时
     */
    public final void startCountdown() {
        countingDown = true;
        // Disabling the button stops another request and countdown from starting until
        // resetCountdown enables it again.
        binding.tvGetSmsCode.setEnabled(false);
        new Thread() {
            @Override
            public void run() {
                Message message = null;
                try {
                    // i runs from 0 to 60, so 61 ticks carry 60, 59 and so on down to 0, one
                    // second apart, and the handler resets the button on seeing 0. Once
                    // countingDown is false, the next pass sends message 2 instead and leaves the
                    // loop.
                    for (int i = 0; i <= 60; i++) {
                        if (countingDown) {
                            message = countdownHandler.obtainMessage();
                            message.what = 1;
                            message.arg1 = 60 - i;
                            countdownHandler.sendMessage(message);
                            Thread.sleep(1000);
                        } else {
                            message = countdownHandler.obtainMessage();
                            message.what = 2;
                            countdownHandler.sendMessage(message);
                            break;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    binding.tvGetSmsCode.setText("获取验证码");
                }
            }
        }.start();
        // Focus moves to the code field at once, without waiting for the thread.
        binding.etSmsCode.requestFocus();
    }

    /**
     * 重置倒计时
     */
    public void resetCountdown() {
        // Clearing the flag stops the thread at its next check. It also makes the handler drop any
        // tick that is already queued.
        countingDown = false;
        binding.tvGetSmsCode.setText("获取验证码");
        binding.tvGetSmsCode.setEnabled(true);
    }

    /**
     * 获取验证码
     */
    public final void requestSmsCode() {
        // Only emptiness is checked here before the request is sent.
        String phoneNumber = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The countdown starts right after the request is sent. A refused or failed request shows
        // its message and makes the button usable again.
        HttpManager.getInstance().doGetSmsCode(phoneNumber, new OnHttpListener<ReturnData>() {
            @Override
            public void onSuccess(ReturnData response) {

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
                resetCountdown();
            }
        });
        startCountdown();
    }

    /**
     * 执行密码登录
     */
    public final void loginByPassword() {
        String phoneNumber = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        String password = binding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // The agreement is checked last, after both fields, so an empty field is reported first.
        if (!agreementChecked) {
            ToastUtils.showShort("请阅读并同意平台服务协议和平台隐私协议");
            return;
        }
        // An error only shows the message, and the fields and mode stay as they are for another
        // try.
        HttpManager.getInstance().doLoginByPassword(phoneNumber, password, new OnHttpListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                onLoginSucceeded(response);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 执行验证码登录
     */
    public final void loginBySmsCode() {
        String phoneNumber = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        String smsCode = binding.etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (!agreementChecked) {
            ToastUtils.showShort("请阅读并同意平台服务协议和平台隐私协议");
            return;
        }
        HttpManager.getInstance().doLoginBySmsCode(phoneNumber, smsCode, new OnHttpListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo response) {
                onLoginSucceeded(response);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 处理登录结果
     * @param userInfo 用户信息
     */
    public final void onLoginSucceeded(UserInfo userInfo) {
        // Type 1 is the same event MainActivity reacts to by registering its live connection.
        postEvent(1, "");
        finish();
    }

    /**
     * 切换密码可见性
     */
    public final void togglePasswordVisibility() {
        // The eye icon's selected state decides the input type: selected means plain text,
        // unselected means masked.
        binding.ivEye.setSelected(!binding.ivEye.isSelected());
        // The cursor position is read before the input type changes and put back afterwards.
        int index = binding.etPassword.getSelectionEnd();
        if (binding.ivEye.isSelected()) {
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // setSelection throws if the index is outside the text, so a failure is caught and only
        // logged.
        try {
            binding.etPassword.setSelection(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Any event of type 1 closes this screen, whatever posted it.
        if (event.getType() == 1) { // 登录
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown thread sees the cleared flag and ends within a second.
        countingDown = false;
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.tv_sms_code_login) { // 验证码登录
            switchToSmsLogin();
        } else if (view.getId() == R.id.tv_password_login) { // 密码登录
            switchToPasswordLogin();
        } else if (view.getId() == R.id.tv_get_sms_code) { // 获取验证码
            requestSmsCode();
        } else if (view.getId() == R.id.tv_login) { // 登录
            // The single login button sends the request that matches the visible mode.
            if (passwordLoginMode) {
                loginByPassword();
            } else {
                loginBySmsCode();
            }
        } else if (view.getId() == R.id.tv_register) { // 注册
            goTo(RegisterActivity.class);
        } else if (view.getId() == R.id.tv_find_password) { // 找回密码
            goTo(ResetPasswordActivity.class);
        } else if (view.getId() == R.id.iv_back) { // 返回
            finish();
        } else if (view.getId() == R.id.iv_is_read_agreement) { // 同意协议
            // The flag and the icon's selected state change only here and always together, so they
            // stay in step.
            if (agreementChecked) {
                agreementChecked = false;
                binding.ivIsReadAgreement.setSelected(false);
            }
            else {
                agreementChecked = true;
                binding.ivIsReadAgreement.setSelected(true);
            }
        } else if (view.getId() == R.id.iv_eye) { // 密码可见性
            togglePasswordVisibility();
        }
    }

    /**
     * Handles messages on the looper it was created on. Message 1 carries the seconds left in
     * arg1, and message 2 asks for a reset.
     */
    public static class CountdownHandler extends Handler {
        public WeakReference<LoginActivity> activityRef;

        public CountdownHandler(LoginActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // If the activity has already been collected, the message is ignored.
            LoginActivity activity = activityRef.get();
            if (activity != null)
                switch (msg.what) {
                    case 1:
                        // A tick the thread sent before a reset is dropped, so it can't relabel the freed button.
                        if (!activity.countingDown) break;
                        // For example, the first tick shows 60秒 and the last shows 0秒, just before
                        // the reset puts the original label back.
                        int remaining = msg.arg1;
                        activity.binding.tvGetSmsCode.setText(String.format("%d秒", remaining));
                        if (remaining == 0) {
                            activity.resetCountdown();
                        }
                        break;
                    case 2:
                        // The thread sends this once it sees the flag cleared, and the reset here
                        // enables the button again.
                        activity.resetCountdown();
                        break;
                }
        }
    }
}
