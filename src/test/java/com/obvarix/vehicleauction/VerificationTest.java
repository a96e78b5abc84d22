/*
 * Drives the account verification flows screen by screen under Robolectric. Each test logs in as
 * one of two phone numbers and builds the activities it needs. It clicks through a helper that
 * waits out the click guard and idles the main looper, then checks labels, toasts and started
 * intents. Screens react to each other through EventBus: EventMessage 7 marks the ID-card step
 * done and 8 the enterprise step, and a checklist that is alive relabels its rows when one is
 * posted. Camera and gallery results are injected directly as result intents or listener calls,
 * carrying small JPEGs written to the cache directory.
 */
package com.obvarix.vehicleauction;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.galrero.idcardcamera.camera.CameraActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.obvarix.vehicleauction.activity.AuthInfoActivity;
import com.obvarix.vehicleauction.activity.EnterpriseAuthInfoActivity;
import com.obvarix.vehicleauction.activity.EnterpriseAuthInstructionsActivity;
import com.obvarix.vehicleauction.activity.EnterpriseCertificationActivity;
import com.obvarix.vehicleauction.activity.LoginActivity;
import com.obvarix.vehicleauction.activity.MainActivity;
import com.obvarix.vehicleauction.activity.PersonalAuthActivity;
import com.obvarix.vehicleauction.activity.PersonalAuthInstructionsActivity;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import unnamed.CameraUtils;
import unnamed.EventMessage;
import unnamed.LoginUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: choosing the verification type, the checklists, the ID-card camera and upload, enterprise info. */
public class VerificationTest extends AppTestBase {
    /**
     * Account whose ID card and deposit are already on file, so its checklists start with finished
     * steps and its info screens have data.
     */
    private static final String VERIFIED = "13800000001";
    /**
     * Account with no ID card on file when a test logs in with it.
     */
    private static final String UNVERIFIED = "13800000002";

    /** BaseActivity lets a different view's click through only 500 ms after the last one. */
    private static void click(Activity activity, int id) {
        try {
            // 510 ms is just past the 500 ms window, so every call, including a test's first
            // click, gets through the guard; this real sleep makes each click cost half a second.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            // Rethrown as an AssertionError so callers need no throws clause and an interrupted
            // wait still fails the test.
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper (starting activities, showing popups,
        // toasts) before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** The latest toast's text: a platform toast's own, or the one in ToastUtils' custom view. */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with a custom view is searched for the platform message id; a plain text toast
        // may have no view, and then the shadow's recorded text is used.
        View message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        // String.valueOf turns a null text into the string "null", so callers compare with equals
        // rather than with null.
        return String.valueOf(message instanceof TextView ? ((TextView) message).getText() : ShadowToast.getTextOfLatestToast());
    }

    private static String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started activities in order and yield null once none are left.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A small real JPEG, as the camera or the gallery would leave it. */
    private static String photo(String name) throws Exception {
        // The same name always maps to the same file, so a second call with one name overwrites
        // the earlier photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        // TYPE_INT_RGB has no alpha channel, which suits the JPEG writer; the pixels are left at
        // their default values.
        ImageIO.write(new BufferedImage(86, 55, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }

    // Job 1: Mine's banner: logged out → login; no type chosen → 个人认证 → typeSwitch 1 → personal checklist.
    @Test
    public void startVerificationFromMine() {
        // Stored before the activity is built, so MainActivity already reads isFirstStartApp as
        // false while setup() runs.
        SPUtils.getInstance().put("isFirstStartApp", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_main_tab_mine);
        click(main, R.id.fl_to_real_name_auth);
        // With nobody logged in, the banner sends the user to LoginActivity instead of offering a
        // verification type.
        assertEquals(LoginActivity.class.getName(), nextStarted());

        loginAs(UNVERIFIED);
        click(main, R.id.fl_to_real_name_auth);
        // After login, the same banner offers the types; the choice is looked up by its label in
        // the decor view and clicked directly.
        withText(main.getWindow().getDecorView(), "个人认证").performClick();
        assertEquals(PersonalAuthInstructionsActivity.class.getName(), nextStarted());
        // Choosing the personal type sends type 1 to the server in the background, so the test
        // polls the stored user info instead of asserting at once.
        waitFor("auth type 1 stored", () -> LoginUtils.getUserInfo().getIsEnterprise() == 1);
    }

    // Job 2: personal checklist of a user who has not uploaded the ID card; event 7 makes the deposit step actionable.
    @Test
    public void personalChecklist() {
        loginAs(UNVERIFIED);
        PersonalAuthInstructionsActivity checklist =
                Robolectric.buildActivity(PersonalAuthInstructionsActivity.class).setup().get();
        // authPendingView is hidden once the deposit query has answered; the step labels are only
        // final after that.
        waitFor("deposit answer", () -> checklist.binding.authPendingView.getVisibility() == View.GONE);
        assertEquals("去完成", text(checklist, R.id.tv_to_personal_auth));
        assertEquals("待完成", text(checklist, R.id.tv_recharge_deposit));
        click(checklist, R.id.tv_recharge_deposit);
        // tv_i_know belongs to the deposit prompt; finding none in the decor view shows the
        // deposit tap did nothing while the ID-card step is open.
        assertNull(checklist.getWindow().getDecorView().findViewById(R.id.tv_i_know));
        click(checklist, R.id.tv_to_personal_auth);
        assertEquals(PersonalAuthActivity.class.getName(), nextStarted());

        // Posted the way a finished ID upload posts it; the labels are read straight after without
        // idling the looper, so the checklist must update during post.
        EventBus.getDefault().post(new EventMessage(7, ""));
        assertEquals("已完成", text(checklist, R.id.tv_to_personal_auth));
        assertEquals("去完成", text(checklist, R.id.tv_recharge_deposit));
        click(checklist, R.id.tv_recharge_deposit);
        assertNotNull(checklist.getWindow().getDecorView().findViewById(R.id.tv_i_know));
    }

    // Job 2, verified user with the 2000 account-opening deposit: both steps done; step 1 shows the info, hidden upgrade.
    @Test
    public void personalChecklistOfVerifiedUser() {
        loginAs(VERIFIED);
        PersonalAuthInstructionsActivity checklist =
                Robolectric.buildActivity(PersonalAuthInstructionsActivity.class).setup().get();
        // The verified account's deposit state arrives from the server asynchronously, so the test
        // waits on the deposit label itself.
        waitFor("deposit done", () -> "已完成".equals(text(checklist, R.id.tv_recharge_deposit)));
        assertEquals("已完成", text(checklist, R.id.tv_to_personal_auth));
        click(checklist, R.id.tv_to_personal_auth);
        // Read directly instead of through nextStarted because the hide extra must be checked as
        // well as the class name.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("hide", false));
    }

    // Job 3: the ID-card camera from the upload form: flash, shutter → cropped photo, result 17; close → 19.
    @Test
    public void idCardCamera() {
        // With all three permissions granted, XXPermissions.request calls onGranted at once
        // instead of asking the platform with code 18.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Registers a back-facing camera with id 0 and orientation 90, so the camera screen has
        // one to open under Robolectric.
        ShadowCamera.addCameraInfo(0, back);
        loginAs(UNVERIFIED);
        PersonalAuthActivity form = Robolectric.buildActivity(PersonalAuthActivity.class).setup().get();
        click(form, R.id.iv_front);
        // The front-photo tap starts the camera for a result; take_type 1 marks the front side,
        // and the refused-permission test uses 2.
        Intent open = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(1, open.getIntExtra("take_type", 0));

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        // Lets work the camera screen posts with a delay of up to 500 ms run before the preview's
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SurfaceView preview = camera.findViewById(com.galrero.idcardcamera.R.id.camera_preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // Robolectric never creates a real surface, so the test calls each registered
        // surfaceCreated callback itself, as the platform would when the preview surface appears.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        camera.findViewById(com.galrero.idcardcamera.R.id.iv_camera_flash).performClick();
        // The camera has no flash here, so the flash button answers with the no_flash string
        // instead of switching anything.
        assertEquals(camera.getString(com.galrero.idcardcamera.R.string.no_flash), toast());
        // Held sideways, then laid flat on the table: the sideways angle stays.
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        camera.onSensorChanged(SensorEventBuilder.newBuilder(gravity, new float[]{9.8f, 0f, 0f}).build());
        camera.onSensorChanged(SensorEventBuilder.newBuilder(gravity, new float[]{0f, 0f, 9.8f}).build());
        // Gravity along x (sideways) gives rotation 270; the later flat reading, with gravity
        // along z, leaves that value in place.
        assertEquals(270, camera.rotation);
        camera.findViewById(com.galrero.idcardcamera.R.id.iv_camera_take).performClick();
        // 640 × 480 × 3 / 2 = 460800 bytes, one 640×480 frame at 12 bits per pixel as in the
        // default NV21 preview format; the shutter waits for this frame, and saving it finishes
        // the screen asynchronously.
        shadowOf(CameraUtils.getCamera()).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        waitFor("photo saved", camera::isFinishing);
        // 17 is the success result and carries the saved file's path as image_path; the form is
        // handed the same intent under the same request, and it keeps the path as frontPath.
        assertEquals(17, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertTrue(new File(result.getStringExtra("image_path")).length() > 0);
        shadowOf(form).receiveResult(open, 17, result);
        assertEquals(result.getStringExtra("image_path"), form.frontPath);

        // A fresh camera screen from the same intent checks the close button, which ends with
        // result 19 and no photo.
        CameraActivity closed = Robolectric.buildActivity(CameraActivity.class, open).setup().get();
        closed.findViewById(com.galrero.idcardcamera.R.id.iv_camera_close).performClick();
        assertEquals(19, shadowOf(closed).getResultCode());
        assertTrue(closed.isFinishing());
    }

    // Job 3, permission refused: the stand-in asks the platform with code 18 and the camera screen closes.
    @Test
    public void idCardCameraClosesWhenCameraIsRefused() {
        String[] asked = {Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        // Nothing is granted in this test, so setup() itself asks the platform for the missing
        // permissions with XXPermissions.REQUEST_CODE.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                new Intent().putExtra("take_type", 2)).setup().get();
        assertEquals(18, shadowOf(camera).getLastRequestedPermission().requestCode);
        // The test answers the request itself with three denials, as the platform would after the
        // user refuses.
        camera.onRequestPermissionsResult(18, asked, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(camera.isFinishing());
        assertEquals("请手动打开该应用需要的权限", toast());
    }

    // Job 4: the upload form checks its inputs, uploads both photos, posts event 7 and closes.
    @Test
    public void idCardUpload() throws Exception {
        loginAs(UNVERIFIED);
        // Built first so the checklist is alive when the upload posts event 7, which the assertion
        // on its label checks.
        PersonalAuthInstructionsActivity checklist =
                Robolectric.buildActivity(PersonalAuthInstructionsActivity.class).setup().get();
        PersonalAuthActivity form = Robolectric.buildActivity(PersonalAuthActivity.class).setup().get();
        // Each press stops at the first missing input, in order: front photo, then name, then ID
        // number.
        click(form, R.id.tv_upload_id_card);
        assertEquals("请选择身份证正面照片", toast());
        // Request code 1 is the front photo and 2 the back, with the camera's success code 17 and
        // a real file path.
        form.onActivityResult(1, 17, new Intent().putExtra("image_path", photo("front")));
        form.onActivityResult(2, 17, new Intent().putExtra("image_path", photo("back")));
        click(form, R.id.tv_upload_id_card);
        assertEquals("请输入本人真实姓名", toast());
        type(form, R.id.et_real_name, "李娜");
        click(form, R.id.tv_upload_id_card);
        assertEquals("请输入本人真实身份证号", toast());
        type(form, R.id.et_real_id_card, "110101199202023456");
        click(form, R.id.tv_upload_id_card);
        waitFor("upload", form::isFinishing);
        assertEquals("身份证上传成功", toast());
        assertEquals("已完成", text(checklist, R.id.tv_to_personal_auth));
        // Logging in again fetches the user from the server, so status 1 and the stored ID number
        // show the upload reached it.
        loginAs(UNVERIFIED);
        assertEquals(1, LoginUtils.getUserInfo().getStatus());
        assertEquals("110101199202023456", LoginUtils.getUserInfo().getIdCardNumber());
    }

    // Job 4, upload refused (session gone): the server's message is shown and the spinner goes away.
    @Test
    public void idCardUploadErrorShowsServerMessage() throws Exception {
        loginAs(UNVERIFIED);
        // Resetting the server after login leaves the app with a session the server no longer
        // knows, so the upload is refused with 请先登录.
        server.reset();
        PersonalAuthActivity form = Robolectric.buildActivity(PersonalAuthActivity.class).setup().get();
        form.onActivityResult(1, 17, new Intent().putExtra("image_path", photo("front")));
        form.onActivityResult(2, 17, new Intent().putExtra("image_path", photo("back")));
        type(form, R.id.et_real_name, "李娜");
        type(form, R.id.et_real_id_card, "110101199202023456");
        click(form, R.id.tv_upload_id_card);
        waitFor("error toast", () -> "请先登录".equals(toast()));
        assertFalse(form.isFinishing());
        // The latest dialog is the upload's loading dialog; it must be dismissed on the error path
        // and the form must stay open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // Job 5: enterprise checklist; the enterprise row opens the form; 停止企业认证 switches back to personal.
    @Test
    public void enterpriseChecklist() {
        loginAs(VERIFIED);
        EnterpriseAuthInstructionsActivity checklist =
                Robolectric.buildActivity(EnterpriseAuthInstructionsActivity.class).setup().get();
        assertEquals("已完成", text(checklist, R.id.tv_to_personal_auth));
        assertEquals("去完成", text(checklist, R.id.tv_enterprise_info_auth));
        // For the verified account the personal step is done, the enterprise step is open and the
        // deposit waits for the enterprise step.
        assertEquals("待完成", text(checklist, R.id.tv_recharge_deposit));
        click(checklist, R.id.tv_enterprise_info_auth);
        assertEquals(EnterpriseCertificationActivity.class.getName(), nextStarted());
        EventBus.getDefault().post(new EventMessage(8, ""));
        assertEquals("已完成", text(checklist, R.id.tv_enterprise_info_auth));
        assertEquals("去完成", text(checklist, R.id.tv_recharge_deposit));

        // Sets type 2 on the server directly, so the stop button has an enterprise type to switch
        // back from; pressing it sends type 1 and closes the checklist.
        HttpManager.getInstance().doPostAuthType(2);
        waitFor("type 2", () -> LoginUtils.getUserInfo().getIsEnterprise() == 2);
        click(checklist, R.id.tv_stop_enterprise_auth);
        assertTrue(checklist.isFinishing());
        waitFor("back to personal", () -> LoginUtils.getUserInfo().getIsEnterprise() == 1);
    }

    // Job 6: enterprise form: inputs checked in order, licence from PictureSelector, upload, event 8, close.
    @Test
    public void enterpriseCertification() throws Exception {
        loginAs(VERIFIED);
        EnterpriseAuthInstructionsActivity checklist =
                Robolectric.buildActivity(EnterpriseAuthInstructionsActivity.class).setup().get();
        EnterpriseCertificationActivity form =
                Robolectric.buildActivity(EnterpriseCertificationActivity.class).setup().get();
        click(form, R.id.tv_upload);
        assertEquals("请选择企业营业执照照片", toast());
        // PictureSelector's double-tap guard reads the test clock, which starts again in every test.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Idling a second moves the looper clock past the zeroed lastClickTime, so the next tap on
        // the licence is not read as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(form, R.id.iv_business_license);
        LocalMedia licence = LocalMedia.create();
        licence.setCompressPath(photo("licence"));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(licence);
        // Instead of driving the picker's screens, the test calls the result listener the licence
        // tap registered, with one LocalMedia whose compress path is the JPEG.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        click(form, R.id.tv_upload);
        assertEquals("请输入企业名称", toast());
        type(form, R.id.et_enterprise_name, "上海示例汽车服务有限公司");
        type(form, R.id.et_enterprise_registration_number, "91310000MA1FL0000X");
        type(form, R.id.et_legal_person_name, "张伟");
        // Name, registration number and legal name are filled together, so the next missing input
        // is the legal person's ID number.
        click(form, R.id.tv_upload);
        assertEquals("请输入法人身份证号", toast());
        type(form, R.id.et_legal_person_id_card, "110101199001011234");
        click(form, R.id.tv_upload);
        waitFor("upload", form::isFinishing);
        assertEquals("企业信息上传成功", toast());
        assertEquals("已完成", text(checklist, R.id.tv_enterprise_info_auth));
    }

    // Job 7: personal info (masked, upgrade → typeSwitch 2 → enterprise form; event 7 closes it) and enterprise info.
    @Test
    public void verificationInfo() throws Exception {
        loginAs(VERIFIED);
        AuthInfoActivity info = Robolectric.buildActivity(AuthInfoActivity.class).setup().get();
        assertEquals("张伟", text(info, R.id.tv_name));
        // The phone keeps its first three and last four digits, 138 + **** + 0001.
        assertEquals("138****0001", text(info, R.id.tv_phone));
        // The 18-character ID keeps its first four and last four, with ten stars between.
        assertEquals("1101**********1234", text(info, R.id.tv_id_card));
        // The upgrade button both opens the enterprise form and sends type 2 to the server, hence
        // the wait on the stored type.
        click(info, R.id.tv_enterprise_certification);
        assertEquals(EnterpriseCertificationActivity.class.getName(), nextStarted());
        waitFor("type 2", () -> LoginUtils.getUserInfo().getIsEnterprise() == 2);
        EventBus.getDefault().post(new EventMessage(7, ""));
        // Event 7 closes the info screen, as the test's label describes.
        assertTrue(info.isFinishing());

        // Set by the HTTP listener and polled by waitFor; AtomicBoolean gives the callback a
        // mutable holder whose value is visible across threads.
        AtomicBoolean sent = new AtomicBoolean();
        // Uploads enterprise info straight through HttpManager rather than the form, so the
        // enterprise info screen has data to show.
        HttpManager.getInstance().updateEnterpriseInfo(photo("licence"), "上海示例汽车服务有限公司",
                "91310000MA1FL0000X", "张伟", "110101199001011234", new OnHttpListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        sent.set(true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        fail(msg);
                    }
                });
        waitFor("enterprise upload", sent::get);
        // Logging in again reloads the user info with the enterprise fields the upload just
        // stored.
        loginAs(VERIFIED);
        EnterpriseAuthInfoActivity enterprise = Robolectric.buildActivity(EnterpriseAuthInfoActivity.class).setup().get();
        // The client label joins the legal person's name and ID number in one string.
        assertEquals("张伟(身份证号：110101199001011234)", text(enterprise, R.id.tv_client_name));
        assertEquals("上海示例汽车服务有限公司", text(enterprise, R.id.tv_enterprise_name));
        assertEquals("91310000MA1FL0000X", text(enterprise, R.id.tv_credit_code));
        assertEquals("110101199001011234", text(enterprise, R.id.tv_corporation_id));
        // The licence image URL must start with the server's base URL, showing the uploaded file
        // is served back from there.
        assertTrue(LoginUtils.getUserInfo().getFullEnterpriseCardImage().startsWith(server.baseUrl()));
    }
}
