/*
 * Robolectric tests that drive the car bid screen, the bundle auction screen, the deposit account
 * page and the verification checklist against the server object supplied by AppTestBase. Each test
 * logs in through loginAs, builds real activities from the intents their own start methods
 * produce, taps views, then asserts on view text, popups, toasts and started activities. Network
 * answers arrive asynchronously, so results are awaited with waitFor rather than read straight
 * away. Another account placing offers through the server produces live price updates, which only
 * arrive while a MainActivity from live() is running.
 */
package com.obvarix.vehicleauction;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.obvarix.vehicleauction.activity.BundleAuctionActivity;
import com.obvarix.vehicleauction.activity.DepositActivity;
import com.obvarix.vehicleauction.activity.LoginActivity;
import com.obvarix.vehicleauction.activity.MainActivity;
import com.obvarix.vehicleauction.activity.PersonalAuthInstructionsActivity;
import com.obvarix.vehicleauction.activity.VehicleActivity;
import com.obvarix.vehicleauction.entity.AuctionSession;
import com.obvarix.vehicleauction.entity.Car;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.utils.net.socket.WebSocketManager;
import com.obvarix.vehicleauction.widget.pop.MakeDepositBottomPopup;
import com.obvarix.vehicleauction.widget.pop.MakeOpenAccountDepositBottomPopup;
import com.obvarix.vehicleauction.widget.pop.PriceBottomPopup;
import com.obvarix.vehicleauction.widget.pop.PriceBottomPopupForCar;
import com.obvarix.vehicleauction.widget.pop.PriceConfirmBottomPopup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.CountDownHelper;
import unnamed.EventMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: bidding on a car and on a bundle session, the deposit prompts and the deposit account. */
public class BiddingTest extends AppTestBase {
    /**
     * The account the tests use as the approved bidder with deposit; the deposit account test
     * shows it with 50000 transferred plus 2000 opening deposit.
     */
    private static final String VERIFIED = "13800000001";
    /**
     * The second account, which the deposit remarks show as UID2. Tests use it as the unverified
     * or deposit-less bidder, but otherClientOffers approves it and credits it, so its state
     * depends on which helpers a test has called.
     */
    private static final String UNVERIFIED = "13800000002";

    /**
     * Fetches a session through HttpManager and returns it. The callback fills an AtomicReference,
     * waitFor polls it until it is set, and any error fails the test with the server's message.
     */
    private static AuctionSession session(String pamId) {
        AtomicReference<AuctionSession> got = new AtomicReference<>();
        HttpManager.getInstance().doGetSessionDetails(pamId, new OnHttpListener<AuctionSession>() {
            @Override
            public void onSuccess(AuctionSession result) {
                got.set(result);
            }

            @Override
            public void onError(int code, String msg) {
                fail("session: " + msg);
            }
        });
        // The callback may arrive on another thread, so the value is read only after waitFor sees
        // it non-null.
        waitFor("session " + pamId, () -> got.get() != null);
        return got.get();
    }

    /** The car screen as SingleAuctionActivity opens it, once its deposit answer is in (when logged in). */
    private static VehicleActivity vehicle(String pamId, int car) {
        AuctionSession s = session(pamId);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VehicleActivity.start(host, s, s.getPcCarList().get(car));
        Intent intent = shadowOf(host).getNextStartedActivity();
        VehicleActivity activity = Robolectric.buildActivity(VehicleActivity.class, intent).setup().get();
        // A guest never gets a deposit answer, so the wait ends at once when logged out; otherwise
        // it waits for the deposit field to fill.
        waitFor("deposit", () -> !unnamed.LoginUtils.isLoggedIn() || activity.deposit != null);
        return activity;
    }

    /**
     * Builds the bundle screen from the intent BundleAuctionActivity.start creates, without
     * waiting for any data to load.
     */
    private static BundleAuctionActivity bundle(String pamId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BundleAuctionActivity.start(host, pamId);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(BundleAuctionActivity.class, intent).setup().get();
    }

    /**
     * Ready means both the session is set and the name view has text, so assertions on the header
     * run only after the load has reached the views.
     */
    private static BundleAuctionActivity loadedBundle(String pamId) {
        BundleAuctionActivity activity = bundle(pamId);
        waitFor("bundle loaded", () -> activity.auctionSession != null && activity.nameView.getText().length() > 0);
        return activity;
    }

    /** The main screen, which holds the live connection and turns its messages into events 4 and 6. */
    private static ActivityController<MainActivity> live() {
        // The preference is written before MainActivity is built so the activity starts with
        // isFirstStartApp false.
        SPUtils.getInstance().put("isFirstStartApp", false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Live offers only reach the screens once the socket is open, so tests that expect
        // event-driven updates wait for it here.
        waitFor("the socket to open", () -> WebSocketManager.getInstance().isConnect());
        return main;
    }

    /** Another bidder's offer, as the server broadcasts it to every client. */
    private static void otherClientOffers(String pamId, String carId, int price) {
        // Approving the second account and crediting 20000 lets the server accept its offer; the
        // assertion needs the server's reply to contain 200. An empty car id targets the whole
        // bundle session.
        server.approveUser(UNVERIFIED);
        server.creditDeposit(UNVERIFIED, 20000);
        assertTrue(server.placeOffer(UNVERIFIED, pamId, carId, price).contains("200"));
    }

    /**
     * Tears MainActivity down, then idles the main looper for 200 ms so work posted during destroy
     * runs before the next test.
     */
    private static void close(ActivityController<MainActivity> main) {
        main.pause().stop().destroy();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** BaseActivity lets a click through only 500 ms after the last one. */
    private static void click(Activity activity, int id) {
        // Sleeping 510 ms clears the 500 ms click throttle even when clicks follow each other
        // directly.
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as popup creation, before
        // the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * No throttle wait, for views inside popups and dialogs, which these tests tap without the 510
     * ms pause.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The topmost popup of that type on the activity's window, or null. */
    private static <T extends BasePopupView> T popup(Activity activity, Class<T> type) {
        // Popups are added as children of the decor view, later ones last. Scanning from the end
        // therefore finds the most recently shown popup of the type first.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(decor.getChildAt(i))) {
                return type.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    /** Taps 确定 on the confirm dialog on top, after checking its text. */
    private static void confirm(Activity activity, String content) {
        // The last child of the decor view is the dialog shown most recently. Its text is asserted
        // before 确定 is tapped, so a wrong dialog fails instead of being confirmed.
        ViewGroup top = (ViewGroup) ((ViewGroup) activity.getWindow().getDecorView())
                .getChildAt(((ViewGroup) activity.getWindow().getDecorView()).getChildCount() - 1);
        assertTrue("dialog " + content, withText(top, content) != null);
        tap(withText(top, "确定"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** ToastUtils puts the text into the toast's own view. */
    private static String toast() {
        // Returns null when no toast has been shown, which lets waitFor poll for a toast to
        // appear.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String nextStarted() {
        // Reads the application's queue of started activities and returns only the class name of
        // the next one, or null when nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String clipboard() {
        // Returns the text of the first clip item, which is what tv_copy places there.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** 复制 then 联系客服 → 确定 on a deposit popup: the remark on the clipboard, the dialer on 13000000000. */
    private static void copyAndCall(Activity activity, BasePopupView deposit, String remark) {
        // Copying must both fill the clipboard with the remark and show the confirmation toast.
        tap(deposit.findViewById(R.id.tv_copy));
        assertEquals(remark, clipboard());
        assertEquals("备注已复制到剪贴板", toast());
        tap(deposit.findViewById(R.id.tv_contact_customer_service));
        // Confirming the dialog must start an ACTION_DIAL intent for the same number; the intent
        // is read from the application's started-activity queue.
        confirm(activity, "是否要拨打客服电话13000000000?");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getDataString());
        // tv_i_know dismisses the popup, checked by the popup no longer having a parent.
        tap(deposit.findViewById(R.id.tv_i_know));
        assertNull(deposit.getParent());
    }

    // Job 1: car bid: quick buttons and typed price gate the button; the confirm popup; the accepted offer shows.
    @Test
    public void bidOnCar() {
        // Logs in and keeps MainActivity live so the other client's offer later arrives as a live
        // update.
        loginAs(VERIFIED);
        ActivityController<MainActivity> main = live();
        VehicleActivity car = vehicle("101", 0);
        click(car, R.id.tv_auction);
        PriceBottomPopupForCar price = popup(car, PriceBottomPopupForCar.class);
        EditText field = price.findViewById(R.id.tv_will_offer_price);
        View offer = price.findViewById(R.id.tv_offer_price);
        // With no offers yet the field starts at 150000, the floor, and the button stays disabled
        // until the price exceeds it.
        assertEquals("150000", field.getText().toString());
        assertFalse(offer.isEnabled());
        tap(price.findViewById(R.id.tv_price_200));
        // Quick button +200 gives 150000 + 200 = 150200, which enables the button.
        assertEquals("150200", field.getText().toString());
        assertTrue(offer.isEnabled());
        // Typed prices are checked too: 150250 and the bare floor 150000 both leave the button
        // disabled.
        field.setText("150250");
        assertFalse(offer.isEnabled());
        field.setText("150000");
        assertFalse(offer.isEnabled());
        // Quick buttons add to the floor, not to the typed value: after 150000 was typed, +300
        // gives 150300.
        tap(price.findViewById(R.id.tv_price_300));
        assertEquals("150300", field.getText().toString());
        tap(offer);
        assertNull(price.getParent());

        PriceConfirmBottomPopup sure = popup(car, PriceConfirmBottomPopup.class);
        // 150300 is shown as 15.03万; with the 500 yuan fee the total is 150800, shown as 15.08万.
        assertEquals("15.03万", text(sure, R.id.tv_my_price));
        assertEquals("500元", text(sure, R.id.tv_service_fee));
        assertEquals("15.08万", text(sure, R.id.tv_total_account));
        tap(sure.findViewById(R.id.tv_confirm_price));
        waitFor("own offer", () -> "15.03万".equals(car.binding.tvOwnOfferPrice.getText().toString()));
        assertEquals("15.08万", car.binding.tvTotalPrice.getText().toString());
        // The server-side session must also hold the accepted 150300 as this account's own offer
        // for the first car.
        assertEquals(150300, session("101").getPcCarList().get(0).getCarOwnOfferPrice());

        otherClientOffers("101", "1011", 160000);
        // The 160000 offer from the other client arrives over the socket and is shown as 16.00万
        // with the label switched to 当前价.
        waitFor("live top offer", () -> "16.00万".equals(car.binding.tvPrice.getText().toString()));
        assertEquals("当前价", car.binding.tvPriceLabel.getText().toString());
        close(main);
    }

    // Job 1 errors: another client's higher offer makes the server refuse; its message is the toast.
    @Test
    public void carBidRefusedShowsServerMessage() {
        loginAs(VERIFIED);
        // The screen loads before the rival offer, so its floor is still 150000 and the +200 bid
        // of 150200 is sent below the new top of 160000.
        VehicleActivity car = vehicle("101", 0);
        otherClientOffers("101", "1011", 160000);
        click(car, R.id.tv_auction);
        PriceBottomPopupForCar price = popup(car, PriceBottomPopupForCar.class);
        tap(price.findViewById(R.id.tv_price_200));
        tap(price.findViewById(R.id.tv_offer_price));
        tap(popup(car, PriceConfirmBottomPopup.class).findViewById(R.id.tv_confirm_price));
        // The server's refusal text is shown verbatim as the toast.
        waitFor("refusal toast", () -> "出价须高于160000元".equals(toast()));
        // A refused bid must leave the car's own offer at 0.
        assertEquals(0, car.car.getCarOwnOfferPrice());
    }

    // Job 1 gates: logged out → login; no deposit → the deposit dialog opens DepositActivity; ended / not started.
    @Test
    public void carBidGates() {
        // No login: the bid button opens LoginActivity instead of a popup.
        VehicleActivity guest = vehicle("101", 0);
        click(guest, R.id.tv_auction);
        assertEquals(LoginActivity.class.getName(), nextStarted());

        loginAs(UNVERIFIED);
        // Logged in but without a deposit for session 101, the button shows the 3000 yuan deposit
        // dialog, and confirming it opens DepositActivity.
        VehicleActivity poor = vehicle("101", 0);
        click(poor, R.id.tv_auction);
        confirm(poor, "参拍需要缴纳3000元保证金，客户电话：13000000000");
        assertEquals(DepositActivity.class.getName(), nextStarted());

        loginAs(VERIFIED);
        // Sessions 106 and 105 serve as ended and not started; each blocks the bid with a toast.
        click(vehicle("106", 0), R.id.tv_auction);
        assertEquals("竞拍已结束", toast());
        click(vehicle("105", 0), R.id.tv_auction);
        assertEquals("竞拍未开始", toast());
    }

    // Jobs 1 and 2: a top offer above the start but under the reserve is below the reserve, on page and popup.
    @Test
    public void topOfferUnderTheReserveIsBelowIt() {
        // Both offers of 155000 sit above the 150000 start; the reserve label shows they remain
        // under the reserve price.
        otherClientOffers("104", "", 155000);
        otherClientOffers("101", "1011", 155000);
        loginAs(VERIFIED);
        BundleAuctionActivity page = loadedBundle("104");
        assertEquals("低于保留价", page.compareReservePriceView.getText().toString());
        click(page, R.id.tv_all_auction);
        // The bundle price popup and the car price popup must show the same reserve comparison as
        // the page.
        assertEquals("低于保留价", text(popup(page, PriceBottomPopup.class), R.id.tv_compare_reserve_price));
        VehicleActivity car = vehicle("101", 0);
        click(car, R.id.tv_auction);
        assertEquals("低于保留价", text(popup(car, PriceBottomPopupForCar.class), R.id.tv_compare_reserve_price));
    }

    // Job 1, the deposit fails to load: its message shows, and the button asks again instead of quoting a margin.
    @Test
    public void carDepositThatFailsToLoad() {
        // The session is fetched while the server is online, then the server goes offline only
        // while VehicleActivity is built, so only its deposit request fails.
        loginAs(VERIFIED);
        AuctionSession s = session("101");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VehicleActivity.start(host, s, s.getPcCarList().get(0));
        Intent intent = shadowOf(host).getNextStartedActivity();
        server.setOffline(true);
        VehicleActivity car = Robolectric.buildActivity(VehicleActivity.class, intent).setup().get();
        // The failure's message appears as a toast.
        waitFor("the error toast", () -> toast() != null);
        server.setOffline(false);
        // With no deposit loaded, the click requests the deposit again rather than showing the
        // deposit dialog, so no 确定 button exists.
        click(car, R.id.tv_auction);
        assertNull(withText(car.getWindow().getDecorView(), "确定"));
        // The retried request succeeds and the button reads 参与竞拍.
        waitFor("the deposit", () -> car.deposit != null);
        assertEquals("参与竞拍", car.binding.tvAuction.getText().toString());
    }

    // Job 2, logged out: details only; prices hidden; the button leads to login.
    @Test
    public void bundleLoggedOut() {
        // Logged out, the bundle page still shows details but hides the starting price behind
        // 获取竞拍资格后可见.
        BundleAuctionActivity page = loadedBundle("104");
        assertEquals("营运车辆打包拍", page.nameView.getText().toString());
        assertEquals("3辆车", page.carCountView.getText().toString());
        // 1.50万 is the 15000 yuan deposit the temporary deposit prompt asks for.
        assertEquals("1.50万", page.depositView.getText().toString());
        assertEquals("获取竞拍资格后可见", page.startingPriceView.getText().toString());
        assertEquals("未出价", page.myPriceView.getText().toString());
        assertEquals(3, page.adapter.getData().size());
        assertEquals(1, page.adapter.getHeaderLayoutCount());
        // Measuring and laying out the list by hand makes the RecyclerView create row views that
        // findViewByPosition can return.
        page.binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        page.binding.recyclerView.layout(0, 0, 1080, 4000);
        // Position 1 is the first car, because the one header occupies position 0.
        View row = page.binding.recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("鄂A", text(row, R.id.tv_car_num));
        assertEquals("[武汉]大众朗逸 2018款 1.5L", text(row, R.id.tv_car_name));
        assertEquals("16.0万公里", text(row, R.id.tv_kilometer_mileage));
        assertEquals("2018年07月上牌", text(row, R.id.tv_registration_date));
        // No deposit is loaded for a guest, so the button offers 缴纳保证金 even though it leads to
        // login.
        assertTrue(page.deposit == null);
        assertEquals("缴纳保证金", page.binding.bidButton.getText().toString());
        click(page, R.id.tv_all_auction);
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    // Job 2, verified: session and deposit load together; bid without car id; reload; live offer (event 4).
    @Test
    public void bidOnBundle() {
        loginAs(VERIFIED);
        ActivityController<MainActivity> main = live();
        BundleAuctionActivity page = loadedBundle("104");
        // When verified, the deposit has loaded along with the session, so prices are visible and
        // the button reads 参与竞拍.
        assertTrue(page.deposit != null);
        assertEquals("起拍价", page.startingPriceLabelView.getText().toString());
        assertEquals("15.00万", page.startingPriceView.getText().toString());
        assertEquals("低于保留价", page.compareReservePriceView.getText().toString());
        assertEquals("参与竞拍", page.binding.bidButton.getText().toString());

        click(page, R.id.tv_all_auction);
        PriceBottomPopup price = popup(page, PriceBottomPopup.class);
        assertEquals("150000", text(price, R.id.tv_will_offer_price));
        assertFalse(price.findViewById(R.id.tv_offer_price).isEnabled());
        // +500 on the 150000 floor gives 150500; the total 15.20万, or 152000, includes 1500 on top
        // of the offer.
        tap(price.findViewById(R.id.tv_price_500));
        tap(price.findViewById(R.id.tv_offer_price));
        PriceConfirmBottomPopup sure = popup(page, PriceConfirmBottomPopup.class);
        assertEquals("15.20万", text(sure, R.id.tv_total_account));
        tap(sure.findViewById(R.id.tv_confirm_price));
        // The bid carries no car id. Success shows up as 15.05万 in my price and 150500 as the
        // session's own offer.
        waitFor("my price", () -> "15.05万".equals(page.myPriceView.getText().toString()));
        assertEquals(150500, page.auctionSession.getPamOwnOfferPrice());
        // After the bid the locked deposit equals the bundle's 15000 deposit.
        assertEquals(15000, page.deposit.getPmaLockDeposit());

        // The other client's 160000 bundle offer arrives through MainActivity as a live message
        // and replaces the starting price, now labelled 当前价.
        otherClientOffers("104", "", 160000);
        waitFor("live top offer", () -> "16.00万".equals(page.startingPriceView.getText().toString()));
        assertEquals("当前价", page.startingPriceLabelView.getText().toString());
        close(main);
    }

    // Job 2 errors: not verified → toast; a failed load → ErrorNoteView whose retry loads again.
    @Test
    public void bundleErrors() {
        loginAs(UNVERIFIED);
        // This account is not verified, so the click only toasts that verification is needed.
        BundleAuctionActivity page = loadedBundle("104");
        click(page, R.id.tv_all_auction);
        assertEquals("完成认证后方可参拍", toast());

        // Session 999 fails to load, so the error note shows the server's 场次不存在 text.
        BundleAuctionActivity missing = bundle("999");
        waitFor("error note", () -> missing.binding.errorNoteView.getVisibility() == View.VISIBLE);
        assertEquals("场次不存在", missing.binding.errorNoteView.getTvContent().getText().toString());
        // Hiding the note first makes the second wait meaningful: the note can only become visible
        // again through the reload that tv_again_load triggers.
        missing.binding.errorNoteView.hide();
        tap(missing.binding.errorNoteView.tvAgainLoad);
        waitFor("error note again", () -> missing.binding.errorNoteView.getVisibility() == View.VISIBLE);
        loginAs(VERIFIED);
        // Even after logging in as the verified account, a page without a loaded session opens no
        // price popup.
        click(missing, R.id.tv_all_auction);
        assertNull(popup(missing, PriceBottomPopup.class));

        // A reload replaces the countdown, releasing the old one; a session without a car list shows 0 cars.
        CountDownHelper first = page.countDownTimer;
        page.auctionSession.setPcCarList(null);
        page.refreshAuctionView();
        assertEquals("0辆车", page.carCountView.getText().toString());
        assertNull(ReflectionHelpers.getField(first, "listener"));
    }

    // Job 3: verified without deposit: 缴纳保证金 → dialog → MakeDepositBottomPopup; copy; call.
    @Test
    public void temporaryDepositPrompt() {
        // Approving the second account without crediting a deposit gives a verified bidder with
        // nothing paid in.
        server.approveUser(UNVERIFIED);
        loginAs(UNVERIFIED);
        BundleAuctionActivity page = loadedBundle("104");
        // A verified account without deposit sees 保证金不足 in place of the starting price.
        assertEquals("保证金不足", page.startingPriceView.getText().toString());
        assertEquals("缴纳保证金", page.binding.bidButton.getText().toString());
        click(page, R.id.tv_all_auction);
        // The dialog quotes the bundle's 15000 deposit; confirming it opens MakeDepositBottomPopup
        // rather than DepositActivity.
        confirm(page, "参拍需要缴纳15000元保证金，客户电话：13100000000");
        MakeDepositBottomPopup deposit = popup(page, MakeDepositBottomPopup.class);
        assertEquals("15000", text(deposit, R.id.tv_deposit));
        // The remark combines the deposit kind, the user id and the phone number; copyAndCall
        // checks that this exact text reaches the clipboard.
        assertEquals("临时保证金-UID2-13800000002", text(deposit, R.id.tv_remarks));
        copyAndCall(page, deposit, "临时保证金-UID2-13800000002");
    }

    // Job 4: layout defaults when logged out; total, transfer, available (transfer − locked), frozen, opening deposit.
    @Test
    public void depositAccount() {
        // Before any login the layout shows 可用0元.
        DepositActivity guest = Robolectric.buildActivity(DepositActivity.class).setup().get();
        assertEquals("可用0元", text(guest.binding.getRoot(), R.id.tv_available_deposit));

        loginAs(VERIFIED);
        // An offer of 150100 on car 1011 freezes 3000 yuan of this account's deposit.
        server.placeOffer(VERIFIED, "101", "1011", 150100);
        DepositActivity page = Robolectric.buildActivity(DepositActivity.class).setup().get();
        // Total 52000 = transfer 50000 + opening deposit 2000. Available 47000 = transfer 50000 −
        // frozen 3000.
        waitFor("deposit", () -> "52000".equals(page.binding.tvTotalDeposit.getText().toString()));
        assertEquals("50000", page.binding.tvTransferDeposit.getText().toString());
        assertEquals("可用47000元", page.binding.tvAvailableDeposit.getText().toString());
        assertEquals("冻结3000元", page.binding.tvFrozenDeposit.getText().toString());
        assertEquals("开户保证金:2000元", page.binding.tvOpenAccountDeposit.getText().toString());
    }

    // Job 5: the checklist's deposit step → MakeOpenAccountDepositBottomPopup: 2000, remark, copy, call.
    @Test
    public void openAccountDepositPrompt() {
        loginAs(UNVERIFIED);
        PersonalAuthInstructionsActivity checklist =
                Robolectric.buildActivity(PersonalAuthInstructionsActivity.class).setup().get();
        // Event 7 is posted on EventBus once the checklist exists and before the deposit step is
        // tapped.
        EventBus.getDefault().post(new EventMessage(7, ""));
        click(checklist, R.id.tv_recharge_deposit);
        MakeOpenAccountDepositBottomPopup deposit = popup(checklist, MakeOpenAccountDepositBottomPopup.class);
        // The opening-account popup quotes 2000 and builds its remark the same way, with 开户保证金 as
        // the prefix.
        assertEquals("2000", text(deposit, R.id.tv_deposit));
        assertEquals("开户保证金-UID2-13800000002", text(deposit, R.id.tv_remarks));
        copyAndCall(checklist, deposit, "开户保证金-UID2-13800000002");
    }

    private static String inMinutes(int minutes) {
        // Formats a time this many minutes from now with TimeUtils' default pattern. The long
        // literal keeps the millisecond sum from overflowing int.
        return TimeUtils.millis2String(System.currentTimeMillis() + minutes * 60_000L);
    }

    /** The floor a car's price popup puts in the field and must be beaten. */
    private static int carFloor(int mode, int top, int own, int endInMinutes) {
        // Every car starts at 100000, so a floor of 100000 means the popup fell back to the
        // starting price.
        Car car = new Car();
        car.setCarMode(mode);
        car.setCarAuctionPrice(100000);
        car.setCarOfferTopPrice(top);
        car.setCarOwnOfferPrice(own);
        car.setCarBidEndTime(inMinutes(endInMinutes));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PriceBottomPopupForCar popup = new PriceBottomPopupForCar(activity, mode, car);
        // The popup is shown through XPopup so its field and button are set up.
        new XPopup.Builder(activity).asCustom(popup).show();
        EditText field = popup.findViewById(R.id.tv_will_offer_price);
        // The field must start at the floor, and floor + 100 must enable the offer button.
        assertEquals(String.valueOf(popup.basePrice), field.getText().toString());
        field.setText(String.valueOf(popup.basePrice + 100));
        assertTrue(popup.findViewById(R.id.tv_offer_price).isEnabled());
        return popup.basePrice;
    }

    // Rule: mode 1 beats the top offer, mode 2 the own offer, mode 3 the own offer until the last 5 minutes; 0 → starting price.
    @Test
    public void carFloorFollowsMode() {
        // Mode 1 beats the top offer: 120000, or the starting price 100000 when there is no top
        // offer.
        assertEquals(120000, carFloor(1, 120000, 110000, 60));
        assertEquals(100000, carFloor(1, 0, 0, 60));
        // Mode 2 beats the own offer, 110000, falling back to 100000 when the own offer is 0.
        assertEquals(110000, carFloor(2, 120000, 110000, 60));
        assertEquals(100000, carFloor(2, 120000, 0, 60));
        // Mode 3 beats the own offer with 60 minutes left, but the top offer of 120000 once only 4
        // minutes remain.
        assertEquals(110000, carFloor(3, 120000, 110000, 60));
        assertEquals(120000, carFloor(3, 120000, 110000, 4));
    }

    // Rule: the bundle popup uses the same floors from the session's prices.
    @Test
    public void bundleFloorFollowsMode() {
        // Each case is {mode, minutes to end, expected floor}, using the same top 120000 and own
        // 110000 as the car rule.
        int[][] cases = {{1, 60, 120000}, {2, 60, 110000}, {3, 60, 110000}, {3, 4, 120000}};
        for (int[] c : cases) {
            AuctionSession s = new AuctionSession();
            s.setPamMode(c[0]);
            s.setPamAuctionPrice(100000);
            s.setPamOfferTopPrice(120000);
            s.setPamOwnOfferPrice(110000);
            s.setPamBidEndTime(inMinutes(c[1]));
            // The popup is only constructed, not shown; minPrice is read right after construction.
            assertEquals("mode " + c[0], c[2], new PriceBottomPopup(RuntimeEnvironment.getApplication(), s).minPrice);
        }
    }
}
