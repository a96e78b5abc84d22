/*
 * Shows the app name and installed version, and offers a link to an external filing page, an about
 * screen and a manual update check. Clicks from all four widgets go through onWidgetClick, and
 * initViews wires them up. The update check asks HttpManager for the latest AppVersion. When the
 * server's version code is higher than the installed one, it hands the download to
 * DownloadManager. Otherwise it shows a short toast saying the app is already up to date.
 */
package com.obvarix.vehicleauction.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.AppVersion;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;

import unnamed.ActivityAppVersionBinding;
import com.azhon.appupdate.manager.DownloadManager;

public class AppVersionActivity extends BaseActivity<ActivityAppVersionBinding> {
    @Override
    public void initViews() {
        binding.ivBack.setOnClickListener(this);
        binding.tvRecordationNumber.setOnClickListener(this);
        binding.llAboutUs.setOnClickListener(this);
        binding.llCheckVersion.setOnClickListener(this);
    }

    @Override
    public void onInitData() {
        binding.tvAppName.setText(getString(R.string.app_name));
        binding.tvVersionName.setText(AppUtils.getAppVersionName());
    }

    /**
     * Compares integer version codes, not version names. A server code of 12 against an installed
     * 11 starts a download, while equal codes only produce the toast.
     */
    public final void checkAppVersion() {
        HttpManager.getInstance().doCheckAppVersion(new OnHttpListener<AppVersion>() {

            @Override
            public void onSuccess(AppVersion appVersion) {
                if (appVersion.getVersionCode() > AppUtils.getAppVersionCode()) {
                    // The upgrade is not forced, so the user may decline it. The server's version
                    // name gets a "v" prefix, so "2.1" is shown as "v2.1".
                    new DownloadManager.Builder(getHostActivity())
                            .apkUrl(appVersion.getFullUpgradeUrl())
                            .apkName("update.apk")
                            .smallIcon(R.mipmap.ic_launcher)
                            .apkVersionCode(appVersion.getVersionCode())
                            .apkVersionName("v" + appVersion.getVersionName())
                            .apkSize("12.5MB")
                            .apkDescription(appVersion.getUpgradeInfo())
                            .forcedUpgrade(false)
                            .build()
                            .download();
                } else {
                    ToastUtils.showShort("已经是最新版本");
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public ActivityAppVersionBinding createViewBinding() {
        return ActivityAppVersionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onWidgetClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_recordation_number) {
            //跳转备案号
            Uri uri = Uri.parse("https://beian.miit.gov.cn/#/home");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else if (v.getId() == R.id.ll_about_us) {
            goTo(AboutUsActivity.class);
        } else if (v.getId() == R.id.ll_check_version) {
            checkAppVersion();
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.getRoot();
    }
}
