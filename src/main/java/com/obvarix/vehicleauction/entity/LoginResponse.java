package com.obvarix.vehicleauction.entity;

/**
 * Answer of /appLogin: code and msg, and on success the token and the user.
 */
public class LoginResponse {
    private int code;
    private String msg;
    private String token;
    private UserInfo userInfo;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
