/*
 * Tests HttpManager's login, session list and offer calls, WebSocketManager's single shared
 * connection and its listeners, and ThreadManageUtil's reporting of failed work. Result and Socket
 * store callback results in volatile or atomic fields, because callbacks may arrive on other
 * threads while waitFor polls them. WebSocketManager is a singleton that lives across tests, so
 * each socket test unregisters in finally, and release idles the main looper so the close that
 * follows the last listener runs before the next test. settledOpenSockets gives a baseline count,
 * so the tests check only the change in open sockets on the server.
 */
package com.obvarix.vehicleauction;

import android.os.Looper;
import android.os.SystemClock;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.obvarix.vehicleauction.entity.AuctionSession;
import com.obvarix.vehicleauction.entity.UserInfo;
import com.obvarix.vehicleauction.entity.WsContentOfferPrice;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.utils.net.OnThreadCallBack;
import com.obvarix.vehicleauction.utils.net.PageData;
import com.obvarix.vehicleauction.utils.net.ReturnData;
import com.obvarix.vehicleauction.utils.net.ThreadManageUtil;
import com.obvarix.vehicleauction.utils.net.socket.WSReturnData;
import com.obvarix.vehicleauction.utils.net.socket.WebSocketManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.LoginUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The network layer against the stand-in server: HttpManager's login and session list, and WebSocketManager. */
public class NetworkTest extends AppTestBase {

    /** Records what a listener got: the value, or "code msg" of an error. */
    static class Result<T> implements OnHttpListener<T> {
        /**
         * Both fields are volatile because the callbacks may run on a thread other than the one
         * that polls done.
         */
        volatile T value;
        volatile String error;

        @Override
        public void onSuccess(T t) {
            value = t;
        }

        @Override
        public void onError(int code, String msg) {
            error = code + " " + msg;
        }

        /**
         * A success that carries null does not count as done, so a waitFor on such a call would
         * run out.
         */
        boolean done() {
            return value != null || error != null;
        }
    }

    /**
     * Keeps only messages with id "10001"; the offer test decodes their content as
     * WsContentOfferPrice. Both a first connect and a reconnect set connected.
     */
    static class Socket implements WebSocketManager.Callback {
        final AtomicReference<WSReturnData> offer = new AtomicReference<>();
        volatile boolean connected, failed;

        @Override
        public void onWebSocketResponse(WSReturnData data) {
            if ("10001".equals(data.getMessageId())) offer.set(data);
        }

        @Override
        public void onConnectFailure() {
            failed = true;
        }

        @Override
        public void onConnectSuccess() {
            connected = true;
        }

        @Override
        public void onReconnectSuccess() {
            connected = true;
        }
    }

    /**
     * Waits for either callback and fails the test on any error, so callers receive a logged-in
     * user.
     */
    private static UserInfo login(String phone, String password) {
        Result<UserInfo> login = new Result<>();
        HttpManager.getInstance().doLoginByPassword(phone, password, login);
        waitFor("login", login::done);
        assertNull(login.error);
        return login.value;
    }

    /** The server's open sockets once those that earlier tests closed are gone (earlier screens' may stay open). */
    private static int settledOpenSockets() throws InterruptedException {
        Thread.sleep(300);
        return server.openSockets();
    }

    /** Unregisters and lets the delayed close run, so the next test starts disconnected. */
    private static void release(Socket socket) {
        WebSocketManager.getInstance().unregister(socket);
        // Moves the Robolectric main-looper clock forward 200 ms and runs every task that comes
        // due by then.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void loginStoresTheSessionAndTheSessionListArrives() {
        UserInfo user = login("13800000001", "123456");
        assertEquals("13800000001", user.getUserName());
        assertTrue(LoginUtils.isLoggedIn());
        assertEquals(2, LoginUtils.getUserInfo().getStatus());
        // The expected mask keeps the first 3 and last 4 digits: "13800000001" becomes
        // "138****0001".
        assertEquals("138****0001", LoginUtils.maskPhoneNumber(LoginUtils.getUserInfo().getPhoneNumber()));

        Result<PageData<List<AuctionSession>>> list = new Result<>();
        HttpManager.getInstance().doGetAuctionSession(1, 20, list);
        waitFor("the session list", list::done);
        assertNull(list.error);
        assertFalse(list.value.rows.isEmpty());
        // Page 1 with a size of 20 can hold no more rows than the server's total.
        assertTrue(list.value.total >= list.value.rows.size());
        assertTrue(list.value.rows.stream().anyMatch(s -> "101".equals(s.getPamId())));
    }

    @Test
    public void wrongPasswordReportsTheServersMessageAndStoresNothing() {
        Result<UserInfo> login = new Result<>();
        HttpManager.getInstance().doLoginByPassword("13800000001", "wrong", login);
        waitFor("login", login::done);
        // Result formats errors as the code, a space and then the message, so this is code 500
        // with the server's text.
        assertEquals("500 密码错误", login.error);
        assertFalse(LoginUtils.isLoggedIn());
        assertNull(LoginUtils.getUserInfo());
    }

    @Test
    public void registeredCallbackReceivesTheBroadcastOfAnOffer() {
        login("13800000001", "123456");
        Socket socket = new Socket();
        WebSocketManager.getInstance().register(socket);
        try {
            waitFor("the socket to open", () -> WebSocketManager.getInstance().isConnect());

            Result<ReturnData> offer = new Result<>();
            // The price goes out as the string "150100"; the broadcast is expected to carry it
            // back as the number 150100.
            HttpManager.getInstance().doPostOfferPrice("101", "150100", "1011", offer);
            waitFor("the offer", offer::done);
            assertEquals(200, offer.value.code);

            waitFor("the broadcast", () -> socket.offer.get() != null);
            WsContentOfferPrice content = GsonUtils.fromJson(socket.offer.get().getContent(), WsContentOfferPrice.class);
            assertEquals("101", content.getOfferPamId());
            assertEquals("1011", content.getOfferCarId());
            assertEquals(150100, content.getOfferPrice());
        } finally {
            release(socket);
        }
    }

    @Test
    public void aSecondListenerWhileConnectingSharesTheOneSocket() throws Exception {
        login("13800000001", "123456");
        int before = settledOpenSockets();
        Socket first = new Socket(), second = new Socket();
        WebSocketManager.getInstance().register(first);
        // Idling once lets the first connect attempt begin, so the second listener registers while
        // that attempt is still pending.
        ShadowLooper.idleMainLooper(); // the connect attempt starts
        WebSocketManager.getInstance().register(second);
        try {
            waitFor("the open", () -> first.connected);
            // The real-time pause gives any duplicate socket time to reach the server before the
            // count; it must be exactly one more than before.
            Thread.sleep(300);
            assertEquals(before + 1, server.openSockets());
        } finally {
            release(first);
            release(second);
        }
    }

    @Test
    public void aSocketOpeningAfterTheLastListenerLeftIsClosed() throws Exception {
        login("13800000001", "123456");
        int before = settledOpenSockets();
        Socket socket = new Socket();
        WebSocketManager.getInstance().register(socket);
        ShadowLooper.idleMainLooper(); // the connect attempt starts
        // The only listener leaves while the attempt is still in flight, so the socket that opens
        // afterwards must be closed and the count must go back to the baseline.
        release(socket);
        Thread.sleep(500);
        waitFor("no socket left open", () -> server.openSockets() == before);
        assertFalse(WebSocketManager.getInstance().isConnect());

        // Registering again must start a new connection, which shows the manager is not left stuck
        // after the closed attempt.
        WebSocketManager.getInstance().register(socket);
        try {
            waitFor("a later listener connects", () -> WebSocketManager.getInstance().isConnect());
        } finally {
            release(socket);
        }
    }

    @Test
    public void aRefusedAttemptAfterTheLastListenerLeftIsNotRetried() throws InterruptedException {
        // A token the server does not know makes the connect attempt be refused.
        SPUtils.getInstance().put("token", "no-such-token");
        Socket socket = new Socket();
        WebSocketManager.getInstance().register(socket);
        ShadowLooper.idleMainLooper(); // the connect attempt starts
        release(socket);
        Thread.sleep(500); // the refusal comes back
        ShadowLooper.idleMainLooper();
        // Robolectric reports Duration.ZERO when nothing is queued on the looper, so the refusal
        // that arrives with no listeners left must not schedule a retry.
        assertEquals("no retry is scheduled", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void backgroundWorkThatFailsIsReportedOnceOnTheMainThread() {
        // Records the thread that each onWorkError call runs on.
        List<Thread> reports = new CopyOnWriteArrayList<>();
        ThreadManageUtil.start(new OnThreadCallBack<Boolean>() {
            @Override
            public Boolean onWorkRunning() throws Exception {
                throw new IOException("disk full");
            }

            @Override
            public void onWorkError(Throwable e) {
                reports.add(Thread.currentThread());
            }
        });
        waitFor("the report", () -> !reports.isEmpty());
        // Advances the clock a further 200 ms, so a second report that came late would be counted
        // too.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, reports.size());
        assertEquals(Looper.getMainLooper().getThread(), reports.get(0));
    }

    @Test
    public void refusedConnectionEndsInConnectFailureAfterTheRetries() {
        SPUtils.getInstance().put("token", "no-such-token");
        Socket socket = new Socket();
        long start = SystemClock.uptimeMillis();
        WebSocketManager.getInstance().register(socket);
        try {
            // the retries wait 3 s each on the main looper's clock: advance it instead of sleeping
            waitFor("onConnectFailure", () -> {
                // Each poll moves the main-looper clock forward 500 ms, so the retry delays pass
                // without real waiting.
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                return socket.failed;
            });
            assertFalse(socket.connected);
            // Three retries with 3000 ms between them add up to at least 9000 ms of looper time.
            assertTrue("3 retries 3 s apart", SystemClock.uptimeMillis() - start >= 9000);
        } finally {
            release(socket);
        }
    }
}
