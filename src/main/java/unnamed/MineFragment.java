/*
 * Shows the user's profile, authentication state and deposit amounts, and routes taps on its
 * entries to other screens. Cached user info is shown at once, then refreshed from the server on
 * resume and on some event-bus messages. Successful fetches are saved and redrawn through
 * updateUserView. Deposit amounts are fetched separately by loadDeposit, and only when logged in.
 * Taps go through onViewClick, which checks login and authentication state before choosing a
 * screen, or opens a dialog to pick the authentication type.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obvarix.vehicleauction.AppContext;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.AboutUsActivity;
import com.obvarix.vehicleauction.activity.AuthInfoActivity;
import com.obvarix.vehicleauction.activity.DepositActivity;
import com.obvarix.vehicleauction.activity.EnterpriseAuthInfoActivity;
import com.obvarix.vehicleauction.activity.EnterpriseAuthInstructionsActivity;
import com.obvarix.vehicleauction.activity.LoginActivity;
import com.obvarix.vehicleauction.activity.OrderActivity;
import com.obvarix.vehicleauction.activity.PersonalAuthInstructionsActivity;
import com.obvarix.vehicleauction.activity.RuleActivity;
import com.obvarix.vehicleauction.activity.SettingActivity;
import com.obvarix.vehicleauction.entity.Deposit;
import com.obvarix.vehicleauction.entity.UserInfo;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 我的
 */
public class MineFragment extends BaseBindingFragment<FragmentMineBinding> {

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        // The arguments bundle is empty, and nothing here reads from it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListeners() {
        // The fragment is the click listener for each of these views; onViewClick branches on
        // their ids.
        binding.ivSetting.setOnClickListener(this);
        binding.vHead.setOnClickListener(this);
        binding.flToRealNameAuth.setOnClickListener(this);
        binding.llAboutUs.setOnClickListener(this);
        binding.llMyOrder.setOnClickListener(this);
        binding.llAuctionRules.setOnClickListener(this);
        binding.llContactCustomerService.setOnClickListener(this);
        binding.clDeposit.setOnClickListener(this);
    }

    private void callCustomerService() {
        new XPopup.Builder(getHostActivity()).asConfirm("",
                "是否要拨打客服电话13000000000?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:13000000000"));
                        startActivity(intent);
                    }
                }, null).show();
    }

    @Override
    public void initData() {
        // Cached user info fills the views first, before any network result arrives.
        updateUserView(LoginUtils.getUserInfo());

        loadDeposit();

        // The service phone text is fixed here, not fetched.
        binding.tvServicePhone.setText("13000000000");
    }

    public final void loadUserInfo() {
        HttpManager.getInstance().doGetUserInfo(new OnHttpListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                handleUserInfo(result);
            }

            // Errors are ignored, so the views keep whatever they showed before.
            @Override
            public void onError(int code, String msg) {

            }

            private void handleUserInfo(UserInfo result) {
                // The result is saved as JSON under the user_info key before the views are
                // redrawn.
                SPUtils.getInstance().put("user_info", GsonUtils.toJson(result));
                updateUserView(result);
            }
        });
    }

    @Override
    public FragmentMineBinding inflateBinding(LayoutInflater inflater, ViewGroup group) {
        // Inflates with the fragment's own inflater and no parent; the given inflater and group
        // are not used.
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    public final void updateUserView(UserInfo userInfo) {
        // A logged-in state with a null user falls through to the logged-out display.
        if (LoginUtils.isLoggedIn() && userInfo != null) {
            binding.tvLoginTip.setVisibility(View.INVISIBLE);
            binding.tvAuthStatus.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                // An empty avatar uses the default drawable directly. Otherwise the full avatar
                // URL is loaded, with the same default drawable passed along.
                binding.ivHead.setImageDrawable(ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.img_default_head));
            } else {
                ImageLoader.loadAvatar(getHostActivity(),
                        userInfo.getFullAvatar(), binding.ivHead, R.drawable.img_default_head);
            }

            // Status below 2 keeps the auth banner visible and shows a masked user name. Statuses
            // 0 and 1 differ only in the banner texts.
            if (userInfo.getStatus() < 2) {
                binding.tvAuthStatus.setText("未认证");

                binding.flToRealNameAuth.setVisibility(View.VISIBLE);
                binding.tvUserName.setText(LoginUtils.maskUserName(userInfo.getUserName()));

                if (userInfo.getStatus() == 0) {
                    binding.tvAuthTip.setText("完成实名认证立即拍车");
                    binding.tvAuthAction.setText("立即认证");
                } else {
                    binding.tvAuthTip.setText("认证进行中");
                    binding.tvAuthAction.setText("继续认证");
                }
            } else {
                // Only 2 gets the enterprise label; any other value, not just 1, shows the
                // personal one.
                if (userInfo.getIsEnterprise() == 2) {
                    binding.tvAuthStatus.setText("企业认证");
                } else {
                    binding.tvAuthStatus.setText("个人认证");
                }

                binding.flToRealNameAuth.setVisibility(View.GONE);
                binding.tvUserName.setText(userInfo.getNickName());
            }
        } else {
            binding.tvUserName.setText("登录/注册");
            // Deposit texts are reset only here; the logged-in branch leaves them to loadDeposit.
            binding.tvAvailableDeposit.setText("0");
            binding.tvLockedDeposit.setText("0");
            binding.tvLoginTip.setVisibility(View.VISIBLE);
            binding.tvAuthStatus.setVisibility(View.GONE);

            binding.flToRealNameAuth.setVisibility(View.VISIBLE);
            binding.ivHead.setImageDrawable(ContextCompat.getDrawable(getHostActivity(), R.drawable.img_default_head));
        }
    }

    @Override
    public boolean registerEventBus() {
        return true;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Only logs. The visible data comes from initData and onResumeRefresh.
     */
    @Override
    public void onLazyInit() {
        LogUtils.i("lazyInit - MineFragment显示");
    }

    @Override
    public void onResumeRefresh() {
        // loadDeposit checks login itself, so only the user info call needs the guard here.
        loadDeposit();

        if (LoginUtils.isLoggedIn()) {
            loadUserInfo();
        }
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.v_head) {
            if (LoginUtils.isLoggedIn()) {
                UserInfo user = LoginUtils.getUserInfo();
                // A logged-in user with no cached info gets no navigation.
                if (user != null) {
                    // Status 2 goes straight to an info screen chosen by account type. Otherwise
                    // an existing personal or enterprise flag picks an info or instructions
                    // screen, and isEnterprise values other than 1 and 2 do nothing.
                    if (user.getStatus() == 2) {
                        if (user.getIsEnterprise() == 2) {
                            goTo(EnterpriseAuthInfoActivity.class);
                        } else {
                            goTo(AuthInfoActivity.class);
                        }
                    } else {
                        if (LoginUtils.isPersonalAuthenticated() || LoginUtils.isEnterpriseAuthenticated()) {
                            if (user.getIsEnterprise() == 1) {
                                if (LoginUtils.isPersonalAuthenticated()) {
                                    goTo(AuthInfoActivity.class);
                                } else {
                                    goTo(PersonalAuthInstructionsActivity.class);
                                }
                            } else if (user.getIsEnterprise() == 2) {
                                if (LoginUtils.isEnterpriseAuthenticated()) {
                                    goTo(EnterpriseAuthInfoActivity.class);
                                } else {
                                    goTo(EnterpriseAuthInstructionsActivity.class);
                                }
                            }
                        } else {
                            // With neither flag set, the user first picks a type in a dialog.
                            showAuthTypeDialog();
                        }
                    }
                }
            } else {
                goTo(LoginActivity.class);
            }
        } else if (v.getId() == R.id.ll_my_order) {
            // Orders and settings need login; the remaining entries open without it.
            if (LoginUtils.isLoggedIn()) {
                goTo(OrderActivity.class);
            } else {
                goTo(LoginActivity.class);
            }
        } else if (v.getId() == R.id.fl_to_real_name_auth) {
            if (LoginUtils.isLoggedIn()) {
                UserInfo user = LoginUtils.getUserInfo();
                if (user != null) {
                    // Unlike the header tap, this entry always leads to an instructions screen,
                    // never an info screen.
                    if (LoginUtils.isPersonalAuthenticated() || LoginUtils.isEnterpriseAuthenticated()) {
                        if (user.getIsEnterprise() == 1) {
                            goTo(PersonalAuthInstructionsActivity.class);
                        } else if (user.getIsEnterprise() == 2) {
                            goTo(EnterpriseAuthInstructionsActivity.class);
                        }
                    } else {
                        showAuthTypeDialog();
                    }
                }
            } else {
                goTo(LoginActivity.class);
            }
        } else if (v.getId() == R.id.iv_setting) {
            if (LoginUtils.isLoggedIn()) {
                goTo(SettingActivity.class);
            } else {
                goTo(LoginActivity.class);
            }
        } else if (v.getId() == R.id.ll_contact_customer_service) {
            callCustomerService();
        } else if (v.getId() == R.id.ll_about_us) {
            goTo(AboutUsActivity.class);
        } else if (v.getId() == R.id.ll_auction_rules) {
            goTo(RuleActivity.class);
        } else if (v.getId() == R.id.cl_deposit) {
            goTo(DepositActivity.class);
        }
    }

    private void loadDeposit() {
        if (LoginUtils.isLoggedIn()) {
            HttpManager.getInstance().doGetDeposit(new OnHttpListener<Deposit>() {
                @Override
                public void onSuccess(Deposit result) {
                    handleDeposit(result);
                }

                @Override
                public void onError(int code, String msg) {

                }

                private void handleDeposit(Deposit result) {
                    if (result != null) {
                        // Available deposit is the transfer deposit minus the locked part, so 5000
                        // and 1200 give 3800 before formatAmount.
                        binding.tvAvailableDeposit.setText(AuctionUtils.formatAmount(result.getPmaTransferDeposit() - result.getPmaLockDeposit()));
                        binding.tvLockedDeposit.setText(AuctionUtils.formatAmount(result.getPmaLockDeposit()));
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Types 3, 7 and 8 refetch user info, and type 1 redraws from the cache and reloads
        // deposits. Type 2 forces the logged-out display even while still logged in. Other types
        // are ignored.
        switch (event.getType()) {
            case 1:
                updateUserView(LoginUtils.getUserInfo());
                loadDeposit();
                break;
            case 2:
                updateUserView(null);
                break;
            case 3:
            case 7:
            case 8:
                loadUserInfo();
                break;
        }
    }

    public final void showAuthTypeDialog() {
        new XPopup.Builder(getHostActivity())
                .isDestroyOnDismiss(true).asCenterList("",
                        new String[]{"个人认证", "企业认证"}, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String object) {
                                // position + 1 sends 1 for the first entry and 2 for the second,
                                // the same values getIsEnterprise is compared with above.
                                // Navigation does not wait for this request.
                                HttpManager.getInstance().doPostAuthType(position + 1);
                                if (position == 0) {
                                    goTo(PersonalAuthInstructionsActivity.class);
                                } else {
                                    goTo(EnterpriseAuthInstructionsActivity.class);
                                }
                            }

                        }).show();
    }
}
