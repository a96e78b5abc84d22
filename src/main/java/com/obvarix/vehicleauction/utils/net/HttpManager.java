/*
 * Wraps the auction backend's HTTP endpoints behind one lazily created instance, turning each
 * request into calls on an OnHttpListener. Most methods build their input in one of three forms:
 * query parameters, a JSON body from getPostParams, or an OkHttp multipart form. Protected calls
 * add the stored "token" from SPUtils as the Authorization header, so they depend on an earlier
 * successful login having saved it. Replies are decoded into ReturnData or PageData envelopes, or
 * read one field at a time with JsonUtils, and code 200 is the only success. The login methods
 * write "token" and "user_info" to SPUtils, doPostAuthType rewrites "user_info", and other methods
 * read them back.
 */
package com.obvarix.vehicleauction.utils.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.obvarix.vehicleauction.entity.Agreement;
import com.obvarix.vehicleauction.entity.AppVersion;
import com.obvarix.vehicleauction.entity.AuctionSession;
import com.obvarix.vehicleauction.entity.Deposit;
import com.obvarix.vehicleauction.entity.LoginResponse;
import com.obvarix.vehicleauction.entity.Order;
import com.obvarix.vehicleauction.entity.PriceRecord;
import com.obvarix.vehicleauction.entity.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import unnamed.HttpClient;
import unnamed.RequestParams;
import unnamed.StringCallback;
import unnamed.LoginUtils;
import unnamed.UrlConfig;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Has no fields besides the singleton, so every request is independent and callers can use the
 * instance from any thread that HttpClient accepts.
 */
public class HttpManager {
    /**
     * volatile makes sure a thread that sees a non-null reference in the unlocked check in
     * getInstance also sees a fully constructed object.
     */
    private volatile static HttpManager mSingleton;

    private HttpManager() {
    }

    //获取单例
    public static HttpManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops a second thread that waited on the lock from creating a second
        // instance.
        if (mSingleton == null) {
            synchronized (HttpManager.class) {
                if (mSingleton == null) {
                    mSingleton = new HttpManager();
                }
            }
        }
        return mSingleton;
    }

    /**
     * Serializes the whole map with Gson into one JSON string and sets it as the request body, so
     * every value goes out as a JSON string; for example, isEnterprise 1 is sent as "1". Used by
     * login, SMS, register, auth type and offer calls.
     */
    private RequestParams getPostParams(HashMap<String, String> map) {
        RequestParams params = new RequestParams();
        String json = GsonUtils.toJson(map);
        params.setJson(json);
        return params;
    }

    /**
     * Needs no parameters or token. A transport failure and an empty body both become code -1 with
     * the fixed failure message, and the library's errorNo and strMsg are dropped.
     */
    public void doGetBannerList(final OnHttpListener<List<String>> listener) {
        HttpClient.get(UrlConfig.BASE_URL + "carousel/list", null, new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                listener.onError(-1, "网络请求失败");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("获取BannerList", "Response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime.
                    // Without it, Gson would have no way to know that data holds a List of String.
                    Type type = new TypeToken<ReturnData<List<String>>>() {
                    }.getType();
                    ReturnData<List<String>> returnData = GsonUtils.fromJson(response, type);
                    int code = returnData.code;
                    if (code == 200) {
                        listener.onSuccess(returnData.data);
                    } else {
                        listener.onError(code, returnData.msg);
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        });
    }

    /**
     * Fetches one auction session by pamId. It can be called before login because the token is
     * optional here.
     */
    public void doGetSessionDetails(String pamId, final OnHttpListener<AuctionSession> listener) {
        RequestParams params = new RequestParams();
        params.put("pamId", pamId);
        // The header is added only after LoginUtils reports a login, so an anonymous caller sends
        // no Authorization header at all rather than an empty one.
        if (LoginUtils.isLoggedIn())
            params.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        StringCallback callback = new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("获取场次失败", "errorNo:" + errorNo + ", strMsg" + strMsg);
                listener.onError(-1, "网络请求失败");
            }

            @Override
            public void onSuccess(String response) {
                if (!TextUtils.isEmpty(response)) {
                    LogUtils.i("获取场次详情", "Response:" + response);
                    Type type = new TypeToken<ReturnData<AuctionSession>>() {
                    }.getType();
                    ReturnData<AuctionSession> returnData = GsonUtils.fromJson(response, type);
                    int code = returnData.code;
                    if (code == 200) {
                        listener.onSuccess(returnData.data);
                    } else {
                        listener.onError(code, returnData.msg);
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        };
        // Sent through the builder form so that the charset and the loading flag can be set. Every
        // query-style read in this class passes the same method value, 0.
        new HttpClient.Builder()
                .url(UrlConfig.BASE_URL + "pcAuctionMart/getDetail")
                .method(0)
                .params(params)
                .setShowLoading(false)
                .callback(callback)
                .charset("UTF-8")
                .execute();
    }

    /**
     * Returns the caller's own offers page by page. The token is attached without checking
     * LoginUtils, so the server decides how a logged-out request is treated.
     */
    public void doGetMyOrder(int pageNo, int pageSize, final OnHttpListener<PageData<List<Order>>> listener) {
        RequestParams params = new RequestParams();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        StringCallback callback = new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("获取订单列表", "errorNo:" + errorNo + ", strMsg" + strMsg);
                listener.onError(-1, "网络请求失败");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("获取订单列表", "Response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    // The whole reply is decoded as a PageData envelope. The code and msg come
                    // from that envelope, and on success the caller receives the full PageData,
                    // including its paging fields, not only the list.
                    Type type = new TypeToken<PageData<List<Order>>>() {
                    }.getType();
                    PageData<List<Order>> pageData = GsonUtils.fromJson(response, type);
                    int code = pageData.code;
                    if (code == 200) {
                        listener.onSuccess(pageData);
                    } else {
                        listener.onError(code, pageData.msg);
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        };
        new HttpClient.Builder()
                .url(UrlConfig.BASE_URL + "pcOffer/getOwnOfferList")
                .method(0)
                .params(params)
                .setShowLoading(false)
                .callback(callback)
                .charset("UTF-8")
                .execute();
    }


    /**
     * Lists effective auction sessions page by page. It sends no token, so the list is the same
     * for anonymous and logged-in users.
     */
    public void doGetAuctionSession(int pageNo, int pageSize, final OnHttpListener<PageData<List<AuctionSession>>> listener) {
        RequestParams params = new RequestParams();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        StringCallback callback = new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("获取场次失败", "errorNo:" + errorNo + ", strMsg" + strMsg);
                listener.onError(-1, "网络请求失败");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("获取场次", "Response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    Type type = new TypeToken<PageData<List<AuctionSession>>>() {
                    }.getType();
                    PageData<List<AuctionSession>> pageData = GsonUtils.fromJson(response, type);
                    int code = pageData.code;
                    if (code == 200) {
                        listener.onSuccess(pageData);
                    } else {
                        listener.onError(code, pageData.msg);
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        };
        new HttpClient.Builder()
                .url(UrlConfig.BASE_URL + "pcAuctionMart/effectiveList")
                .method(0)
                .params(params)
                .setShowLoading(false)
                .callback(callback)
                .charset("UTF-8")
                .execute();
    }

    /**
     * Shares the appLogin endpoint with doLoginBySmsCode. Only the loginMethod value tells the two
     * apart: "2" here, "1" there.
     */
    public void doLoginByPassword(String username, String password, final OnHttpListener<UserInfo> listener) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("loginMethod", "2");
        HttpClient.post(UrlConfig.BASE_URL + "appLogin", getPostParams(map), new StringCallback() {
            @Override
            public void onSuccess(String response) {
                // the password and the returned token stay out of the log
                LogUtils.i("密码登录", "Request username:" + map.get("username"));
                if (!TextUtils.isEmpty(response)) {
                    // The login reply is decoded flat into LoginResponse, not into the ReturnData
                    // envelope, because the token and user info sit at its top level.
                    LoginResponse loginResponse = GsonUtils.fromJson(response, LoginResponse.class);
                    if (loginResponse.getCode() == 200) {
                        // The token and user_info are saved before the listener runs. Code in
                        // onSuccess can therefore already call the methods that read the token or
                        // LoginUtils.getUserInfo.
                        SPUtils.getInstance().put("token", loginResponse.getToken());
                        SPUtils.getInstance().put("user_info", GsonUtils.toJson(loginResponse.getUserInfo()));
                        listener.onSuccess(loginResponse.getUserInfo());
                    } else {
                        listener.onError(loginResponse.getCode(), loginResponse.getMsg());
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("密码登录", "strMsg->" + strMsg);
                // Unlike the read methods, a transport failure passes the library's own errorNo
                // and strMsg through unchanged instead of -1.
                listener.onError(errorNo, strMsg);
            }
        });
    }

    /**
     * Posts to the same appLogin endpoint as the password login, with loginMethod "1". The code
     * travels in the "password" field.
     */
    public void doLoginBySmsCode(String username, String password, final OnHttpListener<UserInfo> listener) {
        final HashMap<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("loginMethod", "1");
        HttpClient.post(UrlConfig.BASE_URL + "appLogin", getPostParams(map), new StringCallback() {
            @Override
            public void onSuccess(String response) {
                // the SMS code and the returned token stay out of the log
                LogUtils.i("验证码登录", "Request username:" + map.get("username"));
                if (!TextUtils.isEmpty(response)) {
                    LoginResponse loginResponse = GsonUtils.fromJson(response, LoginResponse.class);
                    if (loginResponse.getCode() == 200) {
                        // Stores the session exactly as doLoginByPassword does, so later calls
                        // cannot tell which login path produced the token.
                        SPUtils.getInstance().put("token", loginResponse.getToken());
                        SPUtils.getInstance().put("user_info", GsonUtils.toJson(loginResponse.getUserInfo()));
                        listener.onSuccess(loginResponse.getUserInfo());
                    } else {
                        listener.onError(loginResponse.getCode(), loginResponse.getMsg());
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("验证码登录", "strMsg->" + strMsg);
                listener.onError(errorNo, strMsg);
            }
        });

    }

    /**
     * Asks the server to send a code to username. It needs no token, so it works before
     * registration and login.
     */
    public void doGetSmsCode(String username, final OnHttpListener<ReturnData> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", username);
        HttpClient.post(UrlConfig.BASE_URL + "sms/sendMsg", getPostParams(map), new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("GET_SMS_CODE", "strMsg->" + strMsg);
                listener.onError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("GET_SMS_CODE", "response->" + response);
                if (!TextUtils.isEmpty(response)) {
                    // A code other than 200 is a refusal and goes to onError with its msg.
                    ReturnData data = GsonUtils.fromJson(response, ReturnData.class);
                    if (data.code == 200) {
                        // The listener receives the raw ReturnData, so data is left in Gson's
                        // generic form; callers only need code and msg from it.
                        listener.onSuccess(data);
                    } else {
                        listener.onError(data.code, data.msg);
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        });
    }

    /**
     * Ends the server session using the stored token. It leaves "token" and "user_info" in SPUtils
     * untouched, whatever the reply.
     */
    public void doLogout(final OnHttpListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        HttpClient.get(UrlConfig.BASE_URL + "logout", params, new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                listener.onError(-1, "网络请求失败");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("LOGOUT", "Response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    // Only the code and msg fields are read, straight from the JSON text, because
                    // logout returns no data worth decoding.
                    int code = JsonUtils.getInt(response, "code");
                    if (code == 200) {
                        listener.onSuccess(true);
                    } else {
                        listener.onError(code, JsonUtils.getString(response, "msg"));
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        });
    }

    /**
     * Switches the account's isEnterprise flag and reports nothing back: there is no listener, so
     * callers cannot learn whether it worked.
     */
    public void doPostAuthType(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("isEnterprise", String.valueOf(type));
        RequestParams params = getPostParams(map);
        params.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        HttpClient.post(UrlConfig.BASE_URL + "system/user/typeSwitch", params, new StringCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.i("修改认证类型：" + UrlConfig.BASE_URL + "system/user/typeSwitch",
                        "Request Param -> " + GsonUtils.toJson(map),
                        "Response -> " + response);
                // After the server confirms with code 200, the cached UserInfo is changed and
                // written back under "user_info". Reads through LoginUtils then show the new type
                // without logging in again.
                if (JsonUtils.getInt(response, "code") == 200) {
                    UserInfo userInfo = LoginUtils.getUserInfo();
                    userInfo.setIsEnterprise(type);
                    SPUtils.getInstance().put("user_info", GsonUtils.toJson(userInfo));
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                // On failure the cached user_info keeps its old isEnterprise value, so the local
                // copy and the server stay in step.
                LogUtils.i("修改认证类型", "strMsg->" + strMsg);
            }
        });
    }

    /**
     * Fetches the current user's profile. The result goes only to the listener; unlike the login
     * methods, this method does not refresh "user_info" in SPUtils.
     */
    public void doGetUserInfo(final OnHttpListener<UserInfo> listener) {
        RequestParams params = new RequestParams();
        if (LoginUtils.isLoggedIn())
            params.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        StringCallback callback = new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                // Logs under the same tag as the session fetch, so log searches for that tag also
                // match profile failures.
                LogUtils.i("获取场次失败", "errorNo:" + errorNo + ", strMsg" + strMsg);
                listener.onError(-1, "网络请求失败");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("获取个人信息", "Response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    Type type = new TypeToken<ReturnData<UserInfo>>() {
                    }.getType();
                    ReturnData<UserInfo> returnData = GsonUtils.fromJson(response, type);
                    int code = returnData.code;
                    if (code == 200) {
                        listener.onSuccess(returnData.data);
                    } else {
                        listener.onError(code, returnData.msg);
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        };
        new HttpClient.Builder()
                .url(UrlConfig.BASE_URL + "getAppInfo")
                .method(0)
                .params(params)
                .setShowLoading(false)
                .callback(callback)
                .charset("UTF-8")
                .execute();
    }

    /**
     * Sends username, code and password as a JSON body with no token.
     */
    public void doRegister(String username, String code, String password, final OnHttpListener<ReturnData> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("username", username);
        map.put("code", code);
        map.put("password", password);
        HttpClient.post(UrlConfig.BASE_URL + "appRegister", getPostParams(map), new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("REGISTER", "strMsg->" + strMsg);
                listener.onError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("REGISTER", "response->" + response);
                if (!TextUtils.isEmpty(response)) {
                    // A non-200 code still arrives through onSuccess; the caller checks it.
                    listener.onSuccess(GsonUtils.fromJson(response, ReturnData.class));
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        });
    }

    /**
     * Sends its three values through RequestParams.put rather than as a JSON body, and adds no
     * token, so it works for a user who cannot log in.
     */
    public void doResetPassword(String phoneNumber, String smsCode, String password, final OnHttpListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("phoneNumber", phoneNumber);
        params.put("smsCode", smsCode);
        params.put("password", password);
        StringCallback callback = new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("----重置密码：" + "errorNo:" + errorNo + ",strMsg:" + strMsg);
                // This method and doDeleteAccount are the ones built with HttpClient.Builder that
                // accept a null listener, checking it in both callbacks.
                if (listener != null) {
                    // strMsg is read as JSON and its "msg" field reaches the listener; plain text
                    // that is no JSON reaches it whole.
                    listener.onError(errorNo, JsonUtils.getString(strMsg, "msg", strMsg));
                }
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("----重置密码：" + response);
                if (listener == null) {
                    return;
                }
                // No emptiness check comes first: the code is read straight from the reply text,
                // and anything other than 200 is passed on with the msg field.
                int code = JsonUtils.getInt(response, "code");
                if (code == 200) {
                    listener.onSuccess(true);
                } else {
                    listener.onError(code, JsonUtils.getString(response, "msg"));
                }
            }
        };
        // Unlike the read methods, this builder passes method value 2 and calls setRetry(0).
        new HttpClient.Builder()
                .url(UrlConfig.BASE_URL + "system/user/profile/updatePwdByCode")
                .method(2)
                .setRetry(0)
                .params(params)
                .setShowLoading(false)
                .callback(callback)
                .charset("UTF-8")
                .execute();
    }

    /**
     * Removes the account that the stored token belongs to. The "token" and "user_info" entries in
     * SPUtils are not cleared here.
     */
    public void doDeleteAccount(final OnHttpListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        StringCallback callback = new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("----注销账户：" + "errorNo:" + errorNo + ",strMsg:" + strMsg);
                if (listener != null) {
                    // As in doResetPassword, the "msg" field of strMsg, or plain text whole, reaches the listener.
                    listener.onError(errorNo, JsonUtils.getString(strMsg, "msg", strMsg));
                }
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("----注销账户：" + response);
                if (listener == null) {
                    return;
                }
                // Decides success from the JSON code alone, the same way doResetPassword does.
                int code = JsonUtils.getInt(response, "code");
                if (code == 200) {
                    listener.onSuccess(true);
                } else {
                    listener.onError(code, JsonUtils.getString(response, "msg"));
                }
            }
        };
        // Passes method value 3 and setRetry(0), in the same builder pattern as doResetPassword.
        new HttpClient.Builder()
                .url(UrlConfig.BASE_URL + "system/user/removeCurrUser")
                .method(3)
                .setRetry(0)
                .params(params)
                .setShowLoading(false)
                .callback(callback)
                .charset("UTF-8")
                .execute();
    }

    /**
     * Places or updates a bid on session pamId. The raw ReturnData goes to onSuccess whatever its
     * code, so the caller must check code itself.
     */
    public void doPostOfferPrice(String pamId, String offerPrice, String carId, final OnHttpListener<ReturnData> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("offerPamId", pamId);
        map.put("offerPrice", offerPrice);
        // offerCarId is sent only for a non-empty carId. For pamId "12", offerPrice "5000" and
        // carId "", the body holds only offerPamId and offerPrice.
        if (!TextUtils.isEmpty(carId)) {
            map.put("offerCarId", carId);
        }
        RequestParams params = getPostParams(map);
        params.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        HttpClient.post(UrlConfig.BASE_URL + "pcOffer/addOrUpdate", params, new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("出价", "strMsg->" + strMsg);
                listener.onError(errorNo, strMsg);
            }

            @Override
            public void onSuccess(String response) {
                // Logs the URL, the request map and the reply in one entry, so a failed bid can be
                // matched to the price that was sent.
                LogUtils.i("出价接口：" + UrlConfig.BASE_URL + "pcOffer/addOrUpdate",
                        "Request Param -> " + GsonUtils.toJson(map),
                        "Response -> " + response);
                if (!TextUtils.isEmpty(response)) {
                    listener.onSuccess(GsonUtils.fromJson(response, ReturnData.class));
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        });
    }

    /**
     * Sends an empty RequestParams and no token, so the version check can run before login.
     */
    public void doCheckAppVersion(final OnHttpListener<AppVersion> listener) {
        RequestParams params = new RequestParams();
        StringCallback callback = new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("获取App版本", "errorNo:" + errorNo + ", strMsg" + strMsg);
                listener.onError(-1, "网络请求失败");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("获取App版本", "Response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    Type type = new TypeToken<ReturnData<AppVersion>>() {
                    }.getType();
                    ReturnData<AppVersion> returnData = GsonUtils.fromJson(response, type);
                    int code = returnData.code;
                    if (code == 200) {
                        listener.onSuccess(returnData.data);
                    } else {
                        listener.onError(code, returnData.msg);
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        };
        new HttpClient.Builder()
                .url(UrlConfig.BASE_URL + "appVersion/getLatest")
                .method(0)
                .params(params)
                .setShowLoading(false)
                .callback(callback)
                .charset("UTF-8")
                .execute();
    }

    /**
     * Reads the current account's deposit. The token is always attached, with no LoginUtils check.
     */
    public void doGetDeposit(final OnHttpListener<Deposit> listener) {
        RequestParams params = new RequestParams();
        params.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        StringCallback callback = new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("获取账户保证金", "errorNo:" + errorNo + ", strMsg" + strMsg);
                listener.onError(-1, "网络请求失败");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("获取账户保证金", "Response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    Type type = new TypeToken<ReturnData<Deposit>>() {
                    }.getType();
                    ReturnData<Deposit> returnData = GsonUtils.fromJson(response, type);
                    int code = returnData.code;
                    if (code == 200) {
                        listener.onSuccess(returnData.data);
                    } else {
                        listener.onError(code, returnData.msg);
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        };
        new HttpClient.Builder()
                .url(UrlConfig.BASE_URL + "pcMarginAccount/getCurrent")
                .method(0)
                .params(params)
                .setShowLoading(false)
                .callback(callback)
                .charset("UTF-8")
                .execute();
    }

    /**
     * Fetches one agreement. The int id is sent as the string query value "paId"; for example, id
     * 3 is sent as paId=3.
     */
    public void doGetAgreement(int id, final OnHttpListener<Agreement> listener) {
        RequestParams params = new RequestParams();
        params.put("paId", String.valueOf(id));
        StringCallback callback = new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("获取协议", "errorNo:" + errorNo + ", strMsg" + strMsg);
                listener.onError(-1, "网络请求失败");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("获取协议", "Response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    Type type = new TypeToken<ReturnData<Agreement>>() {
                    }.getType();
                    ReturnData<Agreement> returnData = GsonUtils.fromJson(response, type);
                    int code = returnData.code;
                    if (code == 200) {
                        listener.onSuccess(returnData.data);
                    } else {
                        listener.onError(code, returnData.msg);
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        };
        new HttpClient.Builder()
                .url(UrlConfig.BASE_URL + "agreement/getDetail")
                .method(0)
                .params(params)
                .setShowLoading(false)
                .callback(callback)
                .charset("UTF-8")
                .execute();
    }

    //用户上传身份证信息  整合上传
    public void updateIdCard(String frontImagePath, String backImagePath, String nickName,
                             String idCardNumber, final OnHttpListener<Boolean> listener) {
        // Every image part is labeled image/jpeg, whatever the file's real format.
        final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/jpeg");
        final UserInfo userInfo = LoginUtils.getUserInfo();
        // Without a cached user the method returns at once and the listener is never called, so a
        // caller waiting on it gets no reply.
        if (userInfo == null) return;
        File frontImageFile = new File(frontImagePath);
        File backImageFile = new File(backImagePath);
        RequestBody requestFrontBody = RequestBody.create(MEDIA_TYPE_IMAGE, frontImageFile);
        RequestBody requestBackBody = RequestBody.create(MEDIA_TYPE_IMAGE, backImageFile);
        // The username comes from the cached UserInfo, not from a parameter, so it always matches
        // the stored login.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", userInfo.getUserName())
                .addFormDataPart("nickName", nickName)
                .addFormDataPart("idCardNumber", idCardNumber)
                .addFormDataPart("frontIdCardImage", "front" + frontImageFile.getName(), requestFrontBody)
                .addFormDataPart("backIdCardImage", "back" + backImageFile.getName(), requestBackBody)
                .build();
        Request request = new Request.Builder()
                .url(UrlConfig.BASE_URL + "uploadIdCardImage")
                .addHeader("Authorization", SPUtils.getInstance().getString("token"))
                .post(body)
                .build();
        // Sent directly with OkHttp, with a new client for each call, instead of through
        // HttpClient, because HttpClient's requests here are built from RequestParams, not a
        // multipart body.
        final OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread. That is why both outcomes are posted
        // to the UI thread before the listener is called.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onError(-1, "网络异常");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // With no listener, the body is closed unread and nothing is posted to the UI thread.
                if (listener == null) {
                    // Closing the unread response releases its connection, which would otherwise
                    // stay held.
                    response.close();
                    return;
                }
                // The body is read here on the background thread, before posting, because string()
                // does network I/O and must not run on the UI thread.
                final String strResponse = response.body() != null ? response.body().string() : null;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success needs both an HTTP 2xx status and a JSON code of 200. An HTTP
                        // 500 gives -1 with the network error text even if its body contains code
                        // 200.
                        if (strResponse != null && response.isSuccessful()) {
                            int code = JsonUtils.getInt(strResponse, "code");
                            if (code == 200) {
                                listener.onSuccess(true);
                            } else {
                                listener.onError(code, JsonUtils.getString(strResponse, "msg"));
                            }
                        } else {
                            listener.onError(-1, "网络异常");
                        }
                    }
                });
            }
        });
    }

    //修改用户头像
    public void updateAvatar(String imagePath, final OnHttpListener<Boolean> listener) {
        // Uses the same direct OkHttp upload path as updateIdCard, with one image part.
        final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/jpeg");
        final UserInfo userInfo = LoginUtils.getUserInfo();
        // The cached user is read only as a login guard; unlike the other uploads, no username is
        // added to the form.
        if (userInfo == null) return;
        File imgFile = new File(imagePath);
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_IMAGE, imgFile);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("avatarfile", "avatar_" + imgFile.getName(), requestBody)
                .build();
        Request request = new Request.Builder()
                .url(UrlConfig.BASE_URL + "system/user/profile/avatar")
                .addHeader("Authorization", SPUtils.getInstance().getString("token"))
                .post(body)
                .build();

        final OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onError(-1, "网络异常");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (listener == null) {
                    response.close();
                    return;
                }
                // As in updateIdCard, the body is drained off the UI thread, and both the HTTP
                // status and the JSON code decide the result.
                final String strResponse = response.body() != null ? response.body().string() : null;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (strResponse != null && response.isSuccessful()) {
                            int code = JsonUtils.getInt(strResponse, "code");
                            if (code == 200) {
                                listener.onSuccess(true);
                            } else {
                                listener.onError(code, JsonUtils.getString(strResponse, "msg"));
                            }
                        } else {
                            listener.onError(-1, "网络异常");
                        }
                    }
                });
            }
        });
    }

    //提交营业执照图片，企业名称、营业执照码，法人姓名、法人身份证码
    public void updateEnterpriseInfo(String imagePath, String enterpriseName,
                                     String enterpriseRegisterNo, String corporationName,
                                     String corporationIdCard, final OnHttpListener<Boolean> listener) {
        // Uploads the business details and one license image in a single multipart form, in the
        // same way as the ID card upload.
        final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/jpeg");
        final UserInfo userInfo = LoginUtils.getUserInfo();
        // With no cached user nothing is sent and the listener is not called.
        if (userInfo == null) return;
        File imageFile = new File(imagePath);
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_IMAGE, imageFile);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("username", userInfo.getUserName())
                .addFormDataPart("enterpriseName", enterpriseName)
                .addFormDataPart("enterpriseRegisterNo", enterpriseRegisterNo)
                .addFormDataPart("corporationName", corporationName)
                .addFormDataPart("corporationIdCard", corporationIdCard)
                .addFormDataPart("enterpriseCardImage",
                        "businessLicense" + imageFile.getName(), requestBody)
                .build();

        Request request = new Request.Builder()
                .url(UrlConfig.BASE_URL + "updateEnterpriseInfo")
                .addHeader("Authorization", SPUtils.getInstance().getString("token"))
                .post(body)
                .build();

        // Uses a new OkHttpClient for this call alone, as the other uploads do.
        final OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onError(-1, "网络异常");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (listener == null) {
                    response.close();
                    return;
                }
                // The body is read before switching threads; a missing body becomes a null string
                // and leads to the -1 branch.
                final String strResponse = response.body() != null ? response.body().string() : null;
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (strResponse != null && response.isSuccessful()) {
                            int code = JsonUtils.getInt(strResponse, "code");
                            if (code == 200) {
                                listener.onSuccess(true);
                            } else {
                                listener.onError(code, JsonUtils.getString(strResponse, "msg"));
                            }
                        } else {
                            listener.onError(-1, "网络异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * One page of a session's offer records. The token is attached only when logged in, as in
     * doGetSessionDetails.
     */
    public void doGetOfferPriceRecord(String pamId, int pageNum, int pageSize, final OnHttpListener<PageData<List<PriceRecord>>> listener) {
        // Paging here uses "pageNum", while doGetMyOrder and doGetAuctionSession send "pageNo".
        RequestParams params = new RequestParams();
        params.put("pamId", pamId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        if (LoginUtils.isLoggedIn())
            params.addHeader("Authorization", SPUtils.getInstance().getString("token"));
        StringCallback callback = new StringCallback() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                LogUtils.i("获取出价记录", "errorNo:" + errorNo + ", strMsg" + strMsg);
                listener.onError(-1, "网络请求失败");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.i("获取出价记录", "Response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    // As with the other paged reads, the full PageData goes to the listener, so
                    // callers get both the records and the paging fields.
                    Type type = new TypeToken<PageData<List<PriceRecord>>>() {
                    }.getType();
                    PageData<List<PriceRecord>> pageData = GsonUtils.fromJson(response, type);
                    int code = pageData.code;
                    if (code == 200) {
                        listener.onSuccess(pageData);
                    } else {
                        listener.onError(code, pageData.msg);
                    }
                } else {
                    listener.onError(-1, "网络请求失败");
                }
            }
        };
        new HttpClient.Builder()
                .url(UrlConfig.BASE_URL + "pcOffer/getOfferRecordList")
                .method(0)
                .params(params)
                .setShowLoading(false)
                .callback(callback)
                .charset("UTF-8")
                .execute();
    }
}
