/*
 * Collects photos of both sides of an ID card plus a name and number, then uploads them. Tapping
 * either image opens IDCardCamera with request code 1 for the front or 2 for the back, and
 * onActivityResult stores the returned path and shows a preview. submitIdCard checks all four
 * inputs and compresses the two photos with Luban on an IO thread. It then sends the compressed
 * paths and the text fields through HttpManager. A successful upload posts event 7 on EventBus and
 * closes the screen.
 */
package com.obvarix.vehicleauction.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityPersonalAuthBinding;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import com.galrero.idcardcamera.camera.IDCardCamera;
import org.greenrobot.eventbus.EventBus;
import top.zibin.luban.Luban;

public class PersonalAuthActivity extends BaseActivity<ActivityPersonalAuthBinding> {
    /**
     * Local paths of the chosen photos. They stay empty until onActivityResult fills them, and
     * submitIdCard will not continue while either one is empty.
     */
    public String frontPath;
    public String backPath;

    @Override
    public ActivityPersonalAuthBinding createViewBinding() {
        return ActivityPersonalAuthBinding.inflate(getLayoutInflater());
    }

    public final void submitIdCard() {
        // Checks run in the order front photo, back photo, name, number, and stop at the first
        // gap, so one prompt appears per tap.
        if (TextUtils.isEmpty(frontPath)) {
            ToastUtils.showShort("请选择身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(backPath)) {
            ToastUtils.showShort("请选择身份证反面照片");
            return;
        }
        String name = binding.etName.getText().toString().trim();
        String idNumber = binding.etIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入本人真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showShort("请输入本人真实身份证号");
            return;
        }
        // Every failure path below hides this loading indicator; on success the screen finishes
        // instead.
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<File>>() {

            @Override
            public List<File> doInBackground() throws IOException {
                // Front is added before back, and the result is read by the same positions: index
                // 0 as front, index 1 as back.
                List<File> fileList = new ArrayList<>();
                fileList.add(new File(frontPath));
                fileList.add(new File(backPath));
                return Luban.with(getHostActivity()).load(fileList).get();
            }

            @Override
            public void onSuccess(List<File> result) {
                handleResult(result);
            }

            @Override
            public void onFail(Throwable t) {
                hideLoading();
                ToastUtils.showShort("身份证上传失败");
            }

            public void handleResult(List<File> result) {
                // With fewer than two files there is no pair to send, so the upload is skipped and
                // the same failure prompt as onFail is shown.
                if (result != null && result.size() > 1) {
                    HttpManager.getInstance().updateIdCard(result.get(0).getPath(), result.get(1).getPath(), name, idNumber, new OnHttpListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            onUploaded(result);
                        }

                        public void onUploaded(Boolean result) {
                            ToastUtils.showShort("身份证上传成功");
                            // Event type 7 is what PersonalAuthInstructionsActivity handles to
                            // mark the ID step as done.
                            EventBus.getDefault().post(new EventMessage(7, ""));
                            finish();
                        }

                        @Override
                        public void onError(int faultCode, String faultMsg) {
                            hideLoading();
                            ToastUtils.showShort(faultMsg);
                        }
                    });
                } else {
                    hideLoading();
                    ToastUtils.showShort("身份证上传失败");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 17 is handled; any other result leaves both paths unchanged.
        if (resultCode == 17) {
            List<String> selected = IDCardCamera.getImagePaths(data);
            // Request code 1 sets the front and any other code sets the back; onWidgetClick opens
            // the camera with only 1 or 2. A null or empty path list changes nothing, so an
            // earlier choice is kept.
            if (requestCode == 1) {
                if (null != selected && !selected.isEmpty()) {
                    frontPath = selected.get(0);
                    ImageLoader.load(getHostActivity(), frontPath, binding.ivFront);
                }
            } else {
                if (null != selected && !selected.isEmpty()) {
                    backPath = selected.get(0);
                    ImageLoader.load(getHostActivity(), backPath, binding.ivBackground);
                }
            }
        }
    }

    @Override
    public void onWidgetClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_front) {
            IDCardCamera.create(this).openCamera(1);
        } else if (viewId == R.id.iv_background) {
            IDCardCamera.create(this).openCamera(2);
        } else if (viewId == R.id.tv_upload_id_card) {
            submitIdCard();
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.titleBar;
    }

    @Override
    public void onInitData() {
        binding.ivBack.setOnClickListener(this);
        binding.ivFront.setOnClickListener(this);
        binding.ivBackground.setOnClickListener(this);
        binding.tvUploadIdCard.setOnClickListener(this);
    }

    @Override
    public void initViews() {

    }
}
