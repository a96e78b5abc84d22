package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.obvarix.vehicleauction.entity.Deposit;

import java.util.Date;
import java.util.Locale;

/**
 * Auction rules the screens share. Modes: 1 明拍 (open: the top offer is shown), 2 暗拍 (sealed),
 * 3 组合拍 (sealed, then open in the last 5 minutes before the end). Times are server strings
 * "yyyy-MM-dd HH:mm:ss".
 */
public class AuctionUtils {
    /** 组合拍 turns from 暗拍 to 明拍 this long before the end. */
    public static final long OPEN_BID_BEFORE_END_MS = 5 * 60 * 1000L;
    /** A start this close is counted down in minutes and seconds. */
    public static final long STARTING_SOON_MS = 60 * 60 * 1000L;

    private static long millis(String time) {
        return TextUtils.isEmpty(time) ? -1 : TimeUtils.string2Millis(time);
    }

    // ---- mode names and texts

    public static String getModeName(int mode) {
        switch (mode) {
            case 1: return "明拍";
            case 2: return "暗拍";
            case 3: return "组合拍";
            default: return "";
        }
    }

    public static String getModeDesc(int mode) {
        switch (mode) {
            case 1: return "竞拍期间可看到当前最高价，每次出价须高于当前最高价，结束时出价最高者得车。";
            case 2: return "竞拍期间看不到他人出价，每次出价须高于自己上次的出价，结束时出价最高者得车。";
            case 3: return "先暗拍，结束前5分钟转为明拍：暗拍时出价须高于自己上次的出价，明拍时须高于当前最高价，结束时出价最高者得车。";
            default: return "";
        }
    }

    /** The mode in effect now: 组合拍 reads 暗拍 until its open phase, then 明拍. */
    public static String getCurrentModeText(int mode, String bidEndTime) {
        if (mode == 3) {
            return isBeforeOpenBid(bidEndTime) ? getModeName(2) : getModeName(1);
        }
        return getModeName(mode);
    }

    /** When the 明拍 phase of a 组合拍 starts, for display. */
    public static String formatOpenBidStartTime(String bidEndTime) {
        return DateFormatUtils.format(getOpenBidStartTime(bidEndTime));
    }

    /**
     * True when the price shown is the current top offer ("当前价") rather than the starting price:
     * someone has offered above the starting price and the offers are open (明拍, or 组合拍 in its
     * last 5 minutes).
     */
    public static boolean shouldShowCurrentPrice(int mode, String bidEndTime, int topMinusStartPrice) {
        if (topMinusStartPrice <= 0) {
            return false;
        }
        return mode == 1 || (mode == 3 && !isBeforeOpenBid(bidEndTime));
    }

    // ---- phases

    /** Starts within the next hour (counted down as mm:ss). */
    public static boolean isStartingSoon(String bidStartTime) {
        long left = millis(bidStartTime) - System.currentTimeMillis();
        return left > 0 && left <= STARTING_SOON_MS;
    }

    /** Not started yet (the screens ask this after isStartingSoon, for a start further out). */
    public static boolean isNotStarted(String bidStartTime) {
        return System.currentTimeMillis() < millis(bidStartTime);
    }

    /** start <= now < end. */
    public static boolean isInProgress(String bidStartTime, String bidEndTime) {
        long now = System.currentTimeMillis();
        return millis(bidStartTime) <= now && now < millis(bidEndTime);
    }

    public static boolean isEnded(String bidEndTime) {
        return System.currentTimeMillis() >= millis(bidEndTime);
    }

    /** 组合拍 before its 明拍 phase. */
    public static boolean isBeforeOpenBid(String bidEndTime) {
        return System.currentTimeMillis() < millis(bidEndTime) - OPEN_BID_BEFORE_END_MS;
    }

    /** 组合拍 in its 明拍 phase: the last 5 minutes before the end. */
    public static boolean isOpenBid(String bidEndTime) {
        long now = System.currentTimeMillis();
        return !isBeforeOpenBid(bidEndTime) && now < millis(bidEndTime);
    }

    public static String getOpenBidStartTime(String bidEndTime) {
        long end = millis(bidEndTime);
        return end < 0 ? "" : TimeUtils.millis2String(end - OPEN_BID_BEFORE_END_MS);
    }

    // ---- countdown texts

    /** HH:mm:ss from now until the time, 00:00:00 once it has passed. */
    public static String formatCountdown(String time) {
        long seconds = Math.max(0, (millis(time) - System.currentTimeMillis()) / 1000);
        int h = (int) (seconds / 3600);
        int m = (int) (seconds % 3600 / 60);
        return formatHourMinuteSecond(h, m, (int) (seconds % 60));
    }

    public static String formatMinuteSecond(int minute, int second) {
        return String.format(Locale.getDefault(), "%02d:%02d", Math.max(0, minute), Math.max(0, second));
    }

    /** Negative parts (after the end) show as 0. */
    public static String formatHourMinuteSecond(int hour, int minute, int second) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", Math.max(0, hour), Math.max(0, minute), Math.max(0, second));
    }

    // ---- deposit

    /** The usable deposit: transferred minus locked; 0 without a deposit. */
    public static int getDepositAmount(Deposit deposit) {
        return deposit == null ? 0 : deposit.getPmaTransferDeposit() - deposit.getPmaLockDeposit();
    }

    /** The usable deposit covers the margin. No deposit (not loaded, logged out) never does. */
    public static boolean isDepositEnough(Deposit deposit, int margin) {
        return deposit != null && getDepositAmount(deposit) >= margin;
    }

    // ---- amounts and dates

    public static String formatAmount(int amount) {
        return String.valueOf(amount);
    }

    /** The magnitude of a typed price (1200 -> 千, 125000 -> 十万). */
    public static String formatPriceUnit(int price) {
        String[] units = {"个", "十", "百", "千", "万", "十万", "百万", "千万", "亿"};
        int digits = String.valueOf(Math.abs(price)).length();
        return units[Math.min(digits, units.length) - 1];
    }

    /** "yyyy-MM-dd" -> "yyyy年MM月上牌", or "" when it does not parse. */
    public static String formatRegisterDate(String registerDate) {
        Date date = TextUtils.isEmpty(registerDate) ? null : TimeUtils.string2Date(registerDate, "yyyy-MM-dd");
        return date == null ? "" : TimeUtils.date2String(date, "yyyy年MM月") + "上牌";
    }
}
