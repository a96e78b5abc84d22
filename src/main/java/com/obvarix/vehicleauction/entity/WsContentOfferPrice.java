/*
 * Carries the newest highest offer for one car in one auction, with the ids as strings and the
 * price as an int. It has plain getters and setters and applies no checks, so even a price lower
 * than an earlier one is stored as given.
 */
package com.obvarix.vehicleauction.entity;

public class WsContentOfferPrice {

    private String offerCarId; // 车Id
    private String offerPamId; // 拍卖Id
    private int offerPrice; // 车辆最新最高出价

    public String getOfferCarId() {
        return offerCarId;
    }

    public String getOfferPamId() {
        return offerPamId;
    }

    public int getOfferPrice() {
        return offerPrice;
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
}
