/*
 * Settings screen with an entry to the account screen and a logout button. Logout asks for
 * confirmation, then blanks the stored user info and token, posts an EventBus message of type 2
 * and closes. The screen also subscribes to that type, so a logout broadcast from any screen
 * closes it too.
 */
package com.obvarix.vehicleauction.activity;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivitySettingBinding;
import unnamed.EventMessage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    @Override
    public ActivitySettingBinding createViewBinding() {
        return ActivitySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        // Only type 2, the logout broadcast posted below, is acted on; other types are ignored.
        switch (msg.getType()) {
            case 2:
                finish();
                break;
        }
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.ll_account) {
            goTo(UserInfoActivity.class);
        } else if (view.getId() == R.id.tv_logout) {
            showLogoutConfirm();
        }
    }

    @Override
    public void onInitData() {
        binding.ivBack.setOnClickListener(this);
        binding.llAccount.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
    }

    @Override
    public void initViews() {
    }

    private void showLogoutConfirm() {
        new XPopup.Builder(this).asConfirm(
                "", "确定要登出账号?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Stored values are overwritten with empty strings rather than removed, so
                        // later reads find an empty value instead of a missing key.
                        SPUtils.getInstance().put("user_info","");
                        SPUtils.getInstance().put("token","");
                        // Posted before finish so other screens that subscribe to type 2, such as
                        // the account screen, close as well.
                        EventBus.getDefault().post(new EventMessage(2, ""));
                        finish();
                    }
                }, null).show();
    }
}
