/*
 * Shows, read-only, the stored user's enterprise certification data. This covers the enterprise
 * card image, an applicant line, and the enterprise and corporation fields, all taken from
 * LoginUtils.getUserInfo. Nothing is requested from the network.
 */
package com.obvarix.vehicleauction.activity;

import android.view.View;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.UserInfo;

import unnamed.ActivityEnterpriseAuthInfoBinding;
import unnamed.ImageLoader;
import unnamed.LoginUtils;

public class EnterpriseAuthInfoActivity extends BaseActivity<ActivityEnterpriseAuthInfoBinding> {
    @Override public ActivityEnterpriseAuthInfoBinding createViewBinding() {
        return ActivityEnterpriseAuthInfoBinding.inflate(getLayoutInflater());
    }

    @Override public void onWidgetClick(View v) {
        if(v.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override public View getRootViewForInsets() {
        return binding.titleBar;
    }

    @Override public void onInitData() {
        binding.ivBack.setOnClickListener(this);
    }

    @Override public void initViews() {
        UserInfo userInfo=LoginUtils.getUserInfo();
        // With no stored user, the screen keeps its layout defaults.
        if(userInfo!=null){
            ImageLoader.load(this, userInfo.getFullEnterpriseCardImage(),
                    binding.ivEnterpriseCard);
            // Joins the nickname and ID number into one line. String.format writes a null value as
            // the text null.
            binding.tvApplicant.setText(
                    String.format("%s(身份证号：%s)", userInfo.getNickName(),
                            userInfo.getIdCardNumber()));
            binding.tvEnterpriseName.setText(userInfo.getEnterpriseName());
            binding.tvEnterpriseRegisterNo.setText(
                    userInfo.getEnterpriseRegisterNo());
            binding.tvCorporationName.setText(userInfo.getCorporationName());
            binding.tvCorporationIdCard.setText(userInfo.getCorporationIdCard());
        }
    }
}
