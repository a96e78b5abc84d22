/*
 * Lets a user pick a business licence photo and send it to the server with four typed company
 * fields. Tapping the licence image opens a single-image gallery picker with crop and compress
 * engines. The picked image's compressed path is stored in businessLicensePath and shown in that
 * same image view. The upload tap checks the path first, then each trimmed field in turn, and
 * stops with a toast at the first one that is empty. Only after every check passes does it show
 * loading and call HttpManager; success posts an event of type 8 and closes the screen, while an
 * error hides loading and shows the server message.
 */
package com.obvarix.vehicleauction.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import unnamed.ActivityEnterpriseCertificationBinding;
import unnamed.EventMessage;
import unnamed.ImageCompressEngine;
import unnamed.ImageCropEngine;
import unnamed.ImageEngineFactory;
import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import unnamed.PictureStyleUtils;

public class EnterpriseCertificationActivity extends BaseActivity<ActivityEnterpriseCertificationBinding> {

    /**
     * Compressed file path of the picked licence image. It stays null until a pick finishes, and
     * uploadEnterpriseInfo refuses to run while it is empty.
     */
    public String businessLicensePath;

    @Override
    public ActivityEnterpriseCertificationBinding createViewBinding() {
        return ActivityEnterpriseCertificationBinding.inflate(getLayoutInflater());
    }

    @Override
    public View getRootViewForInsets() {
        return binding.rootLayout;
    }

    @Override
    public void initViews() {
        // The activity is the listener for all three views, and onWidgetClick dispatches each tap
        // by view id.
        binding.ivBack.setOnClickListener(this);
        binding.ivBusinessLicense.setOnClickListener(this);
        binding.tvUpload.setOnClickListener(this);
    }


    /**
     * 打开图片选择器
     */
    public final void openLicensePicker() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(PictureStyleUtils.getSelectorStyle())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(ImageEngineFactory.create())
                .setCropEngine(new ImageCropEngine(false))
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The picker is in single-selection mode, so the result holds the one
                        // picked image at index 0. The compressed path is kept rather than the
                        // original, because this path is what the upload sends.
                        LocalMedia media = result.get(0);
                        businessLicensePath = media.getCompressPath();
                        // 加载图片
                        ImageLoader.load(getHostActivity(), businessLicensePath, binding.ivBusinessLicense);
                    }

                    // Cancelling changes nothing, so any earlier pick and its preview stay in
                    // place.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 上传企业信息
     */
    public final void uploadEnterpriseInfo() {
        // 验证营业执照照片是否已选择
        if (TextUtils.isEmpty(businessLicensePath)) {
            ToastUtils.showShort("请选择企业营业执照照片");
            return;
        }

        // Every field is trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String companyName = binding.etCompanyName.getText().toString().trim();
        String registrationNumber = binding.etRegistrationNumber.getText().toString().trim();
        String legalName = binding.etLegalName.getText().toString().trim();
        String legalIdNumber = binding.etLegalIdNumber.getText().toString().trim();

        if (TextUtils.isEmpty(companyName)) {
            ToastUtils.showShort("请输入企业名称");
            return;
        }

        if (TextUtils.isEmpty(registrationNumber)) {
            ToastUtils.showShort("请输入企业注册号码");
            return;
        }

        if (TextUtils.isEmpty(legalName)) {
            ToastUtils.showShort("请输入法人姓名");
            return;
        }

        if (TextUtils.isEmpty(legalIdNumber)) {
            ToastUtils.showShort("请输入法人身份证号");
            return;
        }

        // Loading appears only after every check has passed. The error branch hides it again,
        // while the success branch closes the screen instead.
        showLoading();
        HttpManager.getInstance().updateEnterpriseInfo(businessLicensePath, companyName, registrationNumber, legalName, legalIdNumber,  new OnHttpListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                ToastUtils.showShort("企业信息上传成功");
                // Listeners elsewhere receive type 8 before this screen finishes.
                EventBus.getDefault().post(new EventMessage(8, ""));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.iv_back) { // 返回
            finish();
        } else if (view.getId() == R.id.iv_business_license) { // 选择营业执照照片
            openLicensePicker();
        } else if (view.getId() == R.id.tv_upload) { // 上传
            uploadEnterpriseInfo();
        }
    }
}
