/*
 * Holds one service agreement record: its id, name and text, plus creator and updater fields,
 * exposed through plain getters and setters that do no checking or conversion.
 */
package com.obvarix.vehicleauction.entity;

public class Agreement {


    private String createBy;
    /**
     * An int, while updateById is a String, so the two ids cannot be compared or copied into each
     * other directly.
     */
    private int createById;
    /**
     * Times are kept as raw strings; nothing here parses them.
     */
    private String createTime;
    /**
     * 服务协议内容
     */
    private String paAgreement;
    /**
     * Being an int, the id is 0 when never set.
     */
    private int paId;
    /**
     * 协议名称
     */
    private String paName;
    private String remark;
    private String updateBy;
    private String updateById;
    private String updateTime;

    public String getCreateBy() {
        return createBy;
    }

    public int getCreateById() {
        return createById;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the agreement text exactly as stored, with no formatting applied.
     */
    public String getPaAgreement() {
        return paAgreement;
    }

    public int getPaId() {
        return paId;
    }

    public String getPaName() {
        return paName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateById() {
        return updateById;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateById(int createById) {
        this.createById = createById;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPaAgreement(String paAgreement) {
        this.paAgreement = paAgreement;
    }

    public void setPaId(int paId) {
        this.paId = paId;
    }

    public void setPaName(String paName) {
        this.paName = paName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateById(String updateById) {
        this.updateById = updateById;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
