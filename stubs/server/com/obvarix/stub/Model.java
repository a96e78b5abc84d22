// Stand-in for the app's backend (see AuctionServer): the records it keeps. Field names are the
// JSON keys of the app's entity classes (com.obvarix.vehicleauction.entity.*), Gson writes them as they are.
package com.obvarix.stub;

import java.util.ArrayList;
import java.util.List;

final class Model {
    private Model() {
    }

    /** data.json: times are minutes relative to the (re)start of the server. */
    static final class Data {
        List<String> banners = new ArrayList<>();
        List<Agreement> agreements = new ArrayList<>();
        AppVersion appVersion;
        List<User> users = new ArrayList<>();
        List<Session> sessions = new ArrayList<>();
    }

    /** UserInfo; password and deposit are dropped from what the app sees. */
    static final class User {
        String userId, userName, phoneNumber, nickName, idCardNumber, createTime, password;
        String avatar, fullAvatar, frontIdCardImage, fullFrontIdCardImage, backIdCardImage, fullBackIdCardImage;
        String enterpriseName, enterpriseRegisterNo, corporationName, corporationIdCard, enterpriseCardImage, fullEnterpriseCardImage;
        int status, isEnterprise;
        Deposit deposit;
    }

    static final class Deposit {
        int pmaId, pmaUserId, pmaAuctionDeposit, pmaTransferDeposit, pmaLockDeposit;
        String createTime;
    }

    /** AuctionSession; startMin/endMin/previewMin are data-file offsets, the *Time strings are derived. */
    static final class Session {
        String pamId, pamCode, pamName, pamAgreement, createTime;
        int pamAuctionPrice, pamReservePrice, pamBuyMargin, pamOfferTopPrice, pamServiceCharge;
        int pamMode = 1, pamWey = 1, pamIsDirectDeal, pamStatus = 2;
        int previewMin, startMin, endMin;
        List<String> auctionMartPictureUrls = new ArrayList<>();
        List<Car> pcCarList = new ArrayList<>();
        transient long start, end, preview;
        transient boolean settled;
    }

    static final class Car {
        String carId, carStyle, carNum, carNature, carPosition, carRegisterDate, carStatus, carPictureUrl, fullCarPictureUrl, createTime;
        int carStyleId, carMileage, carReservePrice, carAuctionMargin, carAuctionPrice, carOfferTopPrice, carServiceCharge;
    }

    static final class Order {
        int offerId, offerPamId, offerCarId, offerPrice, offerMargin, offerServiceCharge, offerStatus, pamMode, pamWey;
        String offerPamName, offerPriceRecord, createBy, createById, createTime, updateBy, updateById, updateTime;
        List<OrderCar> orderCarList = new ArrayList<>();
        transient String userId, key;
        transient int reserve;
        transient List<PriceRecord> records = new ArrayList<>();
    }

    static final class OrderCar {
        String carStyle, fullCarPictureUrl;
        int number = 1;
    }

    static final class PriceRecord {
        String createBy, createById, createTime;
        int offerPrice;
    }

    static final class Agreement {
        int paId, createById;
        String paName, paAgreement, createBy, createTime, updateBy, updateById, updateTime;
    }

    static final class AppVersion {
        int versionCode;
        String versionName, upgradeUrl, fullUpgradeUrl, upgradeInfo;
        boolean isMandatory;
    }
}
