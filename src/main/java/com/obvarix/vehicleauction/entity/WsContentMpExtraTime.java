/*
 * Carries a new bid end time for one car in one auction, together with a user id, all held as
 * strings with plain getters and setters.
 */
package com.obvarix.vehicleauction.entity;

public class WsContentMpExtraTime {

    private String offerCarId; // 车ID
    private String offerPamId; // 拍卖会Id
    /**
     * Kept as text and not parsed here, so it must be parsed before it is compared with Car's
     * carBidEndTime or any other time.
     */
    private String pamBidEndTime; // 拍卖时间结束
    private String userId; // 下订单人Id

    public String getOfferCarId() {
        return offerCarId;
    }

    public String getOfferPamId() {
        return offerPamId;
    }

    public String getPamBidEndTime() {
        return pamBidEndTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setOfferCarId(String offerCarId) {
        this.offerCarId = offerCarId;
    }

    public void setOfferPamId(String offerPamId) {
        this.offerPamId = offerPamId;
    }

    public void setPamBidEndTime(String pamBidEndTime) {
        this.pamBidEndTime = pamBidEndTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
