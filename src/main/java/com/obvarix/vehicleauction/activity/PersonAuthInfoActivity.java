/*
 * Displays the signed-in user's personal authentication details: nickname, masked phone and id
 * card numbers, and both id card images. onInitData reads them once from LoginUtils.getUserInfo.
 * The hide flag given to start removes the entry to enterprise certification. Choosing that entry
 * opens the enterprise process screen and closes this one. The screen also receives EventMessage
 * on the main thread and closes itself when certain event types arrive.
 */
package com.obvarix.vehicleauction.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.UserInfo;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityPersonAuthInfoBinding;
import unnamed.EventMessage;
import unnamed.LoginUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ImageLoader;

public class PersonAuthInfoActivity extends BaseActivity<ActivityPersonAuthInfoBinding> {
    public static final String EXTRA_HIDE = "hide";

    public static void start(Context context, boolean hide) {
        Intent intent = new Intent(context, PersonAuthInfoActivity.class);
        intent.putExtra(EXTRA_HIDE, hide);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        binding.ivBack.setOnClickListener(this);
        binding.tvEnterpriseCertification.setOnClickListener(this);
    }

    @Override
    public void onInitData() {
        boolean hide = getIntent().getBooleanExtra(EXTRA_HIDE, false);
        // The entry is visible when the extra is absent. GONE also frees the entry's layout space.
        binding.tvEnterpriseCertification.setVisibility(hide ? View.GONE : View.VISIBLE);
        UserInfo userInfo = LoginUtils.getUserInfo();
        // With no stored user, the views keep the content they were inflated with.
        if (userInfo != null) {
            ImageLoader.load(this, userInfo.getFullFrontIdCardImage(), binding.ivIdCardFront);
            ImageLoader.load(this, userInfo.getFullBackIdCardImage(), binding.ivIdCardBack);
            binding.tvNickName.setText(userInfo.getNickName());
            // Phone and id numbers are shown only after passing through the LoginUtils
            // formatters, never raw.
            binding.tvPhoneNumber.setText(LoginUtils.maskPhoneNumber(userInfo.getPhoneNumber()));
            binding.tvIdCardNumber.setText(LoginUtils.maskIdCardNumber(userInfo.getIdCardNumber()));
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public ActivityPersonAuthInfoBinding createViewBinding() {
        return ActivityPersonAuthInfoBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        int messageCode = eventMessage.getType();
        // Event types 3 and 7 close the screen; every other type is ignored.
        if (messageCode == 3 || messageCode == 7) {
            finish();
        }
    }

    @Override
    public void onWidgetClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_enterprise_certification) {
            goTo(EnterpriseAuthProcessActivity.class);
            // Because finish follows goTo, going back from the enterprise process screen does not
            // return to this screen.
            finish();
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.getRoot();
    }
}
