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

/**
 * Checklist of three steps: personal auth, enterprise info auth, and the opening-account deposit.
 * Each row shows "已完成" (done), "去完成" (actionable) or "待完成" (locked). Text, text colour and
 * background change together for each state.
 */
public class EnterpriseAuthInstructionsActivity extends BaseActivity<ActivityEnterpriseAuthInstructionsBinding> {
    @Override public ActivityEnterpriseAuthInstructionsBinding createViewBinding() {
        return ActivityEnterpriseAuthInstructionsBinding.inflate(getLayoutInflater());
    }
    /**
     * Shows the opening-account deposit popup in a dialog that can be cancelled or closed by
     * touching outside it.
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
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Event 8 marks the personal and enterprise steps done and makes the deposit step
        // actionable. Event 7 marks only the personal step done, makes the enterprise step
        // actionable and locks the deposit step. These mirror the two authenticated branches of
        // initViews, so a change in one place must be made in the other.
        if(event.getType()==8){
            ((ActivityEnterpriseAuthInstructionsBinding)binding).depositDoneView.setVisibility(View.GONE);
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvDepositLabel.setTextColor(resolveColor(
                    R.color.app_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setTextColor(resolveColor(R.color.app_theme_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setText("去完成");
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));

            ((ActivityEnterpriseAuthInstructionsBinding)binding).enterpriseAuthDoneView.setVisibility(View.VISIBLE);
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoLabel.setTextColor(resolveColor(
                    R.color.app_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setText("已完成");
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setBackgroundColor(resolveColor(
                    R.color.white));

            ((ActivityEnterpriseAuthInstructionsBinding)binding).personalAuthDoneView.setVisibility(View.VISIBLE);
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setText("已完成");
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setBackgroundColor(resolveColor(
                    R.color.white));
        }else if(event.getType()==7){
            ((ActivityEnterpriseAuthInstructionsBinding)binding).depositDoneView.setVisibility(View.GONE);
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setText("待完成");
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setBackgroundColor(resolveColor(
                    R.color.white));

            ((ActivityEnterpriseAuthInstructionsBinding)binding).enterpriseAuthDoneView.setVisibility(View.GONE);
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoLabel.setTextColor(resolveColor(
                    R.color.app_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setTextColor(resolveColor(
                    R.color.app_theme_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setText("去完成");
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));

            ((ActivityEnterpriseAuthInstructionsBinding)binding).personalAuthDoneView.setVisibility(View.VISIBLE);
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setText("已完成");
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setBackgroundColor(resolveColor(
                    R.color.white));
        }
    }
    /**
     * Opts into the event subscription, so events 7 and 8 restyle the rows without reloading the
     * screen.
     */
    @Override public boolean isEventBusEnabled() {
        return true;
    }
    @Override public void onWidgetClick(View v) {
        if(v.getId()==R.id.tv_to_personal_auth){
            // If already authenticated, opens the read-only personal info with its enterprise
            // entry hidden. Otherwise opens the personal auth form.
            if(LoginUtils.isPersonalAuthenticated()){
                AuthInfoActivity.start(getHostActivity(), true);
            }else {
                goTo(PersonalAuthActivity.class);
            }
        }else if(v.getId()==R.id.tv_enterprise_info_auth){
            // If already certified, opens the read-only enterprise details. Otherwise opens the
            // certification form.
            if(LoginUtils.isEnterpriseAuthenticated()){
                goTo(EnterpriseAuthInfoActivity.class);
            }else {
                goTo(EnterpriseCertificationActivity.class);
            }
        }else if(v.getId()==R.id.tv_recharge_deposit){
            // Only the "去完成" state opens the popup. The check reads the displayed text, so this
            // string must stay identical to the one set in initViews and onMessageEvent.
            String strDeposit= ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.getText().toString();
            if("去完成".equals(strDeposit)){
                showDepositPopup();
            }
        }else if(v.getId()==R.id.tv_stop_enterprise_auth){
            // Sends auth type 1 and leaves. AuthInfoActivity sends type 2 when it enters
            // enterprise certification.
            HttpManager.getInstance().doPostAuthType(1);
            finish();
        }else if(v.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override public View getRootViewForInsets() {
        return ((ActivityEnterpriseAuthInstructionsBinding)binding).titleBar;
    }

    /**
     * The back button and the three step rows, plus the stop button, all route through
     * onWidgetClick.
     */
    @Override public void onInitData() {
        ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setOnClickListener(this);
        ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setOnClickListener(this);
        ((ActivityEnterpriseAuthInstructionsBinding)binding).tvStopEnterpriseAuth.setOnClickListener(this);
        ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setOnClickListener(this);
        ((ActivityEnterpriseAuthInstructionsBinding)binding).ivBack.setOnClickListener(this);

    }

    @Override public void initViews() {
        UserInfo userInfo=LoginUtils.getUserInfo();
        // Without stored user info, the rows keep their layout state.
        if(userInfo==null){
            return;
        }
        // Not personally authenticated: the personal row is actionable and the enterprise and
        // deposit rows are locked. Done and locked rows use a plain white background colour, while
        // the actionable row uses the stroked theme drawable.
        if(!LoginUtils.isPersonalAuthenticated()){
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setText("去完成");
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setTextColor(resolveColor(
                    R.color.app_theme_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));

            ((ActivityEnterpriseAuthInstructionsBinding)binding).personalAuthDoneView.setVisibility(View.GONE);

            ((ActivityEnterpriseAuthInstructionsBinding)binding).enterpriseAuthDoneView.setVisibility(View.GONE);
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoLabel.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setText("待完成");
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setBackgroundColor(resolveColor(
                    R.color.white));

            ((ActivityEnterpriseAuthInstructionsBinding)binding).depositDoneView.setVisibility(View.GONE);
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvDepositLabel.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setText("待完成");
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setBackgroundColor(resolveColor(
                    R.color.white));
        }else {
            ((ActivityEnterpriseAuthInstructionsBinding)binding).personalAuthDoneView.setVisibility(View.VISIBLE);
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setText("已完成");
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setTextColor(resolveColor(
                    R.color.app_lesser_text_color));
            ((ActivityEnterpriseAuthInstructionsBinding)binding).tvToPersonalAuth.setBackgroundColor(resolveColor(
                    R.color.white));

            // Personal auth is done but enterprise auth is not: the enterprise row is actionable
            // and the deposit row is locked. In the else branch, enterprise is done and the
            // deposit row becomes actionable.
            if(!LoginUtils.isEnterpriseAuthenticated()) {
                ((ActivityEnterpriseAuthInstructionsBinding)binding).enterpriseAuthDoneView.setVisibility(View.GONE);
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoLabel.setTextColor(resolveColor(
                        R.color.app_text_color));
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setTextColor(resolveColor(
                        R.color.app_theme_color));
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setText("去完成");
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));

                ((ActivityEnterpriseAuthInstructionsBinding)binding).depositDoneView.setVisibility(View.GONE);
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvDepositLabel.setTextColor(resolveColor(
                        R.color.app_lesser_text_color));
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setTextColor(resolveColor(
                        R.color.app_lesser_text_color));
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setText("待完成");
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setBackgroundColor(
                        resolveColor(R.color.white));
            } else {
                ((ActivityEnterpriseAuthInstructionsBinding)binding).depositDoneView.setVisibility(View.GONE);
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvDepositLabel.setTextColor(resolveColor(
                        R.color.app_text_color));
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setTextColor(resolveColor(
                        R.color.app_theme_color));
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setText("去完成");
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvRechargeDeposit.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));

                ((ActivityEnterpriseAuthInstructionsBinding)binding).enterpriseAuthDoneView.setVisibility(View.VISIBLE);
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoLabel.setTextColor(resolveColor(
                        R.color.app_text_color));
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setTextColor(resolveColor(
                        R.color.app_lesser_text_color));
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setText("已完成");
                ((ActivityEnterpriseAuthInstructionsBinding)binding).tvEnterpriseInfoAuth.setBackgroundColor(resolveColor(
                        R.color.white));
            }
        }
    }
}
