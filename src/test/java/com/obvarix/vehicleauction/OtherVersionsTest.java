/*
 * Starts four activities directly with Robolectric, without going through other screens, and
 * checks what they show against the server's data: the app version screen, the offer record list,
 * the personal certification info and the enterprise certification countdown. start builds an
 * intent with optional extras and runs setup. await turns an OnHttpListener callback into a
 * blocking result for preparation steps such as posting an offer. The countdown tests move the
 * main-looper clock instead of sleeping.
 */
package com.obvarix.vehicleauction;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvarix.vehicleauction.activity.AppVersionActivity;
import com.obvarix.vehicleauction.activity.EnterpriseAuthProcessActivity;
import com.obvarix.vehicleauction.activity.EnterpriseCertificationActivity;
import com.obvarix.vehicleauction.activity.OfferPriceRecordActivity;
import com.obvarix.vehicleauction.activity.PersonAuthInfoActivity;
import com.obvarix.vehicleauction.entity.PriceRecord;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.obvarix.vehicleauction.utils.net.ReturnData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.EventMessage;
import unnamed.LoginUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four screens from other versions, started directly (nothing in the app opens them). */
public class OtherVersionsTest extends AppTestBase {

    /**
     * Waits until either callback has stored something. A null success is stored as "ok" so the
     * wait can still end. An error is wrapped in an AssertionError such as "the offer: 500 msg"
     * and thrown on the test thread, so the test fails instead of the error being lost in the
     * callback.
     */
    private static <T> T await(String what, java.util.function.Consumer<OnHttpListener<T>> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        call.accept(new OnHttpListener<T>() {
            @Override
            public void onSuccess(T t) {
                result.set(t != null ? t : "ok");
            }

            @Override
            public void onError(int code, String msg) {
                result.set(new AssertionError(what + ": " + code + " " + msg));
            }
        });
        waitFor(what, () -> result.get() != null);
        if (result.get() instanceof AssertionError) throw (AssertionError) result.get();
        @SuppressWarnings("unchecked") T t = (T) result.get();
        return t;
    }

    /**
     * A null extras argument leaves the intent plain; otherwise all of its extras are copied onto
     * the launch intent.
     */
    private static <A extends android.app.Activity> A start(Class<A> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void appVersionOffersTheDownloaderForANewerServerVersion() {
        AppVersionActivity activity = start(AppVersionActivity.class, null);
        assertEquals("车拍通", activity.binding.tvAppName.getText().toString());
        assertEquals("1.0.0", activity.binding.tvVersionName.getText().toString());

        // Clicking the row starts the version check against the server; a newer server version is
        // expected to open a dialog.
        activity.binding.llCheckVersion.performClick();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The dialog text is expected to include the package size and the release notes.
        assertTrue(message, message.contains("12.5MB") && message.contains("优化竞拍体验"));
    }

    @Test
    public void appVersionSaysUpToDateWhenTheServerIsNotNewer() {
        // With the server reporting version code 1, the check is expected to end in a toast and
        // never open a dialog.
        server.setLatestVersionCode(1);
        AppVersionActivity activity = start(AppVersionActivity.class, null);
        activity.binding.llCheckVersion.performClick();
        // ToastUtils puts its text in the toast's own view.
        waitFor("the up-to-date toast", () -> ShadowToast.getLatestToast() != null && "已经是最新版本".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offerPriceRecordListsTheVerifiedUsersOffer() {
        loginAs("13800000001");
        // Posts an offer first so that session 101 has exactly one record to list.
        OtherVersionsTest.<ReturnData>await("the offer",
                l -> HttpManager.getInstance().doPostOfferPrice("101", "150100", "1011", l));
        Intent extras = new Intent().putExtra("pamId", "101");
        OfferPriceRecordActivity activity = start(OfferPriceRecordActivity.class, extras);
        waitFor("the records", () -> activity.adapter.getData().size() == 1);

        PriceRecord record = activity.adapter.getData().get(0);
        assertEquals(150100, record.getOfferPrice());
        // The name of the user who made the offer is expected in masked form.
        assertEquals("张**", record.getCreateBy());
        assertEquals(View.GONE, activity.binding.stateView.getVisibility());
        waitFor("the row", () -> activity.binding.recyclerView.getChildCount() == 1);
        TextView price = activity.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_offer_price);
        // The price appears in units of ten thousand with two decimals: 150100 / 10000 = 15.01.
        assertEquals("15.01万", price.getText().toString());
    }

    @Test
    public void offerPriceRecordShowsTheEmptyStateForASessionWithoutOffers() {
        loginAs("13800000001");
        // Session 102 is expected to have no offers, so the state view appears and the adapter
        // stays empty.
        OfferPriceRecordActivity activity = start(OfferPriceRecordActivity.class, new Intent().putExtra("pamId", "102"));
        waitFor("the empty state", () -> activity.binding.stateView.getVisibility() == View.VISIBLE);
        assertTrue(activity.adapter.getData().isEmpty());
    }

    @Test
    public void personAuthInfoShowsTheMaskedUserAndClosesOnIdUploaded() {
        loginAs("13800000001");
        // With "hide" set to true, the enterprise certification entry is expected to be GONE.
        PersonAuthInfoActivity activity = start(PersonAuthInfoActivity.class, new Intent().putExtra("hide", true));
        assertEquals("张伟", activity.binding.tvNickName.getText().toString());
        assertEquals("138****0001", activity.binding.tvPhoneNumber.getText().toString());
        // The ID number is expected to keep its first 4 and last 4 characters, with the rest
        // masked.
        assertEquals("1101**********1234", activity.binding.tvIdCardNumber.getText().toString());
        assertEquals(View.GONE, activity.binding.tvEnterpriseCertification.getVisibility());

        // EventBus delivers on the posting thread by default, so the activity is already finishing
        // on the next line.
        EventBus.getDefault().post(new EventMessage(7, null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void personAuthInfoOpensTheEnterpriseStep() {
        loginAs("13800000001");
        // With "hide" set to false the entry is shown; clicking it starts the process screen and
        // finishes this activity.
        PersonAuthInfoActivity activity = start(PersonAuthInfoActivity.class, new Intent().putExtra("hide", false));
        activity.binding.tvEnterpriseCertification.performClick();
        assertEquals(EnterpriseAuthProcessActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enterpriseAuthProcessCountsDownThenSwitchesToEnterprise() {
        loginAs("13800000001");
        EnterpriseAuthProcessActivity activity = start(EnterpriseAuthProcessActivity.class, null);
        // The confirm button starts counting down from 10 and stays disabled until the count ends.
        assertEquals("确认认证(10)", activity.binding.tvConfirm.getText().toString());
        assertFalse(activity.binding.tvConfirm.isEnabled());

        // Moving the clock 11 s passes the whole 10-second countdown.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals("确认认证", activity.binding.tvConfirm.getText().toString());
        activity.binding.tvConfirm.performClick();
        assertEquals(EnterpriseCertificationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Confirming is expected to change the stored user's isEnterprise value to 2.
        waitFor("the switch to enterprise", () -> LoginUtils.getUserInfo().getIsEnterprise() == 2);
    }

    @Test
    public void enterpriseAuthProcessCountdownGoesOnWhileAway() {
        ActivityController<EnterpriseAuthProcessActivity> controller =
                Robolectric.buildActivity(EnterpriseAuthProcessActivity.class).setup();
        // Stopping the activity before the count ends checks that the countdown is not tied to the
        // visible lifecycle.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        controller.restart().start().resume();
        // After 11 s of looper time spent stopped, the button is already enabled when the activity
        // resumes.
        assertTrue(controller.get().binding.tvConfirm.isEnabled());
        assertEquals("确认认证", controller.get().binding.tvConfirm.getText().toString());
    }
}
