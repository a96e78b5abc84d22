package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

/**
 * Shows a server time ("yyyy-MM-dd HH:mm:ss") as "MM-dd HH:mm"; "" when it does not parse.
 */
public class DateFormatUtils {

    public static String format(String dateTime) {
        Date date = TextUtils.isEmpty(dateTime) ? null : TimeUtils.string2Date(dateTime);
        return date == null ? "" : TimeUtils.date2String(date, "MM-dd HH:mm");
    }
}
