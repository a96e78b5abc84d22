/*
 * Full-screen capture screen for card photos. Once camera and image-read permissions are granted,
 * it lays a card-shaped crop frame over the live preview. On the shutter it grabs the next preview
 * frame and rotates it by the accelerometer angle plus the camera sensor angle. It then cuts out
 * the part under the frame, compresses it and writes it as a JPEG. A gallery pick goes straight to
 * the same save step, and the saved path and take type go back to the caller as the activity
 * result. The accelerometer listener is registered in onResume and removed in onPause, and
 * rotation keeps its last clear reading.
 */
package com.galrero.idcardcamera.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.galrero.idcardcamera.R;

import java.io.File;
import java.util.List;

import unnamed.AlbumPicker;
import unnamed.BitmapHelper;
import unnamed.CameraUtils;
import unnamed.ClickGuard;
import unnamed.ScreenMetrics;
import unnamed.StoragePaths;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

/**
 * 自定义相机
 * <p>
 * 使用预览帧 byte[] 实现拍照并压缩图片大小
 */
public class CameraActivity extends Activity implements View.OnClickListener, SensorEventListener {

    public static final String TAG = "CameraActivity";
    public static final String IMAGE_SUFFIX = ".jpg";

    //相机预览
    public CameraPreview preview;
    //裁剪框
    public ImageView cropView;
    //裁剪框上层
    public View cropTopView;
    //裁剪提示
    public TextView cropHint;
    //选择图片
    public View chooseImageView;
    //闪光灯
    public ImageView flashView;
    //选项布局
    public ViewGroup optionLayout;


    /**
     * Created in bindViews and used only to post the delayed preview reveal; onDestroy clears its
     * queue.
     */
    public Handler handler;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    /**
     * Limits the "open permissions manually" toast to one per permission result;
     * onRequestPermissionsResult sets it back to true after each batch.
     */
    public boolean showPermissionTip = true;
    /**
     * Latest device angle from the accelerometer, always 0, 90, 180 or 270; it starts at 0 and is
     * kept when a reading is ambiguous.
     */
    public int rotation;
    /**
     * Card kind from the take_type extra. 1, 2 and 3 pick the crop image and hint, and the value
     * is echoed back in the save result.
     */
    public int takeType;
    public boolean pendingCapture = false;

    //是否有闪光灯
    public boolean flashEnabled = false;

    //是否显示图库
    public boolean showChooseImage;
    //图片选择辅助类
    public AlbumPicker albumPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Views, extras and the sensor are set up only when every requested permission is granted.
        // After a partial grant the activity finishes, so later callbacks must tolerate null
        // fields.
        super.onCreate(savedInstanceState);
        //请求相机和图片读取权限
        XXPermissions.with(this)
                .permission("android.permission.CAMERA")
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            initViews();
                        } else {
                            finish();
                        }
                    }

                });

    }

    /**
     * 初始化界面
     */
    @SuppressWarnings("all")
    public final void initViews() {

        setContentView(R.layout.activity_camera);


        //获取传过来的参数
        takeType = getIntent().getIntExtra("take_type", 0);
        // These two extras only toggle whether the flash and gallery buttons are shown in
        // bindViews; they do not enable or disable the hardware.
        flashEnabled = getIntent().getBooleanExtra("flag_flash", false);
        showChooseImage = getIntent().getBooleanExtra("flag_camera", false);

        //传感器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without an accelerometer, which is why onResume
        // checks accelerometer before registering.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);//加速度传感器

        //初始化控件
        bindViews();

        //设置监听
        bindClickListeners();

    }

    /**
     * 点击监听
     */
    public final void bindClickListeners() {
        // Preview taps do not fire while takePicture has the preview disabled, so focusing cannot
        // start during a capture.
        preview.setOnClickListener(this);//点击预览界面时候聚焦
        flashView.setOnClickListener(this);
        chooseImageView.setOnClickListener(this);
        findViewById(R.id.iv_camera_close).setOnClickListener(this);
        findViewById(R.id.iv_camera_take).setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    public final void bindViews() {

        preview = findViewById(R.id.camera_preview);
        cropView = findViewById(R.id.iv_camera_crop);
        flashView = findViewById(R.id.iv_camera_flash);
        optionLayout = findViewById(R.id.fl_camera_option);
        cropTopView = findViewById(R.id.view_camera_crop_top);
        cropHint = findViewById(R.id.view_camera_crop_hint);

        chooseImageView = findViewById(R.id.iv_choose_image);

        //设置闪光灯可见性，不可用则隐藏
        flashView.setVisibility(flashEnabled ? View.VISIBLE : View.GONE);
        //设置图片选择可见性，不可用则隐藏
        chooseImageView.setVisibility(showChooseImage ? View.VISIBLE : View.GONE);

        //根据不同拍照类型设置不同裁剪图标
        switch (takeType) {
            // Any other takeType, including the default 0, leaves the crop image and hint as the
            // layout defines them.
            case 3:
                cropView.setImageResource(R.mipmap.camera_bank);
                cropHint.setText(R.string.bank_tips);
                break;
            case 2:
                cropView.setImageResource(R.mipmap.camera_idcard_back);
                cropHint.setText(R.string.idcard_back_tips);
                break;
            case 1:
                cropView.setImageResource(R.mipmap.camera_idcard_front);
                cropHint.setText(R.string.idcard_front_tips);
                break;
        }

        //设置裁剪尺寸
        int margin = ScreenMetrics.dp2px(this, 15);
        // Example: on a 1080 px wide screen where dp2px gives 45, the frame is 1080 - 90 = 990 px
        // wide.
        float cropWidth = ScreenMetrics.getScreenWidth(this) - margin * 2;
        // Height keeps a 54.7 : 86 ratio to width, so 990 px wide gives 54.7 * 990 / 86 ≈ 629.7,
        // stored as 629.
        float cropHeight = 54.7f * cropWidth / 86;
        //设置裁剪框大小
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cropView.getLayoutParams();
        params.width = (int) cropWidth;
        params.height = (int) cropHeight;
        // The top margin is a third of the leftover height. On a 2340 px screen that is (2340 -
        // 629.7) / 3 ≈ 570 px, so the frame sits above centre.
        params.setMargins(margin, (int) ((ScreenMetrics.getScreenHeight(this) - cropHeight) / 3), margin, 0);

        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);//顶部居上显示

        cropView.setLayoutParams(params);
        cropView.invalidate();

        //延时显示相机预览
        if (handler == null) {
            handler = new Handler();
        }
        // The preview view is shown 500 ms after layout, and onDestroy removes this runnable if
        // the activity ends first.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    public void run() {
                        //显示相机预览界面
                        preview.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 500);

    }


    /**
     * 拍照
     */
    public final void takePicture() {
        if (CameraUtils.getCamera() == null) return; // the camera is not open (yet, or could not be): nothing to take
        // Disabling the preview blocks tap-to-focus while the frame is processed. It is re-enabled
        // only in saveBitmap's failure branch.
        preview.setEnabled(false);
        Camera camera = CameraUtils.getCamera();
        // A one-shot callback delivers only the next frame, so one shutter press yields one image.
        camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {

            public void onPreviewFrame(final byte[] data, final Camera camera) {
                Camera.Parameters params = camera.getParameters();
                // The frame bytes carry no dimensions, so the preview size is read here and passed
                // to decodeFrame.
                final Camera.Size previewSize = params.getPreviewSize();
                // Stopping the preview freezes the screen on the captured moment. It is restarted
                // only if saving fails.
                camera.stopPreview();//停止预览
                // Decoding, rotating, cropping, compressing and writing run on this worker thread,
                // off the UI thread.
                new Thread(new Runnable() {

                    public void run() {
                        //实现clip功能
                        Bitmap preBitmap = decodeRotatedBitmap(data, previewSize.width, previewSize.height);
                        Bitmap newBitmap = cropBitmap(preBitmap);
                        saveBitmap(newBitmap);
                    }
                }).start();
            }
        });
    }

    /**
     * 裁剪图片
     */
    public final Bitmap cropBitmap(Bitmap preBitmap) {
        // The frame's edges are turned into fractions of the preview size and applied to the
        // bitmap. Example: left 40 of a 1080 px preview gives 0.037, so a 720 px wide bitmap
        // starts at x = 26.
        float l = cropView.getLeft();
        float t = cropView.getTop();
        float r = cropView.getRight();
        // Bottom is computed as top plus height, giving the frame's lower edge in preview
        // coordinates.
        float b = cropView.getHeight() + t;
        float scaleWidth = l / preview.getWidth();
        float scaleHeight = t / preview.getHeight();
        int startX = (int) (preBitmap.getWidth() * scaleWidth);
        int startY = (int) (preBitmap.getHeight() * scaleHeight);
        // Width is the right-edge fraction minus the left-edge fraction. With right 1040 of 1080
        // and a 720 px bitmap: (0.963 - 0.037) * 720 ≈ 666 px.
        int width = (int) (preBitmap.getWidth() * (r / preview.getWidth() - scaleWidth));
        int height = (int) (preBitmap.getHeight() * (b / preview.getHeight() - scaleHeight));
        return Bitmap.createBitmap(preBitmap,
                startX, startY, width, height);
    }

    /**
     * 解码并旋转预览帧图片
     */
    public final Bitmap decodeRotatedBitmap(byte[] data, int width, int height) {
        // Stays null when data is null or empty; no decoding is attempted then.
        Bitmap resultBitmap = null;
        if (data != null && data.length > 0) {
            Bitmap fromBitmap = BitmapHelper.decodeFrame(data, width, height);
            Matrix matrix = new Matrix();
            // Device angle plus sensor angle, wrapped to 0–359. Example: rotation 90 and a 90°
            // sensor give 180; 270 and 90 give 0.
            int degree = (rotation + CameraUtils.getCameraOrientation(CameraActivity.this)) % 360;
            if (CameraUtils.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_BACK) {
                matrix.setRotate(degree);
            } else {
                // For a front camera the angle runs the other way, so 90 becomes 270 and 0 stays
                // 0. The horizontal flip after it undoes the preview mirroring.
                degree = (360 - degree) % 360;

                matrix.setRotate(degree);
                matrix.postScale(-1, 1);//预览图片镜像处理
            }
            resultBitmap = Bitmap.createBitmap(fromBitmap, 0, 0,
                    fromBitmap.getWidth(),
                    fromBitmap.getHeight(),
                    matrix, true);
        }
        return resultBitmap;
    }

    /**
     * 压缩保存
     */
    public final void saveBitmap(Bitmap bitmap) {
        //尝试压缩
        bitmap = BitmapHelper.compress(bitmap);
        // The file is named by the current millisecond time plus .jpg in the image directory, so
        // each save gets its own file.
        String path = new StringBuffer().append(StoragePaths.getImageDir(this))
                .append(File.separator)
                .append(System.currentTimeMillis())
                .append(IMAGE_SUFFIX).toString();
        // BitmapHelper.save reports success as a boolean, and that value alone picks the branch
        // below.
        boolean saved = BitmapHelper.save(bitmap, path, Bitmap.CompressFormat.JPEG);
        // A result of 17 with image_path and take_type is returned only when the save succeeds. On
        // failure the activity stays open with the preview running again.
        if (saved) {
            Intent intent = new Intent();
            intent.putExtra("image_path", path);
            intent.putExtra("take_type", takeType);
            CameraActivity.this.setResult(17, intent);
            CameraActivity.this.finish();
        } else {
            // saveBitmap is also called from the capture worker thread, so the view, camera and
            // toast work is posted to the UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    preview.setEnabled(true);
                    if (CameraUtils.getCamera() != null) CameraUtils.getCamera().startPreview();
                    Toast.makeText(CameraActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @RequiresApi(api = 19)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // albumPicker stays null until the gallery button is first used, so results before that
        // are not forwarded.
        if (albumPicker != null) albumPicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择图片
     */
    public final void chooseImage() {

        // A new picker is made on each tap. Its bitmap goes to saveBitmap as is, without the
        // rotation and crop applied to camera frames.
        albumPicker = new AlbumPicker(this, takeType, new AlbumPicker.Callback() {

            @Override
            public void onPicked(Bitmap bitmap) {
                saveBitmap(bitmap);
            }

            @Override
            public void onError(String errorInfo) {
                Toast.makeText(CameraActivity.this, errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
        albumPicker.open();
    }

    /**
     * 监听事件
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.camera_preview) {
            preview.focus();//对焦
        } else if (id == R.id.iv_camera_close) {//关闭
            // Closing returns result code 19 with an empty intent, unlike the 17 of a successful
            // save.
            setResult(19, new Intent());
            finish();
        } else if (id == R.id.iv_camera_take) {//拍照
            // ClickGuard drops rapid repeat presses, so one press does not queue several one-shot
            // captures.
            if (!ClickGuard.isFastClick()) {
                takePicture();
            }
        } else if (id == R.id.iv_camera_flash) {//闪光灯
            if (CameraUtils.hasFlash(this)) {
                // switchFlashLight returns the new flash state, which picks the on or off icon.
                boolean isflashOpen = preview.switchFlashLight();
                flashView.setImageResource(isflashOpen
                        ? R.mipmap.camera_flash_on : R.mipmap.camera_flash_off);
            } else {
                Toast.makeText(this, R.string.no_flash, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.iv_choose_image) {//图片选择
            chooseImage();
        }
    }

    /**
     * 判断横竖屏  角度
     */
    public int computeRotation(float x, float y) {
        // This local shadows the rotation field; -1 means no clear orientation.
        int rotation = -1;
        // An axis needs more than 6 of gravity while the other stays under 4. Example: x = 9.5, y
        // = 1 gives 270; a phone lying flat (x ≈ 0, y ≈ 0) gives -1.
        if (Math.abs(x) > 6.0f && Math.abs(y) < 4.0f) {
            if (x > 6.0f) {
                rotation = 270;
            } else {
                rotation = 90;
            }
        } else if (Math.abs(y) > 6.0f && Math.abs(x) < 4.0f) {
            if (y > 6.0f) {
                rotation = 0;
            } else {
                rotation = 180;
            }
        }
        return rotation;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        //根据重力方向计算旋转角度；平放或倾斜时沿用上次的角度
        int computed = computeRotation(event.values[0], event.values[1]);
        if (computed != -1) rotation = computed;

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // preview is null until permissions are granted and the views are bound, so lifecycle
        // calls before that are skipped.
        if (preview != null) preview.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (preview != null) preview.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both are null before initViews runs, and accelerometer may be null on devices without
        // one.
        if (sensorManager != null && accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            //判断是否授权成功
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                //用户选择了“拒绝并不再提醒”
                if (!ActivityCompat.shouldShowRequestPermissionRationale(CameraActivity.this, permissions[i])) {
                    if (showPermissionTip) {
                        Toast.makeText(CameraActivity.this, "请手动打开该应用需要的权限", Toast.LENGTH_SHORT).show();
                        showPermissionTip = false;
                    }
                }
            }
        }
        // Resetting here lets the next permission result show the toast again.
        showPermissionTip = true;
        switch (requestCode) {
            // Only request code 18 drives setup here: a full grant builds the views, anything else
            // finishes the activity.
            case 18:
                if (allGranted) {
                    initViews();
                } else {
                    finish();
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending callback, including the delayed preview reveal.
            handler.removeCallbacksAndMessages(null);
        }
    }


}
