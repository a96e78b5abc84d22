/*
 * Holds one car listed for auction, with its identity, plate, location, price figures and bid
 * window, and lets it be passed between Android components as a Parcel. writeToParcel emits all 22
 * fields in one fixed order, and both the Parcel constructor and readFromParcel read them back in
 * exactly that order. CREATOR rebuilds instances through that constructor. The no-argument
 * constructor plus the setters serve callers that fill the object field by field, and until a
 * setter runs, strings stay null and ints stay 0.
 */
package com.obvarix.vehicleauction.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆信息
 */
public class Car implements Parcelable {

    /**
     * The time fields of this class are kept as raw text; nothing here parses or validates them,
     * so any format check or comparison is left to callers.
     */
    private String createTime; // 车源上架时间
    private String carId; // 车id
    private int carStyleId; // 车型id
    private String carStyle; // 车型描述
    private String carNum; // 车牌号
    private String carNature; // 车辆性质
    private String carPosition; // 车源地址
    private int carMileage; // 车源公里数
    private String carRegisterDate; // 上牌时间
    private int carReservePrice; // 车辆保留价
    private int carAuctionMargin; // 拍卖保证金
    private int carAuctionPrice; // 车辆拍卖价
    private int carOfferTopPrice; // 当前车辆最高下单价
    private int carOwnOfferPrice; // 自己车辆出价
    /**
     * Unlike the other status values in this package, which are ints, this one is a string, so
     * comparing it with a numeric status code needs a conversion.
     */
    private String carStatus;
    private String carAuctionMartId; // 拍卖会id
    private String carPictureUrl; // 车图片URL
    /**
     * Stored independently of carPictureUrl; nothing here builds one from the other, so each must
     * be set on its own.
     */
    private String fullCarPictureUrl; // 完整的车图片URL
    private int carServiceCharge; // 车辆服务费
    private int carMode; // 拍卖模式
    private String carBidStartTime; // 车俩竞拍开始时间
    private String carBidEndTime; // 车俩竞拍结束时间


    public int getCarAuctionMargin() {
        return carAuctionMargin;
    }

    public String getCarAuctionMartId() {
        return carAuctionMartId;
    }

    public int getCarAuctionPrice() {
        return carAuctionPrice;
    }

    public String getCarBidEndTime() {
        return carBidEndTime;
    }

    public String getCarBidStartTime() {
        return carBidStartTime;
    }

    public String getCarId() {
        return carId;
    }

    public int getCarMileage() {
        return carMileage;
    }

    public int getCarMode() {
        return carMode;
    }

    public String getCarNature() {
        return carNature;
    }

    public String getCarNum() {
        return carNum;
    }

    public int getCarOfferTopPrice() {
        return carOfferTopPrice;
    }

    public int getCarOwnOfferPrice() {
        return carOwnOfferPrice;
    }

    public String getCarPictureUrl() {
        return carPictureUrl;
    }

    public String getCarPosition() {
        return carPosition;
    }

    public String getCarRegisterDate() {
        return carRegisterDate;
    }

    public int getCarReservePrice() {
        return carReservePrice;
    }

    public int getCarServiceCharge() {
        return carServiceCharge;
    }

    public String getCarStatus() {
        return carStatus;
    }

    public String getCarStyle() {
        return carStyle;
    }

    public int getCarStyleId() {
        return carStyleId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFullCarPictureUrl() {
        return fullCarPictureUrl;
    }

    /**
     * Refills an existing instance instead of creating a new one, reading in the same order
     * writeToParcel writes and matching the Parcel constructor line for line. If a field is added,
     * removed or moved, all three methods must change together. Otherwise every later value
     * shifts: for example, if carStyle were written before carStyleId, the third read (readInt)
     * would consume string data instead of the id.
     */
    public void readFromParcel(Parcel parcel) {
        this.createTime = parcel.readString();
        this.carId = parcel.readString();
        this.carStyleId = parcel.readInt();
        this.carStyle = parcel.readString();
        this.carNum = parcel.readString();
        this.carNature = parcel.readString();
        this.carPosition = parcel.readString();
        this.carMileage = parcel.readInt();
        this.carRegisterDate = parcel.readString();
        this.carReservePrice = parcel.readInt();
        this.carAuctionMargin = parcel.readInt();
        this.carAuctionPrice = parcel.readInt();
        this.carOfferTopPrice = parcel.readInt();
        this.carOwnOfferPrice = parcel.readInt();
        this.carStatus = parcel.readString();
        this.carAuctionMartId = parcel.readString();
        this.carPictureUrl = parcel.readString();
        this.fullCarPictureUrl = parcel.readString();
        this.carServiceCharge = parcel.readInt();
        this.carMode = parcel.readInt();
        this.carBidStartTime = parcel.readString();
        this.carBidEndTime = parcel.readString();
    }

    public void setCarAuctionMargin(int carAuctionMargin) {
        this.carAuctionMargin = carAuctionMargin;
    }

    public void setCarAuctionMartId(String carAuctionMartId) {
        this.carAuctionMartId = carAuctionMartId;
    }

    public void setCarAuctionPrice(int carAuctionPrice) {
        this.carAuctionPrice = carAuctionPrice;
    }

    public void setCarBidEndTime(String carBidEndTime) {
        this.carBidEndTime = carBidEndTime;
    }

    public void setCarBidStartTime(String carBidStartTime) {
        this.carBidStartTime = carBidStartTime;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarMileage(int carMileage) {
        this.carMileage = carMileage;
    }

    public void setCarMode(int carMode) {
        this.carMode = carMode;
    }

    public void setCarNature(String carNature) {
        this.carNature = carNature;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCarOfferTopPrice(int carOfferTopPrice) {
        this.carOfferTopPrice = carOfferTopPrice;
    }

    public void setCarOwnOfferPrice(int carOwnOfferPrice) {
        this.carOwnOfferPrice = carOwnOfferPrice;
    }

    public void setCarPictureUrl(String carPictureUrl) {
        this.carPictureUrl = carPictureUrl;
    }

    public void setCarPosition(String carPosition) {
        this.carPosition = carPosition;
    }

    public void setCarRegisterDate(String carRegisterDate) {
        this.carRegisterDate = carRegisterDate;
    }

    public void setCarReservePrice(int carReservePrice) {
        this.carReservePrice = carReservePrice;
    }

    public void setCarServiceCharge(int carServiceCharge) {
        this.carServiceCharge = carServiceCharge;
    }

    public void setCarStatus(String carStatus) {
        this.carStatus = carStatus;
    }

    public void setCarStyle(String carStyle) {
        this.carStyle = carStyle;
    }

    public void setCarStyleId(int carStyleId) {
        this.carStyleId = carStyleId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFullCarPictureUrl(String fullCarPictureUrl) {
        this.fullCarPictureUrl = fullCarPictureUrl;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor, so no special contents are
     * reported to the platform.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in declaration order, using writeString for text and writeInt for numbers,
     * and the flags argument is not consulted. A null string is written as null and read back as
     * null, while every int always carries a value, 0 by default.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.createTime);
        parcel.writeString(this.carId);
        parcel.writeInt(this.carStyleId);
        parcel.writeString(this.carStyle);
        parcel.writeString(this.carNum);
        parcel.writeString(this.carNature);
        parcel.writeString(this.carPosition);
        parcel.writeInt(this.carMileage);
        parcel.writeString(this.carRegisterDate);
        parcel.writeInt(this.carReservePrice);
        parcel.writeInt(this.carAuctionMargin);
        parcel.writeInt(this.carAuctionPrice);
        parcel.writeInt(this.carOfferTopPrice);
        parcel.writeInt(this.carOwnOfferPrice);
        parcel.writeString(this.carStatus);
        parcel.writeString(this.carAuctionMartId);
        parcel.writeString(this.carPictureUrl);
        parcel.writeString(this.fullCarPictureUrl);
        parcel.writeInt(this.carServiceCharge);
        parcel.writeInt(this.carMode);
        parcel.writeString(this.carBidStartTime);
        parcel.writeString(this.carBidEndTime);
    }

    /**
     * Required by Parcelable to recreate Car objects. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size whose slots all start as
     * null.
     */
    public static final Parcelable.Creator<Car> CREATOR = new Parcelable.Creator<Car>() {

        @Override
        public Car createFromParcel(Parcel parcel) {
            return new Car(parcel);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }

    };

    /**
     * Used by CREATOR. It consumes values in the same sequence writeToParcel produced them: 13
     * strings and 9 ints interleaved as declared.
     */
    public Car(Parcel parcel) {
        this.createTime = parcel.readString();
        this.carId = parcel.readString();
        this.carStyleId = parcel.readInt();
        this.carStyle = parcel.readString();
        this.carNum = parcel.readString();
        this.carNature = parcel.readString();
        this.carPosition = parcel.readString();
        this.carMileage = parcel.readInt();
        this.carRegisterDate = parcel.readString();
        this.carReservePrice = parcel.readInt();
        this.carAuctionMargin = parcel.readInt();
        this.carAuctionPrice = parcel.readInt();
        this.carOfferTopPrice = parcel.readInt();
        this.carOwnOfferPrice = parcel.readInt();
        this.carStatus = parcel.readString();
        this.carAuctionMartId = parcel.readString();
        this.carPictureUrl = parcel.readString();
        this.fullCarPictureUrl = parcel.readString();
        this.carServiceCharge = parcel.readInt();
        this.carMode = parcel.readInt();
        this.carBidStartTime = parcel.readString();
        this.carBidEndTime = parcel.readString();
    }

    /**
     * Leaves every string null and every int 0 until setters are called.
     */
    public Car() {
    }


}
