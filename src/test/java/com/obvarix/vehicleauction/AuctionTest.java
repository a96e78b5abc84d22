/*
 * Exercises the auction tab, the single-car session screen, the car screen, the announcement and
 * the auction-mode sheet, then the AuctionUtils time and deposit rules, against the test server.
 * Helpers open the tab or a session and wait for the server's data before returning. Lists are
 * laid out in a tall window so that every row has a view, and every time is built relative to now
 * with in(). Sessions 101 to 106 and cars 1011 to 1013 come from the server's data, and each test
 * adjusts end times, deposits or approval through the server before opening a screen.
 */
package com.obvarix.vehicleauction;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvarix.vehicleauction.activity.AuctionAnnouncementActivity;
import com.obvarix.vehicleauction.activity.BundleAuctionActivity;
import com.obvarix.vehicleauction.activity.LoginActivity;
import com.obvarix.vehicleauction.activity.MainActivity;
import com.obvarix.vehicleauction.activity.SingleAuctionActivity;
import com.obvarix.vehicleauction.activity.VehicleActivity;
import com.obvarix.vehicleauction.entity.AuctionSession;
import com.obvarix.vehicleauction.entity.Car;
import com.obvarix.vehicleauction.entity.Deposit;
import com.obvarix.vehicleauction.entity.WsContentMpExtraTime;
import com.obvarix.vehicleauction.entity.WsContentOfferPrice;
import com.obvarix.vehicleauction.fragment.AuctionFragment;
import com.obvarix.vehicleauction.widget.pop.AuctionDescBottomPopup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AuctionSessionAdapter;
import unnamed.AuctionUtils;
import unnamed.EventMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: the auction tab, a single-car session, a car, the announcement and the auction-mode sheet. */
@Config(qualifiers = "h4000dp") // tall enough for every row of a list to be laid out
public class AuctionTest extends AppTestBase {

    /**
     * Reads the text of the TextView with this id under root; any other view type fails the cast.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Formats now plus the given minutes with TimeUtils' default pattern, the same string form the
     * app parses. A negative count gives a past time, so in(-10) means ten minutes ago; the
     * 60_000L keeps the multiplication in long.
     */
    private static String in(int minutes) {
        return TimeUtils.millis2String(System.currentTimeMillis() + minutes * 60_000L);
    }

    private static AuctionFragment openAuctionTab() {
        // With isFirstStartApp set to false, MainActivity starts as it does on a later launch.
        SPUtils.getInstance().put("isFirstStartApp", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AuctionFragment fragment = (AuctionFragment) main.getSupportFragmentManager().findFragmentByTag("AuctionFragment");
        // The wait ends only when all six sessions have arrived and the first row is no longer a
        // loading placeholder.
        waitFor("the session list", () -> fragment.adapter.getData().size() == 6 && !fragment.adapter.getData().get(0).isLoading());
        return fragment;
    }

    /**
     * The server decides the row order, so rows are found by session id. A missing id fails the
     * test with the id named.
     */
    private static int rowOf(AuctionFragment fragment, String pamId) {
        for (int i = 0; i < fragment.adapter.getData().size(); i++) {
            if (pamId.equals(fragment.adapter.getData().get(i).getPamId())) {
                return i;
            }
        }
        throw new AssertionError("no row " + pamId);
    }

    /** Lays out every row of a list (the test window is short) and lets the rows' countdowns tick once. */
    private static void layOut(RecyclerView list) {
        // The width is exactly 1080 and the height unspecified, so the list measures to the full
        // height of all its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        // Idling lets the rows' first countdown ticks run before anything is read.
        ShadowLooper.idleMainLooper();
    }

    private static SingleAuctionActivity openSession(String pamId) {
        // The pamId extra chooses which session the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleAuctionActivity.class).putExtra("pamId", pamId);
        SingleAuctionActivity single = Robolectric.buildActivity(SingleAuctionActivity.class, intent).setup().get();
        // The wait ends on either a loaded session or the error view, so the same helper serves
        // the failure test.
        waitFor("the session's cars", () -> single.auctionSession != null
                || single.binding.errorNoteView.getVisibility() == View.VISIBLE);
        return single;
    }

    private static View row(SingleAuctionActivity single, int car) {
        layOut(single.binding.rvCarList);
        // Position 0 is the header view, so car n sits at adapter position n + 1.
        return single.binding.rvCarList.findViewHolderForAdapterPosition(car + 1).itemView;
    }

    // ---- job 1: browse sessions

    @Test
    public void browseSessionsShowsBannerRowsAndOpensSessions() {
        // A cached banner is stored first; the screen refetches and overwrites the cache with the
        // server's list, which contains banner1.png.
        SPUtils.getInstance().put("bannerData", "[\"http://127.0.0.1/cached.png\"]");
        AuctionFragment fragment = openAuctionTab();
        waitFor("the banners re-cached", () -> SPUtils.getInstance().getString("bannerData").contains("banner1.png"));

        int running = rowOf(fragment, "101");
        int bundle = rowOf(fragment, "104");
        int upcoming = rowOf(fragment, "105");
        int ended = rowOf(fragment, "106");
        layOut(fragment.binding.recyclerView);
        // The running session reads 竞拍中, the upcoming one shows an HH:mm start time with 即将开始, and
        // the ended one reads 已结束.
        assertEquals("竞拍中", text(fragment.adapter.getViewByPosition(running, R.id.ll_status), R.id.tv_status));
        assertTrue(text(fragment.adapter.getViewByPosition(upcoming, R.id.ll_status), R.id.tv_time).matches("\\d\\d:\\d\\d"));
        assertEquals("即将开始", text(fragment.adapter.getViewByPosition(upcoming, R.id.ll_status), R.id.tv_status));
        assertEquals("已结束", text(fragment.adapter.getViewByPosition(ended, R.id.ll_status), R.id.tv_status));
        // Only the bundle session 104 shows the auction-way label.
        assertEquals(View.VISIBLE, fragment.adapter.getViewByPosition(bundle, R.id.tv_pam_way).getVisibility());
        assertEquals(View.GONE, fragment.adapter.getViewByPosition(running, R.id.tv_pam_way).getVisibility());
        assertEquals("3辆车", ((TextView) fragment.adapter.getViewByPosition(running, R.id.tv_car_number)).getText().toString());
        assertEquals(View.GONE, fragment.binding.emptyLayout.getVisibility());

        // A running row starts SingleAuctionActivity with its pamId, and a bundle row starts
        // BundleAuctionActivity.
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(running).itemView.performClick();
        Intent next = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(SingleAuctionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("pamId"));
        fragment.binding.recyclerView.findViewHolderForAdapterPosition(bundle).itemView.performClick();
        assertEquals(BundleAuctionActivity.class.getName(),
                shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    // A row reused for another session (in a list with a header) shows that session's countdown only.
    @Test
    public void aReusedRowCountsDownItsNewSession() {
        AuctionFragment fragment = openAuctionTab();
        // A separate adapter with a header view shifts every data row by one position, as in the
        // real list.
        AuctionSessionAdapter adapter = new AuctionSessionAdapter();
        adapter.addHeaderView(new View(fragment.requireContext()));
        adapter.setList(new ArrayList<>(fragment.adapter.getData()));
        TextView status = new TextView(fragment.requireContext()), time = new TextView(fragment.requireContext());
        // Binding the same two views to 101 and then to 105 is what happens when a row is
        // recycled.
        adapter.startCountDown(status, time, fragment.adapter.getData().get(rowOf(fragment, "101")));
        adapter.startCountDown(status, time, fragment.adapter.getData().get(rowOf(fragment, "105")));
        ShadowLooper.idleMainLooper();
        assertEquals("即将开始", status.getText().toString());
        // 101's timer is restarted after its views moved to 105, and the status still reads 即将开始,
        // so the old timer no longer writes into them.
        adapter.countDownTimers.get("101").start();
        ShadowLooper.idleMainLooper();
        assertEquals("即将开始", status.getText().toString());
        // The adapter's timers are cancelled before the test ends.
        adapter.clearTimers();
    }

    @Test
    public void emptyAndFailedListsShowTheirViewsAndRetryReloads() {
        // -3 * 24 * 60 minutes is three days ago, so every session has ended and the server lists
        // none.
        for (String pamId : new String[]{"101", "102", "103", "104", "105", "106"}) {
            server.setSessionEnd(pamId, -3 * 24 * 60);
        }
        // With the server offline the first load fails, so the state view shows and the empty view
        // stays hidden.
        server.setOffline(true);
        SPUtils.getInstance().put("isFirstStartApp", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AuctionFragment fragment = (AuctionFragment) main.getSupportFragmentManager().findFragmentByTag("AuctionFragment");
        waitFor("the state view", () -> fragment.binding.stateLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.binding.emptyLayout.getVisibility());

        server.setOffline(false);
        // Once the server is back, tapping retry loads the now-empty list, so the empty view
        // shows, the state view hides and there are no rows.
        fragment.binding.stateLayout.tvAgainLoad.performClick();
        waitFor("the empty view", () -> fragment.binding.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.binding.stateLayout.getVisibility());
        assertEquals(0, fragment.adapter.getData().size());
        waitFor("the banners", () -> SPUtils.getInstance().getString("bannerData").contains("banner1.png"));
    }

    @Test
    public void busEventReloadsTheListFromTheServer() throws InterruptedException {
        AuctionFragment fragment = openAuctionTab();
        // Session 101 now ended a minute ago.
        server.setSessionEnd("101", -1);
        // Event 6 makes the tab reload from the server.
        EventBus.getDefault().post(new EventMessage(6, null));
        // An ended session sorts last on the server, so the reload moves it to the end.
        waitFor("the reloaded list", () -> rowOf(fragment, "101") == 5);
        // Event 3 is posted and then 101 is given an hour more, so any reload would move 101 away
        // from the last row.
        EventBus.getDefault().post(new EventMessage(3, null));
        server.setSessionEnd("101", 60);
        // Ten rounds of 50 ms give a reload about half a second to happen.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("event 3 does not reload", 5, rowOf(fragment, "101"));
    }

    // ---- job 2: a single-car session

    @Test
    public void singleSessionFillsHeaderAndGatesRowTaps() {
        // The header shows the title, the car count, the current mode (明拍) and an MM-dd HH:mm -
        // MM-dd HH:mm time range.
        SingleAuctionActivity single = openSession("101");
        View header = single.headerView;
        assertEquals("宝马3系专场", single.binding.tvTitle.getText().toString());
        assertEquals("3辆车", text(header, R.id.tv_car_count));
        assertEquals("明拍", text(header, R.id.tv_current_mode));
        assertTrue(text(header, R.id.tv_auction_time).matches("\\d\\d-\\d\\d \\d\\d:\\d\\d - \\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(3, single.adapter.getData().size());

        // A logged-out tap on a row starts LoginActivity, and asserting it consumes that intent.
        row(single, 0).performClick();
        assertEquals("logged out opens login", LoginActivity.class.getName(),
                shadowOf(single).getNextStartedActivity().getComponent().getClassName());

        // An unverified user gets 完成认证后方可参拍 instead, and no screen starts, so the next started
        // activity is null.
        loginAs("13800000002");
        row(single, 0).performClick();
        waitFor("the toast", () -> ShadowToast.getLatestToast() != null
                && "完成认证后方可参拍".equals(text(ShadowToast.getLatestToast().getView(), android.R.id.message)));
        assertNull(shadowOf(single).getNextStartedActivity());
    }

    @Test
    public void depositDecidesWhetherJoinShowsPerRow() {
        // A verified user with enough free deposit sees no not-enough marker, and a row tap opens
        // VehicleActivity with that row's car (1012 for the second row).
        loginAs("13800000001");
        SingleAuctionActivity rich = openSession("101");
        waitFor("the deposit", () -> rich.deposit != null);
        assertEquals(View.GONE, row(rich, 0).findViewById(R.id.v_deposit_not_enough).getVisibility());
        row(rich, 1).performClick();
        Intent vehicle = shadowOf(rich).getNextStartedActivity();
        assertEquals(VehicleActivity.class.getName(), vehicle.getComponent().getClassName());
        assertEquals("1012", ((Car) vehicle.getParcelableExtra("Car")).getCarId());

        // After approval the second user can join but lacks the deposit, so the marker shows and
        // 参与竞拍 opens a popup, found as the decor view's last child.
        server.approveUser("13800000002");
        loginAs("13800000002");
        SingleAuctionActivity poor = openSession("101");
        waitFor("the deposit", () -> poor.deposit != null);
        View join = row(poor, 0).findViewById(R.id.tv_join_bidding);
        assertEquals(View.VISIBLE, row(poor, 0).findViewById(R.id.v_deposit_not_enough).getVisibility());
        join.performClick();
        ViewGroup decor = (ViewGroup) poor.getWindow().getDecorView();
        waitFor("the deposit prompt", () -> decor.getChildAt(decor.getChildCount() - 1) instanceof com.lxj.xpopup.core.BasePopupView);

        // 参与竞拍 weighs the session's margin (3000): 4500 free opens the car page of 1013, whose own margin is 6000.
        server.creditDeposit("13800000002", 4500);
        SingleAuctionActivity some = openSession("101");
        waitFor("the deposit", () -> some.deposit != null);
        // The marker follows car 1013's own margin, so it still shows while the join below goes
        // through.
        assertEquals(View.VISIBLE, row(some, 2).findViewById(R.id.v_deposit_not_enough).getVisibility());
        row(some, 2).findViewById(R.id.tv_join_bidding).performClick();
        assertEquals("1013", ((Car) shadowOf(some).getNextStartedActivity().getParcelableExtra("Car")).getCarId());
    }

    @Test
    public void failedSessionLoadShowsMessageAndRetries() {
        // 999 is not a session, so the error view shows the server's 场次不存在.
        SingleAuctionActivity single = openSession("999");
        assertEquals(View.VISIBLE, single.binding.errorNoteView.getVisibility());
        assertEquals("场次不存在", single.binding.errorNoteView.getTvContent().getText().toString());
        // The message is cleared first, so the wait passes only once the retry's answer has
        // written it again.
        single.binding.errorNoteView.setTvContent("");
        single.binding.errorNoteView.tvAgainLoad.performClick();
        waitFor("the retry's answer", () -> "场次不存在".contentEquals(single.binding.errorNoteView.getTvContent().getText()));
    }

    // ---- job 3: a car

    private static VehicleActivity openCar(String pamId, int car) {
        // The row tap starts VehicleActivity only for a logged-in, verified user with enough
        // deposit; otherwise there is no intent to build from.
        SingleAuctionActivity single = openSession(pamId);
        row(single, car).performClick();
        Intent intent = shadowOf(single).getNextStartedActivity();
        VehicleActivity vehicle = Robolectric.buildActivity(VehicleActivity.class, intent).setup().get();
        waitFor("the deposit", () -> vehicle.deposit != null);
        return vehicle;
    }

    @Test
    public void carShowsDetailsPricesAndLiveUpdates() {
        loginAs("13800000001");
        // Car 1011 is the first row of session 101, read with the verified user's deposit.
        VehicleActivity vehicle = openCar("101", 0);
        View root = vehicle.binding.getRoot();
        assertEquals("宝马3系 2019款 325Li M运动套装", text(root, R.id.tv_car_name));
        assertEquals("上海", text(root, R.id.tv_city));
        assertEquals("沪A", text(root, R.id.tv_car_num));
        assertEquals("2019年05月上牌", text(root, R.id.tv_car_register_date));
        assertEquals("表显5.2万公里", text(root, R.id.tv_car_mileage));
        assertEquals("低于保留价", text(root, R.id.tv_compare_reserve_price));
        assertEquals("明拍模式", text(root, R.id.tv_auction_mode));
        assertEquals("未出价", text(root, R.id.tv_my_price));
        assertEquals("500元", text(root, R.id.tv_service_fee));
        assertEquals("起拍价", text(root, R.id.tv_lab_starting_price));
        // Prices are shown in units of 10000 with two decimals, so 150000 reads 15.00万.
        assertEquals("15.00万", text(root, R.id.tv_starting_price));
        assertEquals("参与竞拍", text(root, R.id.tv_auction));
        // The countdown reads hours first, as the later 00:09:5 check shows.
        assertTrue(text(root, R.id.tv_countdown).startsWith("竞拍中 01:5"));

        // An offer on car 1012 reaches this screen too, but it leaves car 1011's price unchanged.
        WsContentOfferPrice other = new WsContentOfferPrice();
        other.setOfferPamId("101");
        other.setOfferCarId("1012");
        other.setOfferPrice(190000);
        EventBus.getDefault().post(new EventMessage(4, other));
        assertEquals("another car's offer is ignored", "15.00万", text(root, R.id.tv_starting_price));
        WsContentOfferPrice offer = new WsContentOfferPrice();
        offer.setOfferPamId("101");
        offer.setOfferCarId("1011");
        offer.setOfferPrice(155000);
        // An offer of 155000 on this car changes the label to 当前价 and the price to 15.50万.
        EventBus.getDefault().post(new EventMessage(4, offer));
        assertEquals("当前价", text(root, R.id.tv_lab_starting_price));
        assertEquals("15.50万", text(root, R.id.tv_starting_price));

        // Event 6 with an extra-time payload moves this car's end to ten minutes from now; the
        // session list uses the same event number to reload.
        WsContentMpExtraTime extra = new WsContentMpExtraTime();
        extra.setOfferPamId("101");
        extra.setOfferCarId("1011");
        extra.setPamBidEndTime(in(10));
        EventBus.getDefault().post(new EventMessage(6, extra));
        // After one second of looper time the countdown has restarted from the new end and reads
        // 00:09:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(root, R.id.tv_countdown), text(root, R.id.tv_countdown).startsWith("竞拍中 00:09:5"));
    }

    @Test
    public void reserveLabelFollowsModeAndPrices() {
        // For example, mode 1 with a top offer of 165000 over a reserve of 160000 reads 超过保留价, and
        // a reserve of 0 reads 无保留价. A sealed-bid car (mode 2) with no offer compares its auction
        // price, so 170000 against 160000 also reads 超过保留价.
        String[][] cases = {
                // mode, top offer, auction price, reserve price -> label
                {"1", "0", "150000", "0", "无保留价"},
                {"1", "155000", "150000", "160000", "低于保留价"},
                {"1", "165000", "150000", "160000", "超过保留价"},
                {"2", "155000", "150000", "160000", "低于保留价"},
                {"2", "0", "170000", "160000", "超过保留价"},
        };
        for (String[] c : cases) {
            // The session and car are built locally and passed as extras, so the label is computed
            // without any server data.
            AuctionSession session = new AuctionSession();
            Car car = new Car();
            car.setCarMode(Integer.parseInt(c[0]));
            car.setCarOfferTopPrice(Integer.parseInt(c[1]));
            car.setCarAuctionPrice(Integer.parseInt(c[2]));
            car.setCarReservePrice(Integer.parseInt(c[3]));
            car.setCarNum("沪A1");
            car.setCarBidStartTime(in(-10));
            car.setCarBidEndTime(in(10));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehicleActivity.class)
                    .putExtra("AuctionSession", session).putExtra("Car", car);
            VehicleActivity vehicle = Robolectric.buildActivity(VehicleActivity.class, intent).setup().get();
            // The failure message joins the case's fields, so a failing case names itself.
            assertEquals(String.join(",", c), c[4], vehicle.binding.tvReservePrice.getText().toString());
        }
    }

    // ---- jobs 4 and 5: announcement and auction-mode sheet

    @Test
    public void announcementAndModeSheetOpenFromTheCar() throws InterruptedException {
        loginAs("13800000001");
        VehicleActivity vehicle = openCar("101", 0);
        // The announcement screen loads the session's HTML into its WebView.
        vehicle.binding.vClickAuctionAnnouncement.performClick();
        Intent intent = shadowOf(vehicle).getNextStartedActivity();
        assertEquals(AuctionAnnouncementActivity.class.getName(), intent.getComponent().getClassName());
        AuctionAnnouncementActivity announcement = Robolectric.buildActivity(AuctionAnnouncementActivity.class, intent).setup().get();
        WebView web = announcement.binding.webView;
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<body><p>本场为明拍，价高者得；结束前5分钟内出价顺延5分钟。</p></body>"));

        ViewGroup decor = (ViewGroup) vehicle.getWindow().getDecorView();
        Thread.sleep(600); // the screen ignores a second click within 500 ms
        vehicle.binding.vClickAuctionDesc.performClick();
        // The bottom sheet is added to the decor view last, so it is the last child.
        View sheet = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(sheet instanceof AuctionDescBottomPopup);
        // Modes 1 to 3 each show both their name and their description.
        for (int mode = 1; mode <= 3; mode++) {
            assertTrue(withText(sheet, AuctionUtils.getModeName(mode)).isShown());
            assertTrue(withText(sheet, AuctionUtils.getModeDesc(mode)).isShown());
        }
        // 我知道了 dismisses the sheet, which removes it from the decor view, leaving its parent null.
        sheet.findViewById(R.id.tv_i_know).performClick();
        assertNull(sheet.getParent());
    }

    // ---- the rules the screens rest on

    @Test
    public void phasesFollowStartEndAndTheLastFiveMinutes() {
        // Thirty minutes ahead counts as starting soon but ninety does not, though ninety is still
        // not started.
        assertTrue(AuctionUtils.isStartingSoon(in(30)));
        assertFalse(AuctionUtils.isStartingSoon(in(90)));
        assertTrue(AuctionUtils.isNotStarted(in(90)));
        // A car is in progress only when now lies between its start and end.
        assertTrue(AuctionUtils.isInProgress(in(-1), in(1)));
        assertFalse(AuctionUtils.isInProgress(in(1), in(2)));
        assertTrue(AuctionUtils.isEnded(in(-1)));
        assertFalse(AuctionUtils.isEnded(in(1)));
        // 组合拍: 暗拍 until 5 minutes before the end, then 明拍, where the top offer shows.
        assertTrue(AuctionUtils.isBeforeOpenBid(in(30)));
        assertEquals("暗拍", AuctionUtils.getCurrentModeText(3, in(30)));
        assertFalse(AuctionUtils.shouldShowCurrentPrice(3, in(30), 1000));
        assertTrue(AuctionUtils.isOpenBid(in(3)));
        assertEquals("明拍", AuctionUtils.getCurrentModeText(3, in(3)));
        assertTrue(AuctionUtils.shouldShowCurrentPrice(3, in(3), 1000));
        assertFalse("no offer above the start", AuctionUtils.shouldShowCurrentPrice(1, in(30), 0));
        assertFalse("sealed bids stay hidden", AuctionUtils.shouldShowCurrentPrice(2, in(3), 1000));
        // An end already past gives 00:00:00, not a negative countdown.
        assertEquals("00:00:00", AuctionUtils.formatCountdown(in(-1)));
        // The open bid starts five minutes before the end: an end in 30 minutes gives an open-bid
        // start 25 minutes from now.
        assertEquals(TimeUtils.millis2String(TimeUtils.string2Millis(in(30)) - 5 * 60_000L), AuctionUtils.getOpenBidStartTime(in(30)));
    }

    @Test
    public void depositCoversMarginOnlyWithUnlockedMoney() {
        // In this deposit, 5000 is transferred, 3000 locked and 2000 free for auctions.
        Deposit deposit = com.blankj.utilcode.util.GsonUtils.fromJson(
                "{\"pmaTransferDeposit\":5000,\"pmaLockDeposit\":3000,\"pmaAuctionDeposit\":2000}", Deposit.class);
        // Only pmaAuctionDeposit counts as available, so the amount is 2000, and a margin equal to
        // it, 2000, is enough.
        assertEquals(2000, AuctionUtils.getDepositAmount(deposit));
        assertTrue(AuctionUtils.isDepositEnough(deposit, 2000));
        assertFalse("locked money does not count", AuctionUtils.isDepositEnough(deposit, 3000));
        // With no deposit loaded the amount is 0 and nothing is enough, not even a margin of 0.
        assertFalse("no deposit loaded", AuctionUtils.isDepositEnough(null, 0));
        assertEquals(0, AuctionUtils.getDepositAmount(null));
    }
}
