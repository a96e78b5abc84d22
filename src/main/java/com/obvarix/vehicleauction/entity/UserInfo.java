/*
 * Holds one user's profile: personal and enterprise identity data, contact details, an enterprise
 * flag, a status code, and several image fields. For the avatar, both ID-card sides and the
 * enterprise certificate, one field holds a key and a second holds a full value. It is a plain
 * bean with only getters and setters and no checks, so the two fields of each image pair are set
 * independently and can disagree.
 */
package com.obvarix.vehicleauction.entity;

/**
 * 用户信息
 */
public class UserInfo {

    /**
     * Each key field is stored apart from its full counterpart (avatar with fullAvatar,
     * frontIdCardImage with fullFrontIdCardImage, and so on). Nothing here derives one from the
     * other, so callers must set both.
     */
    private String avatar; // 头像key
    private String backIdCardImage; // 身份证反面key
    private String corporationIdCard; // 法人身份证
    private String corporationName; // 法人名称
    private String createTime; // 创建时间
    private String enterpriseCardImage; // 企业证件key
    private String enterpriseName; // 企业名称
    private String enterpriseRegisterNo; // 企业编号
    private String frontIdCardImage; // 身份证正面key
    private String fullAvatar; // 头像
    private String fullBackIdCardImage; // 身份证反面
    private String fullEnterpriseCardImage; // 企业证件
    private String fullFrontIdCardImage; // 身份证正面
    /**
     * Identity and phone numbers are strings, so leading zeros survive, and no format or length
     * check is done.
     */
    private String idCardNumber; // 身份证号
    /**
     * An int flag rather than a boolean, so readers must compare it with a numeric value. A new
     * instance holds 0.
     */
    private int isEnterprise; // 是否企业用户
    private String nickName; // 昵称
    private String phoneNumber; // 手机号
    /**
     * Raw int code; no allowed range is enforced here.
     */
    private int status; // 用户状态
    /**
     * A string here, while Deposit keeps pmaUserId as an int, so matching the two needs a
     * conversion.
     */
    private String userId; // 用户id
    private String userName; // 用户名字

    public String getAvatar() {
        return avatar;
    }

    public String getBackIdCardImage() {
        return backIdCardImage;
    }

    public String getCorporationIdCard() {
        return corporationIdCard;
    }

    public String getCorporationName() {
        return corporationName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getEnterpriseCardImage() {
        return enterpriseCardImage;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseRegisterNo() {
        return enterpriseRegisterNo;
    }

    public String getFrontIdCardImage() {
        return frontIdCardImage;
    }

    public String getFullAvatar() {
        return fullAvatar;
    }

    public String getFullBackIdCardImage() {
        return fullBackIdCardImage;
    }

    public String getFullEnterpriseCardImage() {
        return fullEnterpriseCardImage;
    }

    public String getFullFrontIdCardImage() {
        return fullFrontIdCardImage;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public int getIsEnterprise() {
        return isEnterprise;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackIdCardImage(String backIdCardImage) {
        this.backIdCardImage = backIdCardImage;
    }

    public void setCorporationIdCard(String corporationIdCard) {
        this.corporationIdCard = corporationIdCard;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEnterpriseCardImage(String enterpriseCardImage) {
        this.enterpriseCardImage = enterpriseCardImage;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEnterpriseRegisterNo(String enterpriseRegisterNo) {
        this.enterpriseRegisterNo = enterpriseRegisterNo;
    }

    public void setFrontIdCardImage(String frontIdCardImage) {
        this.frontIdCardImage = frontIdCardImage;
    }

    public void setFullAvatar(String fullAvatar) {
        this.fullAvatar = fullAvatar;
    }

    public void setFullBackIdCardImage(String fullBackIdCardImage) {
        this.fullBackIdCardImage = fullBackIdCardImage;
    }

    public void setFullEnterpriseCardImage(String fullEnterpriseCardImage) {
        this.fullEnterpriseCardImage = fullEnterpriseCardImage;
    }

    public void setFullFrontIdCardImage(String fullFrontIdCardImage) {
        this.fullFrontIdCardImage = fullFrontIdCardImage;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setIsEnterprise(int isEnterprise) {
        this.isEnterprise = isEnterprise;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
