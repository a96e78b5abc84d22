/*
 * Holds update information for the app: version code and name, upgrade text, download URLs and
 * whether the update is mandatory. Values are set and read through plain accessors with no checks.
 */
package com.obvarix.vehicleauction.entity;

/**
 * app版本
 */

public class AppVersion {
    /**
     * 完整升级包下载地址
     */
    private String fullUpgradeUrl;
    /**
     * 是否强制升级
     */
    private Boolean isMandatory;
    /**
     * 升级信息
     */
    private String upgradeInfo;
    /**
     * 升级包下载地址
     */
    private String upgradeUrl;
    /**
     * Primitive, so 0 when never set.
     */
    private int versionCode;
    private String versionName;

    public String getFullUpgradeUrl() {
        return fullUpgradeUrl;
    }

    /**
     * Returns the boxed value, which is null when never set; unboxing it in a condition would then
     * throw NullPointerException.
     */
    public Boolean getMandatory() {
        return isMandatory;
    }

    public String getUpgradeInfo() {
        return upgradeInfo;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setFullUpgradeUrl(String fullUpgradeUrl) {
        this.fullUpgradeUrl = fullUpgradeUrl;
    }

    public void setMandatory(Boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setUpgradeInfo(String upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
