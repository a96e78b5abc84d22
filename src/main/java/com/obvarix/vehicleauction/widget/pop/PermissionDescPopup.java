/*
 * Explains, before a permission request, why camera or storage access is needed. The type passed
 * to the constructor selects the message. Tapping the add-permission button closes the popup and
 * then invokes an optional listener, while cancel only closes it.
 */
package com.obvarix.vehicleauction.widget.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvarix.vehicleauction.R;
import com.lxj.xpopup.core.CenterPopupView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.util.XPopupUtils;


/**
 * 描述：权限获取提示弹窗
 */

public class PermissionDescPopup extends CenterPopupView {

    public int type;
    public OnRequestPermissionListener permissionListener;

    public PermissionDescPopup(@NonNull Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getPopupImplView().setBackground(XPopupUtils.createDrawable(ContextCompat.getColor(getContext(), R.color.app_navigation_bar_color), popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius));

        TextView tvContent = findViewById(R.id.tv_content);

        // Type 1 asks for camera and storage, and type 2 for storage only; any other value leaves
        // the layout's default text.
        if (type == 1) {
            tvContent.setText("为保障拍照、自定义相册、图片保存到相册等功能正常使用，请在设置-应用-示例应用-权限中开启相机、存储权限");
        } else if (type == 2) {
            tvContent.setText("为保障自定义相册、图片保存到相册等功能正常使用，请在设置-应用-示例应用-权限中开启存储权限");
        }

        findViewById(R.id.tv_add_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback; if no listener was set, the tap only closes
                // the popup.
                dismiss();
                if (permissionListener != null) {
                    permissionListener.onRequestPermission();
                }
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel never invokes the listener, so no permission request follows from it.
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_permission_desc;
    }

    public void setOnRequestPermissionListener(OnRequestPermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }

    public interface OnRequestPermissionListener {
        void onRequestPermission();
    }
}
