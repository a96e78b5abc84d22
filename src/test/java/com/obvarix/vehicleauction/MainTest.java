/*
 * Drives MainActivity under Robolectric through the first-launch prompt, tab switching, the exit
 * prompt on Back, live socket events on EventBus and the update dialog. launch builds and sets up
 * a fresh activity on each call, and agreed goes on to click the agree button ("同意") and wait for
 * the AuctionFragment, so most tests begin on the tabbed screen. The "isFirstStartApp" flag in
 * SPUtils is shared between launches within one test: after agreeing once, the next launch skips
 * the prompt. Events gathers bus messages so a test can look them up by type. updateDialog reads
 * ShadowDialog's latest dialog, so ShadowDialog.reset must run before a test can check that no new
 * dialog appeared.
 */
package com.obvarix.vehicleauction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.obvarix.vehicleauction.activity.AgreementActivity;
import com.obvarix.vehicleauction.activity.MainActivity;
import com.obvarix.vehicleauction.entity.WsContentMpExtraTime;
import com.obvarix.vehicleauction.entity.WsContentOfferPrice;
import com.obvarix.vehicleauction.utils.net.socket.WebSocketManager;
import com.obvarix.vehicleauction.widget.ErrorNoteView;
import com.obvarix.vehicleauction.widget.LoadingFlickerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BaseBindingFragment;
import unnamed.EventMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen: first-launch privacy prompt, the two tabs and exit on Back. */
public class MainTest extends AppTestBase {

    /**
     * Each call makes a new MainActivity taken through create, start and resume by setup. The
     * controller is dropped without being destroyed, so earlier activities remain alive while
     * later ones are built in the same test.
     */
    private static MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the first screen", () -> true);
        return controller.get();
    }

    /**
     * Searches from the decor view, so views added to the window are found as well as the content
     * layout. The tests expect null when no view has the text, for example once the prompt has
     * closed.
     */
    private static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Looks up by tag, so this is null until the tabs have been added; the tests use that null to
     * tell that the prompt is still waiting.
     */
    private static Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Returns once the AuctionFragment exists, so callers can click the tabs or press Back right
     * away.
     */
    private static MainActivity agreed() {
        MainActivity main = launch();
        withText(main, "同意").performClick();
        waitFor("the tabs", () -> fragment(main, "AuctionFragment") != null);
        return main;
    }

    @Test
    public void firstLaunchAgreeBuildsTheMainView() {
        MainActivity main = launch();
        // Before the user agrees, neither tab fragment has been added.
        assertNull(fragment(main, "AuctionFragment"));
        withText(main, "同意").performClick();
        waitFor("the tabs", () -> fragment(main, "AuctionFragment") != null);
        // The default of true means a missing key reads as a first start, so only a stored false
        // passes this check.
        assertFalse(SPUtils.getInstance().getBoolean("isFirstStartApp", true));
        assertTrue(fragment(main, "AuctionFragment").isVisible());
        assertTrue(fragment(main, "MineFragment").isHidden());
        assertNull(withText(main, "同意"));

        // The second launch reads the stored flag and builds the tabs without showing the prompt.
        MainActivity again = launch();
        assertNotNull(fragment(again, "AuctionFragment"));
        assertNull(withText(again, "同意"));
    }

    @Test
    public void refuseClosesAndThePromptReturns() {
        MainActivity main = launch();
        withText(main, "拒绝").performClick();
        // Refusing finishes the activity without storing the flag, so the next launch shows the
        // prompt again.
        assertTrue(main.isFinishing());
        assertNotNull(withText(launch(), "同意"));
    }

    @Test
    public void agreementLinksOpenServiceAndPrivacyAgreements() {
        MainActivity main = launch();
        TextView content = main.findViewById(R.id.tv_content);
        // Collects every ClickableSpan over the whole text. The loop below expects the first span
        // to open agreement type 1 and the second to open type 2.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int type = 1; type <= 2; type++) {
            links[type - 1].onClick(content);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent that its own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra("type", 0));
        }
    }

    @Test
    public void tabsShowTheirFragmentAndMarkTheTab() {
        MainActivity main = agreed();
        // Clicking a tab hides the other tab's fragment rather than removing it, and it moves the
        // selected state to the clicked tab.
        main.binding.llMainTabMine.performClick();
        waitFor("the mine tab", () -> fragment(main, "MineFragment").isVisible());
        assertTrue(fragment(main, "AuctionFragment").isHidden());
        assertTrue(main.binding.llMainTabMine.isSelected());
        assertFalse(main.binding.llMainTabAuction.isSelected());

        main.binding.llMainTabAuction.performClick();
        waitFor("the auction tab", () -> fragment(main, "AuctionFragment").isVisible());
        assertTrue(fragment(main, "MineFragment").isHidden());
        assertTrue(main.binding.llMainTabAuction.isSelected());
    }

    @Test
    public void recreatedMainKeepsOneFragmentPerTab() {
        // Stores the flag ahead of time so setup builds the tabs directly, without the prompt.
        SPUtils.getInstance().put("isFirstStartApp", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // After recreate the fragment manager holds the restored fragments. Exactly two binding
        // fragments means the activity found them by tag and did not add a second copy of each.
        controller.recreate();
        MainActivity main = controller.get();
        assertEquals(2, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseBindingFragment).count());
        main.binding.llMainTabMine.performClick();
        waitFor("the mine tab", () -> fragment(main, "MineFragment").isVisible());
        assertTrue(fragment(main, "AuctionFragment").isHidden());
    }

    // Shared views made in code: the note text has its colour, and the loading band draws before it has a size.
    @Test
    public void sharedViewsMadeInCode() {
        // Built in code from the application context, not inflated from a layout, so only the
        // constructor sets the text colour.
        ErrorNoteView note = new ErrorNoteView(RuntimeEnvironment.getApplication());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.app_lesser_text_color),
                note.tvContent.getCurrentTextColor());
        LoadingFlickerView flicker = new LoadingFlickerView(RuntimeEnvironment.getApplication());
        flicker.setCanAnim(true);
        // The view is never measured or laid out, so its size is zero; the test passes as long as
        // drawing with animation on does not throw.
        flicker.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity main = agreed();
        // A true result means the activity consumed Back and showed its prompt instead of
        // finishing at once.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNotNull(withText(main, "确定要退出应用吗?"));
        withText(main, "取消").performClick();
        waitFor("the prompt to close", () -> withText(main, "确定要退出应用吗?") == null);
        assertFalse(main.isFinishing());

        // Each Back press opens the prompt again; this time confirming it must finish the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        withText(main, "确定").performClick();
        waitFor("the app to close", main::isFinishing);
    }

    public static class Events {
        final List<EventMessage> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(EventMessage event) {
            got.add(event);
        }

        /**
         * Returns the data of the first event with the given type, or null if none has arrived. A
         * later event of the same type is ignored.
         */
        Object data(int type) {
            for (EventMessage event : got) {
                if (event.getType() == type) {
                    return event.getData();
                }
            }
            return null;
        }
    }

    @Test
    public void liveOffersAndExtensionsReachTheBusUntilLogout() {
        loginAs("13800000002");
        MainActivity main = agreed();
        // Building the tabs registers the activity with the WebSocketManager singleton.
        assertTrue(WebSocketManager.getInstance().isRegister(main));
        waitFor("the live connection", WebSocketManager.getInstance()::isConnect);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // The test expects an offer on session 101 to produce a type 4 event carrying the
            // offer and a type 6 event naming the session.
            server.setSessionEnd("101", 3);
            server.placeOffer("13800000001", "101", "1011", 500000);
            waitFor("offer and extension events", () -> events.data(4) != null && events.data(6) != null);
            WsContentOfferPrice offer = (WsContentOfferPrice) events.data(4);
            assertEquals("1011", offer.getOfferCarId());
            assertEquals(500000, offer.getOfferPrice());
            assertEquals("101", ((WsContentMpExtraTime) events.data(6)).getOfferPamId());
        } finally {
            // The default bus is process-wide, so the subscriber is removed even when an assertion
            // fails, to keep it out of later tests.
            EventBus.getDefault().unregister(events);
        }
        // Posting a type 2 event is expected to make the activity unregister from the socket
        // manager.
        EventBus.getDefault().post(new EventMessage(2, ""));
        assertFalse(WebSocketManager.getInstance().isRegister(main));
    }

    @Test
    public void updateDialogDownloadsOnlyANewerVersion() {
        MainActivity main = agreed();
        Dialog dialog = updateDialog();
        TextView message = dialog.findViewById(R.id.tv_msg);
        assertTrue(message.getText().length() > 0);
        // The download is expected to be saved under this name in the external cache directory;
        // the toast below reports the same path.
        File apk = new File(main.getExternalCacheDir(), "app-release-1.1.0.apk");
        dialog.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        waitFor("the download", () -> ("下载完成：" + apk.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(apk.length() > 0);
        dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        waitFor("the dialog closes", () -> !dialog.isShowing());
        assertFalse(main.isFinishing());
        // Clears the dialog record so that getLatestDialog is null unless the next launch opens a
        // new dialog.
        ShadowDialog.reset();

        // With version code 1 on the server, a fresh launch is expected to show no update dialog.
        server.setLatestVersionCode(1);
        launch();
        waitFor("the version check", () -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cancellingAMandatoryUpdateClosesTheApp() {
        server.setMandatory(true);
        MainActivity main = agreed();
        // With the mandatory flag set, cancelling closes the app rather than just the dialog.
        updateDialog().findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        waitFor("the app closes", main::isFinishing);
    }

    /**
     * Within one test this may return a dialog shown earlier unless ShadowDialog was reset first.
     */
    private static Dialog updateDialog() {
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }
}
