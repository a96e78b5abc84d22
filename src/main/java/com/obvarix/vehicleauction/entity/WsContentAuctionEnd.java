/*
 * Plain data holder whose five fields are set and read one by one through matching getters and
 * setters, with no validation and no derived values. It carries a car id, a pam id, an offer price
 * as an int, an int status and a user id, and the code gives no meaning to the status numbers.
 */
package com.obvarix.vehicleauction.entity;

public class WsContentAuctionEnd {
    private String offerCarId;
    private String offerPamId;
    private int offerPrice;
    private int status;
    private String userId;

    public String getOfferCarId() {
        return this.offerCarId;
    }

    public String getOfferPamId() {
        return this.offerPamId;
    }

    public int getOfferPrice() {
        return this.offerPrice;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setOfferCarId(String offerCarId) {
        this.offerCarId = offerCarId;
    }

    public void setOfferPamId(String offerPamId) {
        this.offerPamId = offerPamId;
    }

    public void setOfferPrice(int offerPrice) {
        this.offerPrice = offerPrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
