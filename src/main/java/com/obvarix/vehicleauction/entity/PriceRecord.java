/*
 * Plain data holder for one price offer: who made it (createBy and createById), when (createTime,
 * kept as a string rather than a parsed date) and the offered amount as an int. Each getter and
 * setter reads or writes its single field with no checks.
 */
package com.obvarix.vehicleauction.entity;

public class PriceRecord {
    private String createBy;
    private String createById;
    private String createTime;
    private int offerPrice;

    public String getCreateBy() {
        return this.createBy;
    }

    public String getCreateById() {
        return this.createById;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getOfferPrice() {
        return this.offerPrice;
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

    public void setOfferPrice(int offerPrice) {
        this.offerPrice = offerPrice;
    }
}
