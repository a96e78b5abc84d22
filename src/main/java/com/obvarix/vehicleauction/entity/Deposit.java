/*
 * Plain data holder for one user's deposit record: three integer amounts (auction, locked and
 * transferable), an id for the record and for its user, a remark, and creation and update audit
 * text. It has only getters and setters with no checks, so nothing here keeps the amounts
 * consistent with one another.
 */
package com.obvarix.vehicleauction.entity;

public class Deposit {

    private String createBy; // string 创建人
    /**
     * Audit times are plain strings and are never parsed here.
     */
    private String createTime; // string 创建时间
    /**
     * Each amount is an independent int; none is derived from another. A new instance holds 0 in
     * each, and negative values are not rejected.
     */
    private int pmaAuctionDeposit; // int 拍卖保证金
    private int pmaId; // int id
    private int pmaLockDeposit; // int 冻结保证金
    private int pmaTransferDeposit; // int 企业可过户在当金额
    /**
     * An int here, while UserInfo keeps userId as a string, so matching the two needs a
     * conversion.
     */
    private int pmaUserId; // int 用户id
    private String remark; // string 备注
    private String updateBy; // string 更新人
    private String updateTime; // string 更新时间

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPmaAuctionDeposit() {
        return pmaAuctionDeposit;
    }

    public int getPmaId() {
        return pmaId;
    }

    public int getPmaLockDeposit() {
        return pmaLockDeposit;
    }

    public int getPmaTransferDeposit() {
        return pmaTransferDeposit;
    }

    public int getPmaUserId() {
        return pmaUserId;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPmaAuctionDeposit(int pmaAuctionDeposit) {
        this.pmaAuctionDeposit = pmaAuctionDeposit;
    }

    public void setPmaId(int pmaId) {
        this.pmaId = pmaId;
    }

    public void setPmaLockDeposit(int pmaLockDeposit) {
        this.pmaLockDeposit = pmaLockDeposit;
    }

    public void setPmaTransferDeposit(int pmaTransferDeposit) {
        this.pmaTransferDeposit = pmaTransferDeposit;
    }

    public void setPmaUserId(int pmaUserId) {
        this.pmaUserId = pmaUserId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
