/*
 * Lets the user delete their account after a confirmation dialog, then logs them out. Confirming
 * calls deleteAccount, and only a successful delete leads on to logout. Logout clears the stored
 * user info and token, posts event 2 and closes the screen. A delete error only shows the server
 * message and keeps the user here.
 */
package com.obvarix.vehicleauction.activity;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;

import unnamed.ActivityDeleteAccountBinding;
import unnamed.EventMessage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import org.greenrobot.eventbus.EventBus;

public class DeleteAccountActivity extends BaseActivity<ActivityDeleteAccountBinding> {
    @Override public ActivityDeleteAccountBinding createViewBinding() {
        return ActivityDeleteAccountBinding.inflate(getLayoutInflater());
    }

    @Override public void onWidgetClick(View v) {
        if(v.getId()==R.id.iv_back){
            finish();
        }else if(v.getId()==R.id.tv_cancel){
            finish();
        }else if(v.getId()==R.id.tv_go_on){
            // The dialog's cancel listener is null, so backing out only dismisses it and sends no
            // request.
            new XPopup.Builder(this).asConfirm("提示","确定要注销该账户吗?",
                    new OnConfirmListener(){
                        @Override public void onConfirm() {
                            deleteAccount();
                        }
                    },null).show();
        }
    }

    @Override public View getRootViewForInsets() {
        return binding.titleBar;
    }

    /**
     * Click listeners are set here, not in onInitData as on the other screens.
     */
    @Override public void initViews() {
        binding.ivBack.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvGoOn.setOnClickListener(this);
    }

    public final void deleteAccount() {
        HttpManager.getInstance().doDeleteAccount(new OnHttpListener(){
            // Any successful response moves on to logout, whatever Boolean it carries.
            public void handleSuccess(Boolean data) {
                logout();
            }

            // onSuccess expects a Boolean payload. Any other type fails the cast before logout
            // runs.
            @Override public void onSuccess(Object data) {
                handleSuccess((Boolean)data);
            }

            // On failure the account stays as it was and the screen stays open.
            @Override public void onError(int code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Called only after a successful delete. Both of its outcomes end in the same local cleanup.
     */
    public final void logout() {
        HttpManager.getInstance().doLogout(new OnHttpListener(){
            public void handleSuccess(Boolean data) {
                //清空用户信息
                SPUtils.getInstance().put("user_info", "");
                SPUtils.getInstance().put("token", "");
                // Stored user info and token are cleared whether or not the server logout succeeds,
                // as the account is already deleted. Event 2 is posted after they are blanked, so
                // listeners see the cleared state.
                EventBus.getDefault().post(new EventMessage(2, ""));
                // finish is the last step, taken after the event has been posted.
                finish();
            }

            @Override public void onSuccess(Object data) {
                handleSuccess((Boolean)data);
            }

            @Override public void onError(int code, String message) {
                ToastUtils.showShort(message);
                // Sends the error into the success path, so the local session is cleared even when
                // the server logout fails.
                handleSuccess(false);
            }
        });
    }
}
