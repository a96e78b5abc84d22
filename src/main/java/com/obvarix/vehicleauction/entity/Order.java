/*
 * Describes one auction order: its price, margin and service charge, the auction session it
 * belongs to (id and name), status, mode and type codes, a price record, and creation and update
 * audit fields. The nested OrderCar type describes a car style, picture URL and count, and a list
 * of these is held in orderCarList. Everything is plain getters and setters, with no validation
 * and no derived values.
 */
package com.obvarix.vehicleauction.entity;

import java.util.List;

public class Order {

    private String createBy; // string 创建人
    private String createById; // string 创建人id
    private String createTime; // string 创建时间
    /**
     * Car and session ids are ints here, whereas Car keeps carId and carAuctionMartId as strings,
     * so matching an Order to a Car needs a conversion.
     */
    private int offerCarId;  // int 车id
    private int offerId; // int id
    private int offerMargin; // int 保证金
    private int offerPamId; // int 拍卖会Id
    private String offerPamName; // string 拍卖会名称
    private int offerPrice; // int 订单价格
    /**
     * Kept as one opaque string; nothing here splits or parses it into individual offers.
     */
    private String offerPriceRecord; // string 报价记录
    /**
     * Null on a fresh instance. setOrderCarList stores the caller's list reference and
     * getOrderCarList returns that same reference, so a caller that changes the list changes this
     * Order's contents too.
     */
    private List<OrderCar> orderCarList; // 车集合
    private int offerServiceCharge; // int 服务费
    /**
     * Status, mode and type are raw int codes; no constants or range checks here say which values
     * are allowed.
     */
    private int offerStatus; // int 拍卖状态
    private int pamMode; // int 拍卖模式
    private int pamWey; // int 拍卖类型
    private String remark; // string 备注
    private String updateBy; // string 更新人
    private String updateById; // string 更新人id
    private String updateTime; // string 更新时间


    public String getCreateBy() {
        return createBy;
    }

    public String getCreateById() {
        return createById;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getOfferCarId() {
        return offerCarId;
    }

    public int getOfferId() {
        return offerId;
    }

    public int getOfferMargin() {
        return offerMargin;
    }

    public int getOfferPamId() {
        return offerPamId;
    }

    public String getOfferPamName() {
        return offerPamName;
    }

    public int getOfferPrice() {
        return offerPrice;
    }

    public String getOfferPriceRecord() {
        return offerPriceRecord;
    }

    public int getOfferServiceCharge() {
        return offerServiceCharge;
    }

    public int getOfferStatus() {
        return offerStatus;
    }

    public List<OrderCar> getOrderCarList() {
        return orderCarList;
    }

    public int getPamMode() {
        return pamMode;
    }

    public int getPamWey() {
        return pamWey;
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

    public void setCreateById(String createById) {
        this.createById = createById;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOfferCarId(int offerCarId) {
        this.offerCarId = offerCarId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public void setOfferMargin(int offerMargin) {
        this.offerMargin = offerMargin;
    }

    public void setOfferPamId(int offerPamId) {
        this.offerPamId = offerPamId;
    }

    public void setOfferPamName(String offerPamName) {
        this.offerPamName = offerPamName;
    }

    public void setOfferPrice(int offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setOfferPriceRecord(String offerPriceRecord) {
        this.offerPriceRecord = offerPriceRecord;
    }

    public void setOfferServiceCharge(int offerServiceCharge) {
        this.offerServiceCharge = offerServiceCharge;
    }

    public void setOfferStatus(int offerStatus) {
        this.offerStatus = offerStatus;
    }

    public void setOrderCarList(List<OrderCar> orderCarList) {
        this.orderCarList = orderCarList;
    }

    public void setPamMode(int pamMode) {
        this.pamMode = pamMode;
    }

    public void setPamWey(int pamWey) {
        this.pamWey = pamWey;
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

    /**
     * Static nested type, so it can be created without an enclosing Order. Each instance pairs one
     * car style and picture URL with a count.
     */
    public static class OrderCar {

        private String carStyle; // string 款型
        private String fullCarPictureUrl; // string 完整的车图片
        /**
         * No lower bound is enforced, so 0 or negative counts pass through unchanged.
         */
        private int number; // int 数量

        public String getCarStyle() {
            return carStyle;
        }

        public String getFullCarPictureUrl() {
            return fullCarPictureUrl;
        }

        public int getNumber() {
            return number;
        }

        public void setCarStyle(String carStyle) {
            this.carStyle = carStyle;
        }

        public void setFullCarPictureUrl(String fullCarPictureUrl) {
            this.fullCarPictureUrl = fullCarPictureUrl;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

}
