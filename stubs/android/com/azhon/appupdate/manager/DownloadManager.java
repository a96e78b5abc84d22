// Stand-in for AppUpdate's com.azhon.appupdate.manager.DownloadManager (io.github.azhon:appupdate, not served
// by the registry): the Builder names the app calls; download() shows the update dialog and, on "升级",
// downloads apkUrl into getExternalCacheDir()/apkName with HttpClient.download, as the update check's stand-in
// does. No notification or install page.
package com.azhon.appupdate.manager;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import unnamed.HttpClient;

public class DownloadManager {
    private final Builder builder;

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    /**
     * This stub shows the dialog on every call, and apkVersionCode and smallIcon are stored but
     * never read; the library's download() offers the update only when apkVersionCode is above the
     * installed app's version code.
     */
    public void download() {
        Activity activity = builder.activity;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + builder.apkVersionName)
                .setMessage("新版本大小：" + builder.apkSize + "\n\n" + builder.apkDescription)
                .setCancelable(!builder.forcedUpgrade)
                .setPositiveButton("升级", (d, which) -> startDownload(activity));
        if (!builder.forcedUpgrade) {
            dialog.setNegativeButton("取消", null);
        }
        dialog.show();
    }

    private void startDownload(Activity activity) {
        HttpClient.download(activity, builder.apkUrl, new File(activity.getExternalCacheDir(), builder.apkName));
    }

    public static class Builder {
        private final Activity activity;
        private String apkUrl, apkName, apkVersionName, apkSize, apkDescription;
        private int smallIcon, apkVersionCode;
        private boolean forcedUpgrade;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder apkVersionCode(int apkVersionCode) {
            this.apkVersionCode = apkVersionCode;
            return this;
        }

        public Builder apkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public Builder apkSize(String apkSize) {
            this.apkSize = apkSize;
            return this;
        }

        public Builder apkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public Builder forcedUpgrade(boolean forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
