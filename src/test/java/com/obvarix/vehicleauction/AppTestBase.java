package com.obvarix.vehicleauction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.obvarix.vehicleauction.entity.UserInfo;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.utils.net.socket.WebSocketManager;
import com.obvarix.stub.AuctionServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;

/**
 * Runs each test in Robolectric against the stand-in server on 127.0.0.1, which starts once per JVM and
 * is reset to its data file before every test, with the app's local state cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static AuctionServer server;

    @Before
    public void resetState() throws Exception {
        if (server == null) {
            server = AuctionServer.startForTests();
        }
        server.reset();
        SPUtils.getInstance().clear();
        // The bus and the live connection are singletons that outlive a test's activities: start each test with
        // new ones, as a new start of the app would.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field socket = WebSocketManager.WebSocketManagerHolder.class.getDeclaredField("instance");
        socket.setAccessible(true);
        Constructor<WebSocketManager> manager = WebSocketManager.class.getDeclaredConstructor();
        manager.setAccessible(true);
        socket.set(null, manager.newInstance());
    }

    /** Runs the main looper until the condition holds, while network replies arrive on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // Robolectric's clock stands still here, so the 10 s limit counts rounds of 20 ms instead.
        for (int round = 0; round < 500; round++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Logs in through the app's own HttpManager with the stand-in server's password for its users. */
    protected static void loginAs(String phone) {
        AtomicBoolean done = new AtomicBoolean();
        HttpManager.getInstance().doLoginByPassword(phone, "123456", new OnHttpListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                done.set(true);
            }

            @Override
            public void onError(int code, String msg) {
                fail("login: " + msg);
            }
        });
        waitFor("login", done::get);
    }

    /** The first view in this tree whose text is exactly text, or null. */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
