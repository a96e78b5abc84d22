/*
 * Shows a rules menu whose three entries each open AgreementActivity with a type code: 1 for the
 * service agreement, 2 for privacy and 3 for auction rules; the back icon closes the screen.
 */
package com.obvarix.vehicleauction.activity;

import android.view.View;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;

import unnamed.ActivityRuleBinding;

/**
 * 规则
 */

public class RuleActivity extends BaseActivity<ActivityRuleBinding> {

    @Override
    public ActivityRuleBinding createViewBinding() {
        return ActivityRuleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_service_agreement) {
            AgreementActivity.start(getHostActivity(), 1);
        } else if (view.getId() == R.id.tv_privacy_agreement) {
            AgreementActivity.start(getHostActivity(), 2);
        } else if (view.getId() == R.id.tv_auction_rule) {
            AgreementActivity.start(getHostActivity(), 3);
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.layout;
    }

    @Override
    public void initViews() {

        // Here the listeners are set in initViews instead of onInitData, as the other screens do;
        // onWidgetClick dispatches all four by view id.
        binding.ivBack.setOnClickListener(this);
        binding.tvAuctionRule.setOnClickListener(this);
        binding.tvPrivacyAgreement.setOnClickListener(this);
        binding.tvServiceAgreement.setOnClickListener(this);
    }
}
