/*
 * Shows the signed-in user's avatar and name and links to password reset and account deletion.
 * Tapping the avatar offers camera or gallery; the chosen image is cropped and compressed, shown
 * at once, then uploaded, and a successful upload posts an EventBus message of type 3. The screen
 * also listens for type 2, the logout broadcast, and closes when it arrives.
 */
package com.obvarix.vehicleauction.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.AppContext;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.base.BaseActivity;
import com.obvarix.vehicleauction.entity.UserInfo;
import com.obvarix.vehicleauction.utils.net.HttpManager;
import com.obvarix.vehicleauction.utils.net.OnHttpListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityUserInfoBinding;
import unnamed.EventMessage;
import unnamed.ImageCompressEngine;
import unnamed.ImageCropEngine;
import unnamed.ImageEngineFactory;
import unnamed.ImageLoader;
import unnamed.LoginUtils;
import unnamed.PictureStyleUtils;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import org.greenrobot.eventbus.EventBus;

/**
 * 用户信息
 */

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {

    @Override
    public ActivityUserInfoBinding createViewBinding() {
        return ActivityUserInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage msg) {
        // Type 2 is what the settings screen posts on logout, so this screen closes along with it.
        if (msg.getType() == 2) {
            finish();
        }
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_update_password) {
            // Changing the password reuses the SMS-code reset screen.
            goTo(ResetPasswordActivity.class);
        } else if (view.getId() == R.id.tv_delete_account) {
            goTo(DeleteAccountActivity.class);
        } else if (view.getId() == R.id.iv_avatar) {
            showAvatarPicker();
        }
    }

    @Override
    public View getRootViewForInsets() {
        return binding.rootLayout;
    }

    @Override
    public void onInitData() {
        binding.ivBack.setOnClickListener(this);
        binding.tvDeleteAccount.setOnClickListener(this);
        binding.tvUpdatePassword.setOnClickListener(this);
        binding.ivAvatar.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        // Read once when the views are built; a new avatar or name stored later is not re-read
        // here.
        UserInfo userInfo = LoginUtils.getUserInfo();
        if (userInfo != null) {
            // An empty avatar path shows the bundled default image; otherwise the full avatar path
            // is loaded, with the same default drawable passed to the loader.
            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                binding.ivAvatar.setImageDrawable(ContextCompat.getDrawable(AppContext.getInstance(), R.drawable.img_default_head));
            } else {
                ImageLoader.loadAvatar(
                        getHostActivity(),
                        userInfo.getFullAvatar(),
                        binding.ivAvatar,
                        R.drawable.img_default_head
                );
            }
            // Status 0 shows a masked form of the user name; any other status shows the nickname.
            if (userInfo.getStatus() == 0) {
                binding.tvNickname.setText(LoginUtils.maskUserName(userInfo.getUserName()));
            } else {
                binding.tvNickname.setText(userInfo.getNickName());
            }
        }
    }

    /**
     * 显示头像选择对话框
     * 有拍照和相册两种方式
     */
    public final void showAvatarPicker() {
        new XPopup.Builder(getHostActivity()).isDestroyOnDismiss(true)
                .asBottomList("", new String[]{"拍照", "相册"}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String str) {
                        // Position 0 is the camera; any other position, which here can only be 1,
                        // opens the gallery.
                        if (position == 0) {
                            openCamera();
                        } else {
                            openGallery();
                        }
                    }
                }).show();
    }

    /**
     * 使用PictureSelector相册选择图片并进行裁剪
     */
    public final void openGallery() {
        // Images only, selection mode 1 and a crop engine, so onResult reads the first entry's
        // getCutPath as the cropped file to show and upload.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(PictureStyleUtils.getSelectorStyle())
                .setSelectionMode(1)
                .setImageEngine(ImageEngineFactory.create())
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageCropEngine(true))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> listResult) {
                        // 结果回调
                        String path = listResult.get(0).getCutPath();
                        // The local file is shown right away, before the upload finishes; if the
                        // upload fails, this preview stays on screen.
                        ImageLoader.load(
                                getHostActivity(),
                                path,
                                binding.ivAvatar
                        );
                        // 上传
                        uploadAvatar(path);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * 使用PictureSelector调用相机拍照并裁剪图片
     */
    public final void openCamera() {
        // Works like the gallery path but sets no selector style or image engine; the cropped path
        // is shown and uploaded in the same way.
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(new ImageCompressEngine())
                .setCropEngine(new ImageCropEngine(true))
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> listResult) {
                        // 结果回调
                        String path = listResult.get(0).getCutPath();
                        ImageLoader.load(
                                getHostActivity(),
                                path,
                                binding.ivAvatar
                        );
                        uploadAvatar(path);
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                    }
                });
    }

    /**
     * 上传头像
     */
    public final void uploadAvatar(String path) {
        // The local cropped file path is what gets sent; success and failure each report back only
        // through a toast and, on success, the event below.
        HttpManager.getInstance().updateAvatar(path, new OnHttpListener<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                ToastUtils.showShort("上传成功");
                // Type 3 is broadcast only after a successful upload, so other subscribers learn
                // of the new avatar; a failure shows only the server message.
                EventBus.getDefault().post(new EventMessage(3, ""));
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
