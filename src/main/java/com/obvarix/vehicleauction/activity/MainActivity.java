/*
 * Hosts two main tabs, auction and mine, as fragments in one frame, and keeps a live socket
 * connection for logged-in users. On the very first start initViews shows a privacy popup:
 * refusing closes the activity, and agreeing stores the choice and builds the main view. On later
 * starts the main view is built at once. A tab switch shows the target fragment, caps the previous
 * one at STARTED and tracks the index under a lock. Socket messages 10001 and 10003 are parsed and
 * re-posted on EventBus as types 4 and 6, and bus events 1 and 2 register and unregister the
 * socket. Back asks for confirmation and then closes every activity.
 */
package com.obvarix.vehicleauction.activity;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.AppVersion;
import com.obvarix.vehicleauction.entity.WsContentMpExtraTime;
import com.obvarix.vehicleauction.entity.WsContentOfferPrice;
import com.obvarix.vehicleauction.utils.net.ReturnData;
import com.obvarix.vehicleauction.utils.net.socket.WSReturnData;
import com.obvarix.vehicleauction.utils.net.socket.WebSocketManager;
import com.obvarix.vehicleauction.widget.pop.PrivacyPolicyPopup;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityMainBinding;
import unnamed.BaseBindingFragment;
import unnamed.CustomDialog;
import unnamed.DialogCreator;
import unnamed.EventMessage;
import unnamed.HttpClient;
import unnamed.HttpMethod;
import unnamed.LoginUtils;
import unnamed.MineFragment;
import unnamed.RequestTask;
import unnamed.ResponseParser;
import unnamed.UpdateInfo;
import unnamed.UrlConfig;
import android.util.ArrayMap;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvarix.vehicleauction.fragment.AuctionFragment;
import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements WebSocketManager.Callback {
    /**
     * Guards selectTab so the index check, the fragment change and the index update happen as one
     * step.
     */
    public final Object lock = new Object(); // 锁对象
    /**
     * Keys are the tab indexes 0 and 1, filled by bindTabViews.
     */
    public Map<Integer, View> tabViews = new ArrayMap<>(); // 存储Tab视图的容器
    /**
     * Uses the same keys as tabViews and is filled by addFragments, so both maps stay empty until
     * the main view is built.
     */
    public Map<Integer, BaseBindingFragment> tabFragments = new ArrayMap<>(); // 存储Tab和Fragment的映射
    /**
     * -1 means no tab yet, and addFragments sets it to 0. A lookup with -1 finds nothing, so
     * updateTabSelection and showFragment skip the previous-tab step.
     */
    public int currentTabIndex = -1; // 当前选中的Tab索引
    /**
     * Kept in a field because its own response parser uses it to set the dismiss action for a
     * mandatory update.
     */
    public RequestTask updateCall;

    @Override
    public ActivityMainBinding createViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public View getRootViewForInsets() {
        return binding.rootLayout;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        // The stored flag defaults to true, so the popup is skipped only once false has been
        // saved.
        if (SPUtils.getInstance().getBoolean("isFirstStartApp", true)) {
            // 初始化隐私政策弹窗
            PrivacyPolicyPopup popup = new PrivacyPolicyPopup(getHostActivity());
            popup.setOnPrivacyPolicyClickListener(new PrivacyPolicyPopup.OnPrivacyPolicyClickListener() {
                @Override
                public void onRefuse() {
                    finish();
                }

                @Override
                public void onAgree() {
                    SPUtils.getInstance().put("isFirstStartApp", false);
                    initMainView();
                }
            });

            // Neither back nor an outside tap can dismiss the popup, so the user has to choose one
            // of its two buttons.
            new XPopup.Builder(getHostActivity())
                    .isDestroyOnDismiss(true)
                    .borderRadius(XPopupUtils.dp2px(getHostActivity(), 10))
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(popup)
                    .show();
        } else {
            initMainView();
        }
    }

    /**
     * 添加主界面Fragment
     */
    public final void addFragments() {
        BaseBindingFragment tradeFragment = AuctionFragment.newInstance();
        BaseBindingFragment userCenterFragment = MineFragment.newInstance();
        // 存储映射关系
        tabFragments.put(0, tradeFragment);
        tabFragments.put(1, userCenterFragment);

        // 构建FragmentTransaction
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tab fragments restored after a recreation are replaced by the new pair, so they don't overlap.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // Only BaseBindingFragment instances are removed, and any other fragment in the
            // manager stays.
            if (restored instanceof BaseBindingFragment) transaction.remove(restored);
        }
        transaction.add(R.id.fl_main_content_frame, tradeFragment, tradeFragment.getFragmentTag());
        transaction.add(R.id.fl_main_content_frame, userCenterFragment, userCenterFragment.getFragmentTag());
        // 设置默认显示的Fragment
        transaction.show(tradeFragment);
        transaction.setMaxLifecycle(tradeFragment, Lifecycle.State.RESUMED);
        // 隐藏其他Fragment
        transaction.hide(userCenterFragment);
        // Capping the hidden tab at STARTED lets only the visible tab reach RESUMED.
        transaction.setMaxLifecycle(userCenterFragment, Lifecycle.State.STARTED);
        // 提交事务
        transaction.commit();

        // Set directly instead of through selectTab, because the transaction above already shows
        // tab 0.
        currentTabIndex = 0;
    }

    /**
     * 将Tab和View绑定
     */
    public final void bindTabViews() {
        tabViews.put(0, binding.llMainTabAuction);
        tabViews.put(1, binding.llMainTabMine);
    }


    /**
     * 注册WebSocket
     */
    public final void registerWebSocket() {
        // Logged-out users get no connection, and a later login event calls this method again.
        if (LoginUtils.isLoggedIn()) {
            WebSocketManager.getInstance().register(this);
        }
    }

    /**
     * Called by the auction tab when it refreshes: a logged-in user's live connection is registered
     * again, which does nothing while it is still registered.
     */
    public void onAuctionRefresh() {
        registerWebSocket();
    }

    public void selectTab(int index) {
        // A repeated tap on the current tab does nothing. If the switch throws, the exception is
        // swallowed and currentTabIndex keeps its old value.
        synchronized (lock) {
            // 首先验证当前Tab索引是否和参数相等
            if (currentTabIndex != index) {
                try {
                    // 更新Tab选中状态
                    updateTabSelection(index);
                    // 更新对应Fragment的显示状态
                    showFragment(index);
                    // 更新当前Tab索引值
                    currentTabIndex = index;
                } catch (Exception ignored) {

                }
            }
        }
    }

    public void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseBindingFragment fragment = tabFragments.get(index);
        // Read before selectTab updates currentTabIndex, so this is still the tab being left.
        BaseBindingFragment currentFragment = tabFragments.get(currentTabIndex);
        if (fragment != null) {
            transaction.show(fragment);
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        }
        if (currentFragment != null) {
            // The previous fragment is hidden only if the manager still holds it under its tag.
            if (fragmentManager.findFragmentByTag(currentFragment.getFragmentTag()) != null) {
                transaction.hide(currentFragment);
                transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
            }
        }
        transaction.commit();
    }

    /**
     * 初始化主界面
     */
    public final void initMainView() {
        // 初始化Fragment
        addFragments();

        // 绑定Tab和视图
        bindTabViews();

        // 设置Tab按钮点击事件
        binding.llMainTabAuction.setOnClickListener(MainActivity.this);
        // Fragments and tab maps are built before the tab clicks are wired, so a tap finds both
        // maps filled.
        binding.llMainTabMine.setOnClickListener(MainActivity.this);

        // 设置默认选中第一个Tab
        binding.llMainTabAuction.setSelected(true);
        // This highlight matches the currentTabIndex of 0 set in addFragments.
        binding.llMainTabMine.setSelected(false);

        // 注册WebSocket
        registerWebSocket();

        // 检查App更新
        checkAppVersion();
    }

    /**
     * 更新Tab选中状态
     * @param index 选中的Tab索引
     */
    public final void updateTabSelection(int index) {
        // 取消选中之前的Tab
        View preTab = tabViews.get(currentTabIndex);
        if (preTab != null) {
            preTab.setSelected(false);
        }
        // 选中当前Tab
        View currentTab = tabViews.get(index);
        if (currentTab != null) {
            currentTab.setSelected(true);
        }
    }

    /**
     * 取消WebSocket注册
     */
    public final void unregisterWebSocket() {
        // Registration is checked first, so unregister is skipped for a callback that was never
        // added, as happens when logged out.
        if (WebSocketManager.getInstance().isRegister(this)) {
            WebSocketManager.getInstance().unregister(this);
        }
    }

    /**
     * 检查App更新
     */
    public final void checkAppVersion() {
        updateCall = HttpClient.getInstance().newRequest()
                .url(UrlConfig.APP_VERSION_URL)
                .method(HttpMethod.GET)
                .responseParser(new ResponseParser() {
                    @Override
                    public UpdateInfo parse(RequestTask request, String rawResponse) {
                        LogUtils.i("获取App版本", "Response:" + rawResponse);
                        // An empty body, a code other than 200 or missing data all fall through to
                        // return null.
                        if (!TextUtils.isEmpty(rawResponse)) {
                            ReturnData<AppVersion> returnData = GsonUtils.fromJson(rawResponse, new TypeToken<ReturnData<AppVersion>>() {}.getType());
                            if (returnData.code == 200 && returnData.data != null) {
                                AppVersion appVersion = returnData.data;

                                // 强制更新时设置退出应用的操作
                                if (appVersion.getMandatory()) {
                                    // Dismissing the update dialog then closes every activity.
                                    updateCall.setOnDismissAction(ActivityUtils::finishAllActivities);
                                }

                                // For example, a server version code of 12 against an installed 11
                                // builds the dialog info, while 11 or lower returns null.
                                if (appVersion.getVersionCode() > AppUtils.getAppVersionCode()) {
                                    UpdateInfo updateInfo = UpdateInfo.create();
                                    updateInfo.setTitle("车拍通V" + appVersion.getVersionName() + "发布");
                                    updateInfo.setUrl(appVersion.getFullUpgradeUrl());
                                    updateInfo.setMessage(appVersion.getUpgradeInfo());
                                    return updateInfo;
                                }
                            }
                        }
                        return null;
                    }
                    @Override
                    public void onFailure(String msg) {

                    }
                });
        // The check runs without a loading indicator.
        updateCall.setShowLoading(false);
        updateCall.setCancelable(true);
        updateCall.setCanceledOnTouchOutside(false);
        updateCall.setDialogCreator(getDialogFactory());
        updateCall.addListener(this);
    }

    public final DialogCreator getDialogFactory() {
        // The creator passes its context and update info straight to createUpdateDialog.
        return (context, updateInfo) -> createUpdateDialog(context, updateInfo);
    }

    public static Dialog createUpdateDialog(Context context, UpdateInfo updateInfo) {
        Dialog dialog = new CustomDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
        TextView tvMessage = dialog.findViewById(R.id.tv_msg);
        // The message is the only field of updateInfo written into the layout.
        tvMessage.setText(updateInfo.getMessage());
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_main_tab_auction) { // 竞拍
            // The tab views are also selected here, not only in updateTabSelection, so the
            // highlight is set even when selectTab returns early for the current tab.
            binding.llMainTabAuction.setSelected(true);
            binding.llMainTabMine.setSelected(false);
            selectTab(0);
        } else if (view.getId() == R.id.ll_main_tab_mine) { // 我的
            binding.llMainTabAuction.setSelected(false);
            binding.llMainTabMine.setSelected(true);
            selectTab(1);
        }
    }

    //region addWebSocketCallback

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onConnectFailure() {

    }

    @Override
    public void onReconnectSuccess() {

    }

    @Override
    public void onWebSocketResponse(WSReturnData wsReturnData) {
        LogUtils.i("onWebSocketResponse", "----response:" + GsonUtils.toJson(wsReturnData));
        // Message ids are compared as strings. Each known id has its content parsed into its own
        // type and posted on EventBus, and any other id is only logged.
        if ("10001".equals(wsReturnData.getMessageId())) {
            WsContentOfferPrice wsContentOfferPrice = GsonUtils.fromJson(wsReturnData.getContent(), WsContentOfferPrice.class);
            EventBus.getDefault().post(new EventMessage(4, wsContentOfferPrice));
        } else if ("10003".equals(wsReturnData.getMessageId())) {
            WsContentMpExtraTime wsContentMpExtraTime = GsonUtils.fromJson(wsReturnData.getContent(), WsContentMpExtraTime.class);
            EventBus.getDefault().post(new EventMessage(6, wsContentMpExtraTime));
        }
    }

    //endregion

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the socket manager from calling back into this destroyed
        // activity.
        unregisterWebSocket();
    }

    /**
     * 监听返回键
     * @param keyCode 按下的按键
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true consumes the back key, so back alone never closes the activity and only
        // the confirm button does.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            new XPopup.Builder(this)
                    .asConfirm("提示", "确定要退出应用吗?", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // Closes every activity in the app, not only this one.
                                    ActivityUtils.finishAllActivities();
                                }
                            }
                            , null)
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //region onMessageEvent

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Type 1 follows a login and type 2 drops the connection. registerWebSocket still checks
        // the login state itself.
        if (event.getType() == 1) { // 登录
            registerWebSocket();
        } else if (event.getType() == 2) {
            unregisterWebSocket();
        }
    }

    //endregion
}
