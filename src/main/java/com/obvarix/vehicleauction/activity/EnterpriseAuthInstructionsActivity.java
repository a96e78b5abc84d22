/*
 * Drives a three-step enterprise onboarding checklist: personal authentication, then enterprise
 * information, then the account-opening deposit. initViews picks the starting state from the
 * LoginUtils flags, and EventBus events 7 and 8 move it on later. The click handler reads the same
 * state to decide where each step leads. Each step's button text doubles as its state: 去完成 marks
 * the step that can be acted on now, 待完成 a locked step and 已完成 a finished one. The deposit button
 * opens the payment popup only while it reads 去完成, so any branch that sets that text also decides
 * whether the popup can open.
 */
package com.obvarix.vehicleauction.activity;

import android.view.View;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.UserInfo;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.widget.pop.MakeOpenAccountDepositBottomPopup;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityEnterpriseAuthInstructionsBinding;
import unnamed.EventMessage;
import unnamed.LoginUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import org.greenrobot.eventbus.Subscribe;

public class EnterpriseAuthInstructionsActivity extends BaseActivity<ActivityEnterpriseAuthInstructionsBinding> {
    @Override public ActivityEnterpriseAuthInstructionsBinding createViewBinding() {
        return ActivityEnterpriseAuthInstructionsBinding.inflate(getLayoutInflater());
    }
    /**
     * Builds a fresh popup on every call, and isDestroyOnDismiss(true) releases it on dismiss, so
     * instances are never reused. The corner radius is 10 dp converted to pixels for the device.
     */
    public final void showDepositPopup() {
        MakeOpenAccountDepositBottomPopup makeOpenAccountDepositBottomPopup=new
                MakeOpenAccountDepositBottomPopup(getHostActivity());
        new XPopup.Builder(getHostActivity())
                .isDestroyOnDismiss(true)
                .borderRadius(XPopupUtils.dp2px(getHostActivity(), 10.0F))
                .dismissOnTouchOutside(true)
                .asCustom(makeOpenAccountDepositBottomPopup)
                .show();
    }
    /**
     * Runs on the main thread because it restyles views. Types other than 7 and 8 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Type 8 sets the same state initViews shows when both authentications are done: personal
        // and enterprise finished, deposit open to act on.
        if(event.getType()==8){
            // depositDoneView is hidden in every state this class sets, this one included.
            binding.depositDoneView.setVisibility(View.GONE);
            binding.tvDepositLabel.setTextColor(resolveColor(
                    R.color.app_text_color));
            binding.tvRechargeDeposit.setTextColor(resolveColor(R.color.app_theme_color));
            binding.tvRechargeDeposit.setText("去完成");
            binding.tvRechargeDeposit.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));

            binding.enterpriseAuthDoneView.setVisibility(View.VISIBLE);
            binding.tvEnterpriseInfoLabel.setTextColor(resolveColor(
                    R.color.app_text_color));
            binding.tvEnterpriseInfoAuth.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            binding.tvEnterpriseInfoAuth.setText("已完成");
            binding.tvEnterpriseInfoAuth.setBackgroundColor(resolveColor(
                    R.color.white));

            binding.personalAuthDoneView.setVisibility(View.VISIBLE);
            binding.tvToPersonalAuth.setText("已完成");
            binding.tvToPersonalAuth.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            binding.tvToPersonalAuth.setBackgroundColor(resolveColor(
                    R.color.white));
        }else if(event.getType()==7){
            binding.depositDoneView.setVisibility(View.GONE);
            binding.tvRechargeDeposit.setText("待完成");
            binding.tvRechargeDeposit.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            binding.tvRechargeDeposit.setBackgroundColor(resolveColor(
                    R.color.white));

            binding.enterpriseAuthDoneView.setVisibility(View.GONE);
            binding.tvEnterpriseInfoLabel.setTextColor(resolveColor(
                    R.color.app_text_color));
            binding.tvEnterpriseInfoAuth.setTextColor(resolveColor(
                    R.color.app_theme_color));
            binding.tvEnterpriseInfoAuth.setText("去完成");
            binding.tvEnterpriseInfoAuth.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));

            binding.personalAuthDoneView.setVisibility(View.VISIBLE);
            binding.tvToPersonalAuth.setText("已完成");
            binding.tvToPersonalAuth.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            binding.tvToPersonalAuth.setBackgroundColor(resolveColor(
                    R.color.white));
        }
    }
    /**
     * Returns true so the base class's EventBus switch is on. The onMessageEvent subscriber relies
     * on it.
     */
    @Override public boolean isEventBusEnabled() {
        return true;
    }
    @Override public void onWidgetClick(View v) {
        if(v.getId()==R.id.tv_to_personal_auth){
            // A finished personal step opens the personal info screen with hide set to true, so
            // its enterprise button is not offered. Otherwise the personal authentication form
            // opens.
            if(LoginUtils.isPersonalAuthenticated()){
                AuthInfoActivity.start(getHostActivity(), true);
            }else {
                goTo(PersonalAuthActivity.class);
            }
        }else if(v.getId()==R.id.tv_enterprise_info_auth){
            // In the same way, a finished enterprise step shows the stored details, and otherwise
            // the certification form opens.
            if(LoginUtils.isEnterpriseAuthenticated()){
                goTo(EnterpriseAuthInfoActivity.class);
            }else {
                goTo(EnterpriseCertificationActivity.class);
            }
        }else if(v.getId()==R.id.tv_recharge_deposit){
            // The button text is the only gate: 待完成 and 已完成 do nothing. So the popup opens only in
            // the both-authenticated state or after event 8.
            String strDeposit= binding.tvRechargeDeposit.getText().toString();
            if("去完成".equals(strDeposit)){
                showDepositPopup();
            }
        }else if(v.getId()==R.id.tv_stop_enterprise_auth){
            // Posts auth type 1 with no callback and closes at once. AuthInfoActivity posts type 2
            // before moving into enterprise certification.
            HttpManager.getInstance().doPostAuthType(1);
            finish();
        }else if(v.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override public View getRootViewForInsets() {
        return binding.titleBar;
    }

    /**
     * Registers all five clickable views, and onWidgetClick tells them apart by id.
     */
    @Override public void onInitData() {
        binding.tvToPersonalAuth.setOnClickListener(this);
        binding.tvRechargeDeposit.setOnClickListener(this);
        binding.tvStopEnterpriseAuth.setOnClickListener(this);
        binding.tvEnterpriseInfoAuth.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);

    }

    @Override public void initViews() {
        UserInfo userInfo=LoginUtils.getUserInfo();
        // With no stored user, the method returns before any styling. The layout's default labels
        // then stand, and they also decide whether the deposit button reacts.
        if(userInfo==null){
            return;
        }
        // Not personally authenticated: only the personal step can be acted on. The enterprise and
        // deposit steps are greyed out and read 待完成.
        if(!LoginUtils.isPersonalAuthenticated()){
            binding.tvToPersonalAuth.setText("去完成");
            binding.tvToPersonalAuth.setTextColor(resolveColor(
                    R.color.app_theme_color));
            binding.tvToPersonalAuth.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));

            binding.personalAuthDoneView.setVisibility(View.GONE);

            binding.enterpriseAuthDoneView.setVisibility(View.GONE);
            binding.tvEnterpriseInfoLabel.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            binding.tvEnterpriseInfoAuth.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            binding.tvEnterpriseInfoAuth.setText("待完成");
            binding.tvEnterpriseInfoAuth.setBackgroundColor(resolveColor(
                    R.color.white));

            binding.depositDoneView.setVisibility(View.GONE);
            binding.tvDepositLabel.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            binding.tvRechargeDeposit.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            binding.tvRechargeDeposit.setText("待完成");
            binding.tvRechargeDeposit.setBackgroundColor(resolveColor(
                    R.color.white));
        }else {
            binding.personalAuthDoneView.setVisibility(View.VISIBLE);
            binding.tvToPersonalAuth.setText("已完成");
            binding.tvToPersonalAuth.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            binding.tvToPersonalAuth.setBackgroundColor(resolveColor(
                    R.color.white));

            // Personal step done but enterprise not: the enterprise step becomes actionable and
            // the deposit step stays locked.
            if(!LoginUtils.isEnterpriseAuthenticated()) {
                binding.enterpriseAuthDoneView.setVisibility(View.GONE);
                binding.tvEnterpriseInfoLabel.setTextColor(resolveColor(
                        R.color.app_text_color));
                binding.tvEnterpriseInfoAuth.setTextColor(resolveColor(
                        R.color.app_theme_color));
                binding.tvEnterpriseInfoAuth.setText("去完成");
                binding.tvEnterpriseInfoAuth.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));

                binding.depositDoneView.setVisibility(View.GONE);
                binding.tvDepositLabel.setTextColor(resolveColor(
                        R.color.app_lesser_text_color));
                binding.tvRechargeDeposit.setTextColor(resolveColor(
                        R.color.app_lesser_text_color));
                binding.tvRechargeDeposit.setText("待完成");
                binding.tvRechargeDeposit.setBackgroundColor(
                        resolveColor(R.color.white));
            } else {
                binding.depositDoneView.setVisibility(View.GONE);
                binding.tvDepositLabel.setTextColor(resolveColor(
                        R.color.app_text_color));
                binding.tvRechargeDeposit.setTextColor(resolveColor(
                        R.color.app_theme_color));
                binding.tvRechargeDeposit.setText("去完成");
                binding.tvRechargeDeposit.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));

                binding.enterpriseAuthDoneView.setVisibility(View.VISIBLE);
                binding.tvEnterpriseInfoLabel.setTextColor(resolveColor(
                        R.color.app_text_color));
                binding.tvEnterpriseInfoAuth.setTextColor(resolveColor(
                        R.color.app_lesser_text_color));
                binding.tvEnterpriseInfoAuth.setText("已完成");
                binding.tvEnterpriseInfoAuth.setBackgroundColor(resolveColor(
                        R.color.white));
            }
        }
    }
}
