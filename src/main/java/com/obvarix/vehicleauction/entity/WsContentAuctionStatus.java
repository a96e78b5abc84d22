/*
 * Carries a status value for one car in one auction as three ints, with plain getters and setters.
 * Its ids are ints, while WsContentOfferPrice holds the same ids as strings.
 */
package com.obvarix.vehicleauction.entity;

public class WsContentAuctionStatus {

    private int offerCarId; // 车Id
    private int offerPamId; // 拍卖Id
    private int status; // 拍卖状态

    public int getOfferCarId() {
        return offerCarId;
    }

    public int getOfferPamId() {
        return offerPamId;
    }

    public int getStatus() {
        return status;
    }

    public void setOfferCarId(int offerCarId) {
        this.offerCarId = offerCarId;
    }

    public void setOfferPamId(int offerPamId) {
        this.offerPamId = offerPamId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
