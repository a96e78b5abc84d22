/*
 * Holds one auction session, with its prices, counts, mode values, times, agreement text, picture
 * URLs and car list, and carries it across an Intent or Bundle through Parcelable. writeToParcel
 * writes every field except loading in one fixed order. The Parcel constructor, used by CREATOR,
 * and readFromParcel read them back in that same order, so adding, removing or reordering a field
 * means changing all three together. The car list is written as a typed list and rebuilt with
 * Car.CREATOR, while loading comes back false after a round trip.
 */
package com.obvarix.vehicleauction.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 竞拍场次
 * <p>
 * Implements Parcelable so a session, together with its car list, can be put into an Intent or
 * Bundle.
 */
public class AuctionSession implements Parcelable {

    /**
     * Audit fields are plain strings and come first in the parcel.
     */
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String remark;
    /**
     * 竞拍场次ID
     */
    private String pamId;
    /**
     * 竞拍代号
     */
    private String pamCode;
    /**
     * 竞拍场次名称
     */
    private String pamName;
    /**
     * 起拍价
     */
    private int pamAuctionPrice;
    /**
     * 保留价
     */
    private int pamReservePrice;
    private int pamBuyMargin;
    /**
     * 报价封顶
     */
    private int pamOfferTopPrice;
    private int pamOwnOfferPrice;
    /**
     * 车源数量
     */
    private int pamCarCount;
    private int pamMode;
    /**
     * 竞拍方式
     */
    private int pamWey;
    /**
     * 是否一口价
     */
    private int pamIsDirectDeal;
    /**
     * 预展时间
     */
    private String pamPreviewTime;
    /**
     * 竞拍开始时间
     */
    private String pamBidStartTime;
    /**
     * 竞拍结束时间
     */
    private String pamBidEndTime;
    /**
     * 竞拍场次状态
     */
    private int pamStatus;
    /**
     * 新增car_id
     */
    private String insertPcCarIds;
    /**
     * 删除car_id
     */
    private String deletePcCarIds;
    /**
     * 服务协议内容
     */
    private String pamAgreement;

    /**
     * 竞拍场次拍卖会图片URL
     */
    private List<String> auctionMartPictureUrls;

    /**
     * 竞拍场次车辆列表
     */
    private List<Car> pcCarList;

    /**
     * Written and read last, after the variable-length car list.
     */
    private int pamServiceCharge;


    /**
     * Mirrors writeToParcel field by field; a change in order would put later values into the
     * wrong fields, for example pamReservePrice into pamAuctionPrice.
     */
    public AuctionSession(Parcel in) {
        this.createBy = in.readString();
        this.createTime = in.readString();
        this.updateBy = in.readString();
        this.updateTime = in.readString();
        this.remark = in.readString();
        this.pamId = in.readString();
        this.pamCode = in.readString();
        this.pamName = in.readString();
        // Nine ints in a row, from pamAuctionPrice to pamIsDirectDeal, then three time strings,
        // then pamStatus.
        this.pamAuctionPrice = in.readInt();
        this.pamReservePrice = in.readInt();
        this.pamBuyMargin = in.readInt();
        this.pamOfferTopPrice = in.readInt();
        this.pamOwnOfferPrice = in.readInt();
        this.pamCarCount = in.readInt();
        this.pamMode = in.readInt();
        this.pamWey = in.readInt();
        this.pamIsDirectDeal = in.readInt();
        this.pamPreviewTime = in.readString();
        this.pamBidStartTime = in.readString();
        this.pamBidEndTime = in.readString();
        this.pamStatus = in.readInt();
        this.insertPcCarIds = in.readString();
        this.deletePcCarIds = in.readString();
        this.pamAgreement = in.readString();
        // Pairs with writeStringList; a list written as null comes back as null, not as an empty
        // list.
        this.auctionMartPictureUrls = in.createStringArrayList();
        // Needs Car.CREATOR to rebuild each car and pairs with writeTypedList.
        this.pcCarList = in.createTypedArrayList(Car.CREATOR);
        this.pamServiceCharge = in.readInt();
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this session.
     */
    public List<String> getAuctionMartPictureUrls() {
        return auctionMartPictureUrls;
    }

    public void setAuctionMartPictureUrls(List<String> auctionMartPictureUrls) {
        this.auctionMartPictureUrls = auctionMartPictureUrls;
    }

    /**
     * Android uses this to rebuild sessions from a Parcel, for example through getParcelableExtra;
     * it always goes through the Parcel constructor.
     */
    public static final Creator<AuctionSession> CREATOR = new Creator<AuctionSession>() {
        @Override
        public AuctionSession createFromParcel(Parcel in) {
            return new AuctionSession(in);
        }

        @Override
        public AuctionSession[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable contract
            // expects.
            return new AuctionSession[size];
        }
    };

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeletePcCarIds() {
        return deletePcCarIds;
    }

    public String getInsertPcCarIds() {
        return insertPcCarIds;
    }

    public String getPamAgreement() {
        return pamAgreement;
    }

    public int getPamAuctionPrice() {
        return pamAuctionPrice;
    }

    public String getPamBidEndTime() {
        return pamBidEndTime;
    }

    public String getPamBidStartTime() {
        return pamBidStartTime;
    }

    public int getPamBuyMargin() {
        return pamBuyMargin;
    }

    public int getPamCarCount() {
        return pamCarCount;
    }

    public String getPamCode() {
        return pamCode;
    }

    public String getPamId() {
        return pamId;
    }

    public int getPamIsDirectDeal() {
        return pamIsDirectDeal;
    }

    public int getPamMode() {
        return pamMode;
    }

    public String getPamName() {
        return pamName;
    }

    public int getPamOfferTopPrice() {
        return pamOfferTopPrice;
    }

    public int getPamOwnOfferPrice() {
        return pamOwnOfferPrice;
    }

    public String getPamPreviewTime() {
        return pamPreviewTime;
    }

    public int getPamReservePrice() {
        return pamReservePrice;
    }

    public int getPamServiceCharge() {
        return pamServiceCharge;
    }

    public int getPamStatus() {
        return pamStatus;
    }

    public int getPamWey() {
        return pamWey;
    }

    /**
     * Returns the stored list itself; it may be null when never set or when a null list was
     * parcelled.
     */
    public List<Car> getPcCarList() {
        return pcCarList;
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

    /**
     * Reads the same sequence as the constructor into this existing object and replaces every
     * parcelled field; loading is left untouched.
     */
    public void readFromParcel(Parcel in) {
        this.createBy = in.readString();
        this.createTime = in.readString();
        this.updateBy = in.readString();
        this.updateTime = in.readString();
        this.remark = in.readString();
        this.pamId = in.readString();
        this.pamCode = in.readString();
        this.pamName = in.readString();
        this.pamAuctionPrice = in.readInt();
        this.pamReservePrice = in.readInt();
        this.pamBuyMargin = in.readInt();
        this.pamOfferTopPrice = in.readInt();
        this.pamOwnOfferPrice = in.readInt();
        this.pamCarCount = in.readInt();
        this.pamMode = in.readInt();
        this.pamWey = in.readInt();
        this.pamIsDirectDeal = in.readInt();
        this.pamPreviewTime = in.readString();
        this.pamBidStartTime = in.readString();
        this.pamBidEndTime = in.readString();
        this.pamStatus = in.readInt();
        this.insertPcCarIds = in.readString();
        this.deletePcCarIds = in.readString();
        this.pamAgreement = in.readString();
        this.auctionMartPictureUrls = in.createStringArrayList();
        this.pcCarList = in.createTypedArrayList(Car.CREATOR);
        this.pamServiceCharge = in.readInt();
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeletePcCarIds(String deletePcCarIds) {
        this.deletePcCarIds = deletePcCarIds;
    }

    public void setInsertPcCarIds(String insertPcCarIds) {
        this.insertPcCarIds = insertPcCarIds;
    }

    public void setPamAgreement(String pamAgreement) {
        this.pamAgreement = pamAgreement;
    }

    public void setPamAuctionPrice(int pamAuctionPrice) {
        this.pamAuctionPrice = pamAuctionPrice;
    }

    public void setPamBidEndTime(String pamBidEndTime) {
        this.pamBidEndTime = pamBidEndTime;
    }

    public void setPamBidStartTime(String pamBidStartTime) {
        this.pamBidStartTime = pamBidStartTime;
    }

    public void setPamBuyMargin(int pamBuyMargin) {
        this.pamBuyMargin = pamBuyMargin;
    }

    public void setPamCarCount(int pamCarCount) {
        this.pamCarCount = pamCarCount;
    }

    public void setPamCode(String pamCode) {
        this.pamCode = pamCode;
    }

    public void setPamId(String pamId) {
        this.pamId = pamId;
    }

    public void setPamIsDirectDeal(int pamIsDirectDeal) {
        this.pamIsDirectDeal = pamIsDirectDeal;
    }

    public void setPamMode(int pamMode) {
        this.pamMode = pamMode;
    }

    public void setPamName(String pamName) {
        this.pamName = pamName;
    }

    public void setPamOfferTopPrice(int pamOfferTopPrice) {
        this.pamOfferTopPrice = pamOfferTopPrice;
    }

    public void setPamOwnOfferPrice(int pamOwnOfferPrice) {
        this.pamOwnOfferPrice = pamOwnOfferPrice;
    }

    public void setPamPreviewTime(String pamPreviewTime) {
        this.pamPreviewTime = pamPreviewTime;
    }

    public void setPamReservePrice(int pamReservePrice) {
        this.pamReservePrice = pamReservePrice;
    }

    public void setPamServiceCharge(int pamServiceCharge) {
        this.pamServiceCharge = pamServiceCharge;
    }

    public void setPamStatus(int pamStatus) {
        this.pamStatus = pamStatus;
    }

    public void setPamWey(int pamWey) {
        this.pamWey = pamWey;
    }

    /**
     * Stores only the reference; pamCarCount is a separate field and is not updated to match.
     */
    public void setPcCarList(List<Car> pcCarList) {
        this.pcCarList = pcCarList;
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

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout that both readers follow; flags are not used.
        dest.writeString(this.createBy);
        dest.writeString(this.createTime);
        dest.writeString(this.updateBy);
        dest.writeString(this.updateTime);
        dest.writeString(this.remark);
        dest.writeString(this.pamId);
        dest.writeString(this.pamCode);
        dest.writeString(this.pamName);
        dest.writeInt(this.pamAuctionPrice);
        dest.writeInt(this.pamReservePrice);
        dest.writeInt(this.pamBuyMargin);
        dest.writeInt(this.pamOfferTopPrice);
        dest.writeInt(this.pamOwnOfferPrice);
        dest.writeInt(this.pamCarCount);
        dest.writeInt(this.pamMode);
        dest.writeInt(this.pamWey);
        dest.writeInt(this.pamIsDirectDeal);
        dest.writeString(this.pamPreviewTime);
        dest.writeString(this.pamBidStartTime);
        dest.writeString(this.pamBidEndTime);
        dest.writeInt(this.pamStatus);
        dest.writeString(this.insertPcCarIds);
        dest.writeString(this.deletePcCarIds);
        dest.writeString(this.pamAgreement);
        // A null list is written with a null marker, which createStringArrayList turns back into
        // null.
        dest.writeStringList(this.auctionMartPictureUrls);
        // Each Car is written through its own writeToParcel, so the list may hold only Car
        // objects.
        dest.writeTypedList(this.pcCarList);
        dest.writeInt(this.pamServiceCharge);
    }

    /**
     * Leaves strings and lists null and ints 0, for building a session in code and filling it
     * through the setters.
     */
    public AuctionSession() {
    }

    /** A loading placeholder row of the session list (not sent, not parcelled). */
    private transient boolean loading;

    /**
     * Always false after a Parcel round trip, because neither reader sets it.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Marks the object as a placeholder row; it does not change what writeToParcel writes.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

}
