/*
 * Drives the app's account screens through Robolectric against the local auction server that
 * AppTestBase resets before each test: first one test per user job, then the validation and error
 * branches. Each test builds an activity or the Mine fragment and acts on it through the click and
 * type helpers. It follows every started intent with next() or nextName() and waits on server
 * replies with waitFor, because replies arrive on other threads. The click helper keeps static
 * state (lastClickAt, lastClickedId) that lasts across tests, so a repeat tap on the same view id
 * waits out the app's double-tap guard. SMS codes, offers and offline mode are read or set through
 * the inherited server field.
 */
package com.obvarix.vehicleauction;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.obvarix.vehicleauction.activity.AboutUsActivity;
import com.obvarix.vehicleauction.activity.AgreementActivity;
import com.obvarix.vehicleauction.activity.DeleteAccountActivity;
import com.obvarix.vehicleauction.activity.DepositActivity;
import com.obvarix.vehicleauction.activity.LoginActivity;
import com.obvarix.vehicleauction.activity.OrderActivity;
import com.obvarix.vehicleauction.activity.RegisterActivity;
import com.obvarix.vehicleauction.activity.ResetPasswordActivity;
import com.obvarix.vehicleauction.activity.RuleActivity;
import com.obvarix.vehicleauction.activity.SettingActivity;
import com.obvarix.vehicleauction.activity.UserInfoActivity;
import com.obvarix.vehicleauction.entity.UserInfo;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import unnamed.ImageCropEngine;
import unnamed.LoginUtils;
import unnamed.MineFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs (issue 6) through the real screens against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppTestBase {
    /**
     * VERIFIED is a server user who has finished identity verification (Mine shows 个人认证 and hides
     * the banner), and UNVERIFIED is one who has not (未认证). AGREE is the toast given when login or
     * register is tapped before the agreement box is ticked.
     */
    private static final String VERIFIED = "13800000001", UNVERIFIED = "13800000002", AGREE = "请阅读并同意平台服务协议和平台隐私协议";

    // ---- one test per job ----

    @Test
    public void passwordLoginFromMineShowsTheUserOnMine() {
        // Before any login, Mine shows the 登录/注册 placeholder and a zero deposit.
        MineFragment mine = mine();
        assertEquals("登录/注册", text(mine.binding.tvUserName));
        assertEquals("0", text(mine.binding.tvAvailableDeposit));
        // Tapping the head area while logged out starts LoginActivity, which opens in SMS-code
        // mode.
        click(mine.binding.vHead);
        LoginActivity login = next(mine.requireActivity(), LoginActivity.class);
        assertModeShown(login, false);
        // The mode is switched back and forth twice so that every switch is checked to swap both
        // pairs of views, not only the first one.
        click(login.binding.tvPasswordLogin);
        assertModeShown(login, true);
        click(login.binding.tvSmsCodeLogin);
        assertModeShown(login, false);
        click(login.binding.tvPasswordLogin);
        assertModeShown(login, true);
        type(login.binding.etPhone, VERIFIED);
        type(login.binding.etPassword, "123456");
        // The eye toggles its selected state, so one click leaves it selected.
        click(login.binding.ivEye);
        assertTrue(login.binding.ivEye.isSelected());
        // Without this tick the login is refused with the AGREE toast (see
        // loginValidatesBeforeSending).
        click(login.binding.ivIsReadAgreement);
        click(login.binding.tvLogin);
        // The login screen finishes only after the server answers, so the test waits for it rather
        // than asserting at once.
        waitFor("login screen closes", login::isFinishing);
        assertEquals(VERIFIED, LoginUtils.getUserInfo().getPhoneNumber());
        // Mine is not recreated; it picks up the login on its own, so the name appears
        // asynchronously. The deposit comes from a separate request and needs its own wait.
        waitFor("Mine shows the user", () -> "张伟".equals(text(mine.binding.tvUserName)));
        assertEquals("个人认证", text(mine.binding.tvAuthStatus));
        assertEquals(View.GONE, mine.binding.flToRealNameAuth.getVisibility());
        waitFor("Mine shows the deposit", () -> "50000".equals(text(mine.binding.tvAvailableDeposit)));
    }

    @Test
    public void smsLoginCountsDownThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login.binding.etPhone, UNVERIFIED);
        // The button is disabled at once, before the server replies, so a second tap cannot ask
        // for another code.
        click(login.binding.tvGetSmsCode);
        assertFalse(login.binding.tvGetSmsCode.isEnabled());
        // lastSmsCode returns the code the server generated for that phone, and null until the
        // request has been handled.
        waitFor("the code is sent", () -> server.lastSmsCode(UNVERIFIED) != null);
        // While counting down, the button's text ends in 秒.
        waitFor("the countdown shows", () -> text(login.binding.tvGetSmsCode).endsWith("秒"));
        type(login.binding.etSmsCode, server.lastSmsCode(UNVERIFIED));
        click(login.binding.ivIsReadAgreement);
        click(login.binding.tvLogin);
        waitFor("login screen closes", login::isFinishing);
        assertEquals(UNVERIFIED, LoginUtils.getUserInfo().getPhoneNumber());
    }

    @Test
    public void registerLogsInAndClosesBothScreens() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register link starts RegisterActivity. After a successful registration both screens
        // finish, and the new user is logged in.
        click(login.binding.tvRegister);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register.binding.etPhone, "13900000009");
        click(register.binding.tvGetSmsCode);
        waitFor("the code is sent", () -> server.lastSmsCode("13900000009") != null);
        type(register.binding.etSmsCode, server.lastSmsCode("13900000009"));
        type(register.binding.etPassword, "abc123");
        click(register.binding.ivIsReadAgreement);
        click(register.binding.tvConfirm);
        // Both screens finish in the same reply callback, so the test waits for both together.
        waitFor("both screens close", () -> register.isFinishing() && login.isFinishing());
        assertEquals("13900000009", LoginUtils.getUserInfo().getPhoneNumber());
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgotten-password link starts ResetPasswordActivity.
        click(login.binding.tvFindPassword);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        type(reset.binding.etPhone, VERIFIED);
        click(reset.binding.tvGetSmsCode);
        waitFor("the code is sent", () -> server.lastSmsCode(VERIFIED) != null);
        type(reset.binding.etSmsCode, server.lastSmsCode(VERIFIED));
        type(reset.binding.etPassword, "654321");
        type(reset.binding.etPasswordAgain, "654321");
        click(reset.binding.tvReset);
        // The success toast comes after the server reply, and by then the screen is already
        // finishing.
        waitFor("重置成功", () -> "重置成功".equals(lastToast()));
        assertTrue(reset.isFinishing());
        // loginError reports the server's message, so the old password now gets 密码错误 and the new
        // one gets null, which means success.
        assertEquals("密码错误", loginError(VERIFIED, "123456"));
        assertNull(loginError(VERIFIED, "654321"));
    }

    @Test
    public void rulesOpenTheAgreementTitleAndHtml() {
        MineFragment mine = mine();
        // The rules row opens RuleActivity. Its privacy link opens AgreementActivity, which
        // fetches its title and HTML body from the server.
        click(mine.binding.llAuctionRules);
        RuleActivity rules = next(mine.requireActivity(), RuleActivity.class);
        click(rules.binding.tvPrivacyAgreement);
        AgreementActivity agreement = next(rules, AgreementActivity.class);
        waitFor("the title", () -> "隐私政策".equals(text(agreement.binding.tvTitle)));
        // The WebView shadow keeps the HTML last passed to loadDataWithBaseURL.
        assertTrue(shadowOf(agreement.binding.webView).getLastLoadDataWithBaseURL().data.contains("<h3>隐私政策</h3>"));
        // The auction-rule link passes type 3, while the login screen's two links pass types 1 and
        // 2.
        click(rules.binding.tvAuctionRule);
        assertEquals(3, shadowOf(rules).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void unverifiedUserSeesTheBannerAndMineRoutesLoggedOut() {
        MineFragment loggedOut = mine();
        // While logged out, settings and my orders are redirected to login, but the deposit card
        // opens DepositActivity directly.
        click(loggedOut.binding.ivSetting);
        assertEquals(LoginActivity.class.getName(), nextName(loggedOut.requireActivity()));
        click(loggedOut.binding.llMyOrder);
        assertEquals(LoginActivity.class.getName(), nextName(loggedOut.requireActivity()));
        click(loggedOut.binding.clDeposit);
        assertEquals(DepositActivity.class.getName(), nextName(loggedOut.requireActivity()));

        // The login comes before Mine is built, so the new fragment loads the user as it is
        // created.
        loginAs(UNVERIFIED);
        MineFragment mine = mine();
        // This user's name is shown as the phone number with its middle four digits masked, as in
        // 138****0002.
        waitFor("Mine shows the masked user", () -> "138****0002".equals(text(mine.binding.tvUserName)));
        assertEquals("未认证", text(mine.binding.tvAuthStatus));
        assertEquals("立即认证", text(mine.binding.tvAuthAction));
        assertEquals(View.VISIBLE, mine.binding.flToRealNameAuth.getVisibility());
        // Once logged in, my orders opens OrderActivity instead of login.
        click(mine.binding.llMyOrder);
        assertEquals(OrderActivity.class.getName(), nextName(mine.requireActivity()));
    }

    @Test
    public void logoutFromSettingsShowsMineLoggedOut() {
        loginAs(VERIFIED);
        MineFragment mine = mine();
        waitFor("Mine shows the user", () -> "张伟".equals(text(mine.binding.tvUserName)));
        click(mine.binding.ivSetting);
        SettingActivity setting = next(mine.requireActivity(), SettingActivity.class);
        // The account row opens UserInfoActivity.
        click(setting.binding.llAccount);
        assertEquals(UserInfoActivity.class.getName(), nextName(setting));
        // Logout first asks for confirmation in a popup. Only 确定 clears the stored login and
        // finishes settings.
        click(setting.binding.tvLogout);
        clickText(setting, "确定");
        assertTrue(setting.isFinishing());
        assertFalse(LoginUtils.isLoggedIn());
        assertNull(LoginUtils.getUserInfo());
        // Mine is still attached to its host and shows the placeholder again with no wait, so the
        // logout reaches it synchronously.
        assertEquals("登录/注册", text(mine.binding.tvUserName));
    }

    @Test
    public void avatarFromTheGalleryIsUploadedAndShownOnMine() throws Exception {
        loginAs(VERIFIED);
        MineFragment mine = mine();
        // UserInfoActivity is built directly; its nickname comes from the user cached by loginAs.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("张伟", text(info.binding.tvNickname));
        // The avatar tap opens a popup whose 相册 row starts the PictureSelector gallery.
        click(info.binding.ivAvatar);
        // Robolectric's clock starts at 0.1 s, which PictureSelector would take for a double tap (< 0.8 s).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickText(info, "相册");
        // The picker's configuration is a global singleton. Checking it confirms that the
        // selection goes through ImageCropEngine before upload.
        SelectorConfig picker = SelectorProviders.getInstance().getSelectorConfig();
        assertTrue(picker.cropFileEngine instanceof ImageCropEngine);
        // The gallery activity is built from the intent UserInfoActivity started, so it carries
        // the app's picker setup.
        FragmentActivity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        // The gallery screen, with a 96 x 64 picture picked in it; its 完成 hands it to the crop step.
        PictureSelectorFragment grid = (PictureSelectorFragment) gallery.getSupportFragmentManager()
                .findFragmentByTag(PictureSelectorFragment.TAG);
        // A 96 x 64 solid-blue JPEG is written to the cache directory to serve as the picked
        // photo.
        File photo = new File(info.getCacheDir(), "photo.jpg");
        Bitmap picture = Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // confirmSelect marks the file as selected. The 完成 button then runs the crop, the upload
        // and the user refetch.
        grid.confirmSelect(LocalMedia.generateLocalMedia(info, photo.getPath()), false);
        click(grid.requireView().findViewById(com.luck.picture.lib.R.id.ps_complete_select));
        waitFor("上传成功", () -> "上传成功".equals(lastToast()));
        waitFor("Mine refetches the user with the new avatar", () -> LoginUtils.getUserInfo().getFullAvatar() != null
                && LoginUtils.getUserInfo().getFullAvatar().contains("avatarfile"));
        // The server serves the uploaded file back. It is 64 x 64, so the crop made the 96 x 64
        // picture square at its shorter side.
        try (InputStream in = new URL(LoginUtils.getUserInfo().getFullAvatar()).openStream()) {
            Bitmap avatar = BitmapFactory.decodeStream(in);
            assertEquals(64, avatar.getWidth());
            assertEquals(64, avatar.getHeight());
        }
        assertEquals("张伟", text(mine.binding.tvUserName));
        // The test polls Mine's head image until its centre pixel has a blue channel above 200,
        // which shows the uploaded picture and not a default image.
        waitFor("Mine's head shows the blue picture", () -> {
            Drawable head = mine.binding.ivHead.getDrawable();
            Bitmap shown = head instanceof BitmapDrawable ? ((BitmapDrawable) head).getBitmap() : null;
            return shown != null && Color.blue(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)) > 200;
        });
    }

    @Test
    public void deleteAccountLogsOutAndTheAccountIsGone() {
        loginAs(UNVERIFIED);
        // The first screen is only cancelled, which finishes it and changes nothing else.
        DeleteAccountActivity cancelled = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        click(cancelled.binding.tvCancel);
        assertTrue(cancelled.isFinishing());
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // Going on asks for confirmation, and 确定 deletes the account and logs out.
        click(delete.binding.tvGoOn);
        clickText(delete, "确定");
        waitFor("the screen closes", delete::isFinishing);
        assertFalse(LoginUtils.isLoggedIn());
        // After deletion the server no longer knows the phone, so a login with its usual password
        // gets 用户不存在.
        assertEquals("用户不存在", loginError(UNVERIFIED, "123456"));
    }

    @Test
    public void deletedAccountIsLoggedOutLocallyWhenTheLogoutRequestFails() {
        loginAs(UNVERIFIED);
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // With the server offline the logout request fails, yet the screen still finishes and the
        // local login is cleared.
        server.setOffline(true);
        delete.logout();
        waitFor("the screen closes", delete::isFinishing);
        server.setOffline(false);
        assertFalse(LoginUtils.isLoggedIn());
        assertNull(LoginUtils.getUserInfo());
    }

    @Test
    public void ordersListTheOffersAndRefresh() {
        loginAs(VERIFIED);
        // placeOffer records an offer of 300000 on car 1011 in session 101, so the order list
        // shows that session's name.
        server.placeOffer(VERIFIED, "101", "1011", 300000);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor("one order", () -> orders.adapter.getData().size() == 1);
        assertEquals("宝马3系专场", orders.adapter.getData().get(0).getOfferPamName());
        // A second offer on car 1012 is placed after the list has loaded. Only the pull-to-refresh
        // reload started by autoRefresh brings the count to two.
        server.placeOffer(VERIFIED, "101", "1012", 300000);
        orders.binding.refreshLayout.autoRefresh();
        waitFor("two orders after pull to refresh", () -> orders.adapter.getData().size() == 2);
    }

    @Test
    public void aboutUsOpensFromMine() {
        MineFragment mine = mine();
        click(mine.binding.llAboutUs);
        AboutUsActivity about = next(mine.requireActivity(), AboutUsActivity.class);
        // The about text comes from the app's string resources and must appear somewhere in the
        // window.
        assertTrue(hasText(about.getWindow().getDecorView(), about.getString(R.string.about_us)));
    }

    @Test
    public void customerServiceAsksThenDials() {
        MineFragment mine = mine();
        // The service phone shows on Mine without a login.
        assertEquals("13000000000", text(mine.binding.tvServicePhone));
        click(mine.binding.llContactCustomerService);
        // The tap only asks first, in a dialog that names the number.
        assertTrue(hasText(mine.requireActivity().getWindow().getDecorView(), "是否要拨打客服电话13000000000?"));
        // Confirming starts ACTION_DIAL with a tel: URI, which opens the dialer instead of placing
        // the call.
        clickText(mine.requireActivity(), "确定");
        Intent dial = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13000000000", dial.getDataString());
    }

    // ---- validation and error branches ----

    @Test
    public void loginValidatesBeforeSending() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks run in order: phone, then code (SMS mode is the default), then agreement.
        // Each assertToastOnClick clears old toasts, so every step must raise its own message.
        assertToastOnClick(login.binding.tvLogin, "请输入手机号");
        type(login.binding.etPhone, VERIFIED);
        assertToastOnClick(login.binding.tvLogin, "请输入验证码");
        type(login.binding.etSmsCode, "123456");
        assertToastOnClick(login.binding.tvLogin, AGREE);
        // In password mode the typed SMS code no longer counts, and the missing password is
        // reported before the unticked agreement.
        click(login.binding.tvPasswordLogin);
        assertToastOnClick(login.binding.tvLogin, "请输入密码");
        // None of the refusals reaches the server, so there is no login and the screen stays open.
        assertFalse(LoginUtils.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aQuickSecondTapCountsOnlyOnAnotherView() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // performClick is called directly to skip the helper's wait, so the three taps land within
        // the 500 ms guard.
        login.binding.tvPasswordLogin.performClick();
        login.binding.ivEye.performClick();
        login.binding.ivEye.performClick();
        // The mode switch and the first eye tap are taken because they are on different views. The
        // second eye tap, on the same view, is ignored, so the eye stays selected.
        assertModeShown(login, true);
        assertTrue(login.binding.ivEye.isSelected());
    }

    @Test
    public void refusedSmsCodeShowsTheMessageAndFreesTheButton() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // 1380000 has only seven digits, so the server refuses to send a code and answers 手机号格式错误.
        type(register.binding.etPhone, "1380000");
        click(register.binding.tvGetSmsCode);
        waitFor("手机号格式错误", () -> "手机号格式错误".equals(lastToast()));
        // After a refusal the button is enabled again and shows 获取验证码 instead of a countdown.
        assertTrue(register.binding.tvGetSmsCode.isEnabled());
        assertEquals("获取验证码", text(register.binding.tvGetSmsCode));
    }

    @Test
    public void loginShowsTheServerMessageForAWrongPasswordOrCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.binding.ivIsReadAgreement);
        type(login.binding.etPhone, VERIFIED);
        // 000000 is not the code the server sent, so the server answers 验证码错误.
        type(login.binding.etSmsCode, "000000");
        click(login.binding.tvLogin);
        waitFor("验证码错误", () -> "验证码错误".equals(lastToast()));
        // After switching to password mode, a wrong password gets the server's 密码错误. Neither
        // failure logs in or closes the screen.
        click(login.binding.tvPasswordLogin);
        type(login.binding.etPassword, "wrong1");
        click(login.binding.tvLogin);
        waitFor("密码错误", () -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(LoginUtils.isLoggedIn());
    }

    @Test
    public void loginAgreementLinksOpenAgreementsOneAndTwo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement line is a Spanned whose two ClickableSpans are the links.
        Spanned agreement = (Spanned) login.binding.tvAgreement.getText();
        ClickableSpan[] links = agreement.getSpans(0, agreement.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // Calling onClick directly starts AgreementActivity, with type 1 for the first link and
        // type 2 for the second.
        links[0].onClick(login.binding.tvAgreement);
        assertEquals(1, shadowOf(login).getNextStartedActivity().getIntExtra("type", 0));
        links[1].onClick(login.binding.tvAgreement);
        assertEquals(2, shadowOf(login).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void registerRefusesEmptyFieldsUntickedAgreementAndATakenPhone() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With every field empty, the phone is reported first.
        assertToastOnClick(register.binding.tvConfirm, "请输入手机号");
        type(register.binding.etPhone, VERIFIED);
        type(register.binding.etSmsCode, "123456");
        // The code has been typed, so the next refusal is the missing password, and the agreement
        // is checked after that.
        assertToastOnClick(register.binding.tvConfirm, "请输入密码");
        type(register.binding.etPassword, "abc123");
        assertToastOnClick(register.binding.tvConfirm, AGREE);
        click(register.binding.ivIsReadAgreement);
        // VERIFIED already has an account, so the server refuses with 手机号已注册, and there is no
        // login and no finish.
        click(register.binding.tvConfirm);
        waitFor("手机号已注册", () -> "手机号已注册".equals(lastToast()));
        assertFalse(register.isFinishing());
        assertFalse(LoginUtils.isLoggedIn());
    }

    @Test
    public void resetPasswordCatchesEmptyFieldsAndAMismatch() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset.binding.etPhone, VERIFIED);
        type(reset.binding.etSmsCode, "123456");
        // Phone and code are filled, so the checks reach the new password, then its confirmation,
        // then their equality.
        assertToastOnClick(reset.binding.tvReset, "请输入新密码");
        type(reset.binding.etPassword, "654321");
        assertToastOnClick(reset.binding.tvReset, "请确认新密码");
        type(reset.binding.etPasswordAgain, "654322");
        // 654321 and 654322 differ in their last digit, which gives the mismatch toast.
        assertToastOnClick(reset.binding.tvReset, "密码不一致，请重新输入");
        assertFalse(reset.isFinishing());
        // The old password still logs in, which shows that nothing was sent to the server.
        assertNull(loginError(VERIFIED, "123456"));
    }

    // ---- helpers ----

    /** The Mine tab in a plain host activity, resumed. */
    private static MineFragment mine() {
        // The fragment's host is a plain FragmentActivity, so the fragment is tested without
        // MainActivity's tabs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        // commitNow runs the fragment's lifecycle synchronously, so its binding exists when this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    /** Logs in through HttpManager; null on success, else the message the app would toast. */
    private static String loginError(String phone, String password) {
        // A one-element array lets the anonymous listener hand back its result. null means no
        // answer yet, so success is stored as "" to tell it apart.
        String[] outcome = new String[1];
        HttpManager.getInstance().doLoginByPassword(phone, password, new OnHttpListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                outcome[0] = "";
            }

            @Override
            public void onError(int code, String msg) {
                outcome[0] = msg;
            }
        });
        waitFor("the login answer", () -> outcome[0] != null);
        // The success marker "" becomes null, so callers test for null on success.
        return outcome[0].isEmpty() ? null : outcome[0];
    }

    /** The Groups show one mode's views at once: the password and its eye, or the SMS code and its button. */
    private static void assertModeShown(LoginActivity login, boolean password) {
        // isShown is true only when the view and all its ancestors are visible, which is how the
        // Groups hide a whole mode.
        assertEquals(password, login.binding.etPassword.isShown());
        assertEquals(password, login.binding.ivEye.isShown());
        assertEquals(!password, login.binding.etSmsCode.isShown());
        assertEquals(!password, login.binding.tvGetSmsCode.isShown());
    }

    /**
     * These two fields are static, so a click remembered from one test still delays a same-id
     * click at the start of the next.
     */
    private static long lastClickAt;
    private static int lastClickedId;

    /** Clicks like a user: the base screen ignores a second tap on the same view within 500 ms. */
    private static void click(View view) {
        // 510 leaves 10 ms over the app's 500 ms guard. A click at t=1000 followed by a same-id
        // click at t=1200 sleeps 310 ms, while a click on a different id goes at once.
        long wait = lastClickAt + 510 - System.currentTimeMillis();
        if (view.getId() == lastClickedId && wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // performClick returns true only when a click listener ran, so tapping a view with no
        // listener fails the test.
        assertTrue(view.performClick());
        lastClickAt = System.currentTimeMillis();
        lastClickedId = view.getId();
        // Idling the main looper runs what the click posted before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    private static void type(TextView field, String value) {
        field.setText(value);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void assertToastOnClick(View view, String toast) {
        // Old toasts are cleared first, so a toast left from an earlier step cannot satisfy the
        // wait.
        ShadowToast.reset();
        click(view);
        waitFor(toast, () -> toast.equals(lastToast()));
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // If the toast has a custom view, its text is read from android.R.id.message; otherwise
        // the shadow's recorded text is used.
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? text(message) : ShadowToast.getTextOfLatestToast();
    }

    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so each call returns the next one started.
        // If no activity was started, getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The expected activity is built with the same intent, so it gets the extras the app
        // passed.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String nextName(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Clicks the shown view with exactly this text (popup rows and buttons). */
    private static void clickText(Activity activity, String label) {
        // The search starts at the window's decor view, so dialogs and popups added to it are
        // found as well as the layout.
        View view = find(activity.getWindow().getDecorView(), label);
        assertTrue("no view shows " + label, view != null);
        click(view);
    }

    private static boolean hasText(View root, String label) {
        return find(root, label) != null;
    }

    private static View find(View view, String label) {
        // Views that are not VISIBLE are skipped along with their children, so a hidden view with
        // the same label is never clicked.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && label.equals(text((TextView) view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, so the most recently added match, such as
            // a popup on top of the layout, wins.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
