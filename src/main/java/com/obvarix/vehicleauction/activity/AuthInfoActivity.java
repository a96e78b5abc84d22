/*
 * Shows the signed-in user's personal identity details. These are both ID card images, the name,
 * and the masked phone and ID numbers, all read through LoginUtils. A hide flag from start()
 * decides whether the button that moves on to enterprise certification is offered. The screen also
 * listens on EventBus and closes itself on event types 3 and 7.
 */
package com.obvarix.vehicleauction.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.UserInfo;
import com.obvarix.vehicleauction.utils.net.HttpManager;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityAuthInfoBinding;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import unnamed.LoginUtils;
import org.greenrobot.eventbus.Subscribe;

public class AuthInfoActivity extends BaseActivity<ActivityAuthInfoBinding> {
    /**
     * Passing hide as true removes the enterprise certification button.
     * EnterpriseAuthInstructionsActivity passes true when the personal step is already finished.
     */
    public static void start(Context context, boolean hide) {
        Intent intent=new Intent(context, AuthInfoActivity.class);
        intent.putExtra("hide", hide);
        context.startActivity(intent);
    }

    @Override public ActivityAuthInfoBinding createViewBinding() {
        return ActivityAuthInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * Runs on the main thread. Types 3 and 7 both close the screen, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        int type=event.getType();
        if(type==3){
            finish();
        }else if(type==7){
            finish();
        }
    }

    @Override public void onWidgetClick(View v) {
        if(v.getId()==R.id.iv_back){
            finish();
        }else if(v.getId()==R.id.tv_enterprise_certification){
            // Posts auth type 2 with no callback, so the result is not checked before the next
            // screen opens. EnterpriseAuthInstructionsActivity posts type 1 from its stop button.
            HttpManager.getInstance().doPostAuthType(2);
            goTo(EnterpriseCertificationActivity.class);
        }
    }

    @Override public View getRootViewForInsets() {
        return binding.titleBar;
    }

    @Override public void onInitData() {
        binding.ivBack.setOnClickListener(this);
        binding.tvEnterpriseCertification.setOnClickListener(this);
    }

    @Override public void initViews() {
        // Defaults to false, so the button shows unless the caller asks to hide it.
        boolean hide=getIntent().getBooleanExtra("hide", false);
        binding.tvEnterpriseCertification.setVisibility(hide?View.GONE:View.VISIBLE);
        UserInfo userInfo=LoginUtils.getUserInfo();
        // With no stored user, every view keeps its layout default.
        if(userInfo!=null){
            ImageLoader.load(this, userInfo.getFullFrontIdCardImage(), binding.ivFrontIdCard);
            ImageLoader.load(this, userInfo.getFullBackIdCardImage(), binding.ivBackIdCard);

            binding.tvName.setText(userInfo.getNickName());
            binding.tvPhone.setText(LoginUtils.maskPhoneNumber(
                    userInfo.getPhoneNumber()));
            binding.tvIdCardNumber.setText(LoginUtils.maskIdCardNumber(
                    userInfo.getIdCardNumber()));
        }
    }
    /**
     * Returns true so the base class's EventBus switch is on. The onMessageEvent subscriber relies
     * on it.
     */
    @Override public boolean isEventBusEnabled() {
        return true;
    }
}
