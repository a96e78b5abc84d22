package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obvarix.vehicleauction.entity.UserInfo;

/**
 * The logged-in state the login stores in SPUtils: "token" (logged in when not empty) and "user_info" (the
 * UserInfo as JSON), plus the masks the screens show.
 */
public class LoginUtils {

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("token"));
    }

    /** The stored user, or null when none is stored. */
    public static UserInfo getUserInfo() {
        String json = SPUtils.getInstance().getString("user_info");
        return TextUtils.isEmpty(json) ? null : GsonUtils.fromJson(json, UserInfo.class);
    }

    /** The ID card has been uploaded (personal verification begun or done). */
    public static boolean isPersonalAuthenticated() {
        UserInfo user = getUserInfo();
        return user != null && !TextUtils.isEmpty(user.getIdCardNumber());
    }

    /** The business licence has been uploaded (enterprise verification begun or done). */
    public static boolean isEnterpriseAuthenticated() {
        UserInfo user = getUserInfo();
        return user != null && !TextUtils.isEmpty(user.getEnterpriseRegisterNo());
    }

    /** 13800000001 -> 138****0001. */
    public static String maskPhoneNumber(String phone) {
        return mask(phone, 3, 4);
    }

    /** Keeps the first and last 4 characters. */
    public static String maskIdCardNumber(String idCardNumber) {
        return mask(idCardNumber, 4, 4);
    }

    /** The user name is the phone number. */
    public static String maskUserName(String userName) {
        return mask(userName, 3, 4);
    }

    private static String mask(String s, int head, int tail) {
        if (s == null) return "";
        if (s.length() <= head + tail) return s;
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) sb.append('*');
        return sb.append(s.substring(s.length() - tail)).toString();
    }
}
