/*
 * Binds auction session rows and runs a countdown for each row. Each session id gets one
 * CountDownHelper in countDownTimers, and positionById maps ids to adapter positions so a tick can
 * find its row's current data. setList stops and drops every timer and rebuilds the map, while
 * addData only rebuilds the map. convert fills the texts and calls bindCountDown, which gives the
 * id's timer a fresh listener tied to the row's views. Each tick picks one of four display states
 * and tells onAuctionEndListener when a row moves from bidding to ended.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvarix.vehicleauction.adapter.base.BaseBindingQuickAdapter;
import com.obvarix.vehicleauction.entity.AuctionSession;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 场次列表适配器
 */
public class AuctionSessionAdapter extends BaseBindingQuickAdapter<AuctionSession, ItemAuctionSessionBinding> {
    /**
     * 记录每个 id 在 adapter 中的位置
     */
    public Map<String, Integer> positionById = new ArrayMap<>();
    /**
     * 记录每个 id 对应的计时器
     */
    public Map<String, CountDownHelper> countDownTimers = new ArrayMap<>();
    /**
     * Told when a row's countdown passes from bidding to ended.
     */
    public OnAuctionEndListener onAuctionEndListener;

    public interface OnAuctionEndListener {
        void onAuctionEnd();
    }

    public void setOnAuctionEndListener(OnAuctionEndListener listener) {
        this.onAuctionEndListener = listener;
    }


    @Override
    public void setList(Collection<? extends AuctionSession> newData) {
        // The data is replaced first so that rebuildPositionMap reads the new list. Timers of the
        // old rows are stopped rather than kept, and new ones are made as rows bind.
        super.setList(newData);
        clearTimers();
        rebuildPositionMap();
    }

    /**
     * Rows appended by load-more get their positions too, so their countdowns find them.
     */
    @Override
    public void addData(Collection<? extends AuctionSession> newData) {
        super.addData(newData);
        rebuildPositionMap();
    }

    public final void clearTimers() {
        for (CountDownHelper t : countDownTimers.values()) {
            if (null == t) {
                continue;
            }
            // The listener is detached before stopping, so the stopped timer has no listener left
            // that could write into a recycled row's views.
            t.setListener(null);
            t.stop();
        }
        countDownTimers.clear();
    }

    @Override
    public void convert(BaseBindingHolder<ItemAuctionSessionBinding> holder, AuctionSession item) {
        ItemAuctionSessionBinding binding = holder.getViewBinding();
        // A loading placeholder keeps the empty row: it has no times to format.
        if (item.isLoading()) {
            return;
        }

        // Only mode 2 shows the package group and gets the label from formatPamWey. For any other
        // value the label is empty and the name keeps a double space.
        binding.pamWayGroup.setVisibility(item.getPamWey() == 2 ? View.VISIBLE : View.GONE);
        binding.tvName.setText(String.format("%s %s %s",
                formatBidStartDate(item.getPamBidStartTime()),
                formatPamWey(item.getPamWey()),
                item.getPamName()));
        binding.tvAuctionMode.setText(AuctionUtils.getModeName(item.getPamMode()));
        binding.tvCarNumber.setText(String.format(Locale.getDefault(), "%d辆车", item.getPamCarCount()));

        bindCountDown(item, binding.tvStatus, binding.tvTime);

        List<String> auctionMartPictureUrls = item.getAuctionMartPictureUrls();
        // Only the first picture is shown, with 5 dp corners converted to pixels. A null or empty
        // list loads nothing.
        if (auctionMartPictureUrls != null && !auctionMartPictureUrls.isEmpty()) {
            ImageLoader.loadRounded(getContext(), auctionMartPictureUrls.get(0),
                    SizeUtils.dp2px(5), 0,
                    binding.ivCarImage);
        }
    }

    public final String formatPamWey(int pamWey) {
        if (pamWey == 2) {
            return "打包拍";
        }
        return "";
    }

    public final void bindCountDown(AuctionSession item, TextView tvStatus, TextView tvTime) {
        int pamStatus = item.getPamStatus();
        // Status 2 and above gets a running countdown. Lower values show the fixed error text and
        // hide the time view, and no timer is started for them.
        if (pamStatus >= 2) {
            startCountDown(tvStatus, tvTime, item);
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setText("异常");
            tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * 格式化拍卖开始日期
     */
    public final String formatBidStartDate(String dateString) {
        // string2Date returns null when the text does not parse, which leaves the row name with an
        // empty date prefix.
        Date date = TimeUtils.string2Date(dateString);
        if (null != date) {
            return TimeUtils.date2String(date, "MM月dd日");
        } else {
            return "";
        }
    }

    /**
     * 将数据 position 转为 adapter 中的 position
     *
     * @param dataPosition 数据 position
     * @return adapter 中的 position
     */
    public int toAdapterPosition(int dataPosition) {
        return dataPosition + getHeaderLayoutCount();
    }

    /**
     * 根据 id 查询场次列表中对应场次的下标
     *
     * @param sessionId 场次的 id
     * @return 若找到对应场次则返回其下标；否则返回 -1
     */
    public int findPositionById(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return -1;
        }

        // The result is the adapter position stored by rebuildPositionMap, header count included.
        Integer position = positionById.get(sessionId);
        return null == position ? -1 : position;
    }

    /**
     * 启动计时器
     */
    public final void startCountDown(final TextView tvStatus, final TextView tvTime, AuctionSession item) {
        String sessionId = item.getPamId();
        CountDownHelper helper = countDownTimers.get(sessionId);
        if (null == helper) {
            // A timer made here stays in countDownTimers until clearTimers, so rebinding the same
            // session reuses it.
            helper = new CountDownHelper(4);
            countDownTimers.put(sessionId, helper);
        }

        // A new listener writes into the views bound now; the tag stops other sessions' timers
        // from writing into these views once they are recycled for this session.
        tvTime.setTag(sessionId);
        helper.setListener(createCountDownListener(sessionId, tvStatus, tvTime));
        helper.start();
    }

    public final CountDownHelper.CountDownListener createCountDownListener(String sessionId, final TextView tvStatus, final TextView tvTime) {
        return new CountDownHelper.CountDownListener() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(int totalDay, int totalHours, int totalMinutes, int totalSeconds) {
                // The stored position includes headers, so subtracting them gives the data index.
                // An unknown id gives a negative index, for which getItemOrNull yields null.
                int dataPosition = findPositionById(sessionId) - getHeaderLayoutCount();
                AuctionSession data = getItemOrNull(dataPosition);
                // A null item means the id is no longer in the list; the tag comparison is the
                // guard set up in startCountDown.
                if (null == data || !sessionId.equals(tvTime.getTag())) {
                    return;
                }

                // The first test that holds wins. Integer division drops the milliseconds: 125
                // seconds left gives m = 2 and s = 5.
                if (AuctionUtils.isStartingSoon(data.getPamBidStartTime())) {
                    long countdownDiff = (TimeUtils.string2Millis(data.getPamBidStartTime()) - System.currentTimeMillis()) / 1000;
                    int m = (int) (countdownDiff / 60);
                    int s = (int) (countdownDiff - m * 60);
                    tvStatus.setText("即将开始");
                    tvTime.setText(AuctionUtils.formatMinuteSecond(m, s));
                } else if (AuctionUtils.isNotStarted(data.getPamBidStartTime())) {
                    tvStatus.setText("");
                    tvTime.setText(TimeUtils.getFriendlyTimeSpanByNow(data.getPamBidStartTime()));
                } else if (AuctionUtils.isInProgress(data.getPamBidStartTime(), data.getPamBidEndTime())) {
                    // Worked example: 3725 seconds left gives h = 1, m = (3725 - 3600) / 60 = 2,
                    // and s = 3725 - 3600 - 120 = 5.
                    long countdownDiff = (TimeUtils.string2Millis(data.getPamBidEndTime()) - System.currentTimeMillis()) / 1000;
                    int h = (int) (countdownDiff / 3600);
                    int m = (int) ((countdownDiff - h * 3600L) / 60);
                    int s = (int) (countdownDiff - h * 3600 - m * 60);
                    tvTime.setText(AuctionUtils.formatHourMinuteSecond(h, m, s));
                    tvStatus.setText("竞拍中");
                } else if (AuctionUtils.isEnded(data.getPamBidEndTime())) {
                    // The old status text is read before it is overwritten. The listener therefore
                    // fires once, on the tick that moves a row from the bidding text to the ended
                    // text, because later ticks already see the ended text.
                    boolean wasBidding = "竞拍中".contentEquals(tvStatus.getText());
                    tvStatus.setText("已结束");
                    tvTime.setText("");
                    if (wasBidding && onAuctionEndListener != null) {
                        onAuctionEndListener.onAuctionEnd();
                    }
                }
            }
        };
    }

    /**
     * 通知从 positionStart 起插入了 count 个数据
     *
     * @param positionStart 插入起始 position
     * @param count         插入数据个数
     */
    public void insertRange(int positionStart, int count) {
        // Only notifies the view; positionById stays as it is until rebuildPositionMap runs.
        notifyItemRangeInserted(positionStart, count);
    }

    /**
     * 重建 id 到 position 的映射
     */
    public final void rebuildPositionMap() {
        positionById.clear();

        // Null sessions and empty ids get no entry, so findPositionById returns -1 for them. A
        // repeated id keeps the last position.
        for (int i = 0; i < getData().size(); i++) {
            AuctionSession session = getData().get(i);
            if (null == session || TextUtils.isEmpty(session.getPamId())) {
                continue;
            }

            positionById.put(session.getPamId(), toAdapterPosition(i));
        }
    }

    @Override
    public ItemAuctionSessionBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemAuctionSessionBinding.inflate(inflater, parent, false);
    }
}
