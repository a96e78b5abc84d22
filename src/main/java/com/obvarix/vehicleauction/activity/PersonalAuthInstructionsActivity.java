/*
 * Shows two steps, ID verification and the auction deposit, and lets the user act on whichever
 * step is open. initViews fetches the deposit, and updateDepositStatus styles both step buttons
 * from the login state and the deposit amount. When the ID upload posts event 7, onMessageEvent
 * switches the screen to the verified state without fetching again. The deposit button's label
 * also serves as its state: onWidgetClick opens the deposit popup only while the label reads the
 * actionable text.
 */
package com.obvarix.vehicleauction.activity;

import android.view.View;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.Deposit;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.widget.pop.MakeOpenAccountDepositBottomPopup;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityPersonalAuthInstructionsBinding;
import unnamed.EventMessage;
import unnamed.LoginUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import org.greenrobot.eventbus.Subscribe;

public class PersonalAuthInstructionsActivity extends BaseActivity<ActivityPersonalAuthInstructionsBinding> {
    /**
     * Builds a new bottom popup on each call. The popup is destroyed on dismiss, so no instance is
     * reused, and a touch outside closes it. The 10 dp corner radius is converted to pixels for
     * the current screen.
     */
    private void openDepositPopup() {
        MakeOpenAccountDepositBottomPopup popup = new MakeOpenAccountDepositBottomPopup(getHostActivity());
        new XPopup.Builder(getHostActivity())
                .dismissOnTouchOutside(true)
                .borderRadius(XPopupUtils.dp2px(getHostActivity(), 10))
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    @Override
    public ActivityPersonalAuthInstructionsBinding createViewBinding() {
        return ActivityPersonalAuthInstructionsBinding.inflate(getLayoutInflater());
    }

    /**
     * Does nothing when no user info is stored. A verified user sees the ID step finished, and the
     * deposit amount decides the deposit step. An unverified user sees the ID step actionable and
     * the deposit step greyed with a waiting label, which the click handler ignores.
     */
    public final void updateDepositStatus(Deposit deposit) {
        if (null != LoginUtils.getUserInfo()) {
            if (LoginUtils.isPersonalAuthenticated()) {
                binding.authPendingView.setVisibility(View.GONE);
                // Only a deposit of exactly 2000 counts as done; any other amount, including a
                // larger one, leaves the step actionable.
                if (deposit.getPmaAuctionDeposit() == 2000) {
                    binding.tvDepositTitle.setTextColor(resolveColor(R.color.app_text_color));
                    binding.tvRechargeDeposit.setTextColor(resolveColor(R.color.app_lesser_text_color));
                    binding.tvRechargeDeposit.setText("已完成");
                    binding.tvRechargeDeposit.setBackgroundColor(resolveColor(R.color.white));
                    binding.depositDoneView.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDepositTitle.setTextColor(resolveColor(R.color.app_text_color));
                    binding.tvRechargeDeposit.setTextColor(resolveColor(R.color.app_theme_color));
                    binding.tvRechargeDeposit.setText("去完成");
                    binding.tvRechargeDeposit.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));
                    binding.depositDoneView.setVisibility(View.GONE);
                }
                binding.authDoneView.setVisibility(View.VISIBLE);
                binding.tvToPersonalAuth.setText("已完成");
                binding.tvToPersonalAuth.setTextColor(resolveColor(R.color.app_lesser_text_color));
                binding.tvToPersonalAuth.setBackgroundColor(resolveColor(R.color.white));
            } else {
                binding.depositDoneView.setVisibility(View.GONE);
                binding.tvToPersonalAuth.setText("去完成");
                binding.tvToPersonalAuth.setTextColor(resolveColor(R.color.app_theme_color));
                binding.tvToPersonalAuth.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));
                binding.authDoneView.setVisibility(View.GONE);
                binding.authPendingView.setVisibility(View.GONE);
                binding.tvDepositTitle.setTextColor(resolveColor(R.color.app_lesser_text_color));
                binding.tvRechargeDeposit.setTextColor(resolveColor(R.color.app_lesser_text_color));
                binding.tvRechargeDeposit.setText("待完成");
                binding.tvRechargeDeposit.setBackgroundColor(resolveColor(R.color.white));
            }
        }
    }

    // Event 7 is posted once the ID card upload has succeeded.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // Applies the same styling as updateDepositStatus uses for a verified user with an
        // unfinished deposit, so the deposit button works right away. ThreadMode.MAIN delivers the
        // event on the main thread for these view changes.
        if (message.getType() == 7) {
            binding.tvDepositTitle.setTextColor(resolveColor(R.color.app_text_color));
            binding.tvRechargeDeposit.setTextColor(resolveColor(R.color.app_theme_color));
            binding.tvRechargeDeposit.setText("去完成");
            binding.tvRechargeDeposit.setBackground(resolveDrawable(R.drawable.shape_bg_stroke_theme_corner_5));
            binding.authPendingView.setVisibility(View.GONE);
            binding.authDoneView.setVisibility(View.VISIBLE);
            binding.tvToPersonalAuth.setText("已完成");
            binding.tvToPersonalAuth.setTextColor(resolveColor(R.color.app_lesser_text_color));
            binding.tvToPersonalAuth.setBackgroundColor(resolveColor(R.color.white));
        }
    }

    @Override
    public void onWidgetClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_to_personal_auth) {
            // A verified user opens AuthInfoActivity with true; everyone else goes to
            // PersonalAuthActivity to upload the card.
            if (LoginUtils.isPersonalAuthenticated()) {
                AuthInfoActivity.start(getHostActivity(), true);
            } else {
                goTo(PersonalAuthActivity.class);
            }
        } else if (viewId == R.id.tv_recharge_deposit) {
            String s = binding.tvRechargeDeposit.getText().toString();
            // The label is compared with the text set for the actionable state, so a tap does
            // nothing while the finished or waiting label is shown.
            if ("去完成".equals(s)) {
                openDepositPopup();
            }
        } else if (viewId == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.titleBar;
    }

    @Override
    public void onInitData() {
        binding.tvToPersonalAuth.setOnClickListener(this);
        binding.tvRechargeDeposit.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // Errors are ignored, so on failure the step views keep their layout defaults.
        HttpManager.getInstance().doGetDeposit(new OnHttpListener<Deposit>() {
            @Override
            public void onSuccess(Deposit result) {
                handleDeposit(result);
            }

            public void handleDeposit(Deposit deposit) {
                updateDepositStatus(deposit);
            }

            @Override
            public void onError(int faultCode, String faultMsg) {

            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
