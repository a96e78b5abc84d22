/*
 * Shows a bottom sheet for the account-opening deposit, a fixed amount of 2000 displayed as text.
 * It also shows a copyable remark built from the logged-in user's id and phone number. onCreate
 * styles the sheet white with rounded top corners, fills the two text views, and wires four
 * buttons: cancel and acknowledge both dismiss, copy puts the remark on the clipboard, and contact
 * opens a confirm dialog leading to the system dialer. Only a context is needed to build it.
 */
package com.obvarix.vehicleauction.widget.pop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.obvarix.vehicleauction.AppContext;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.entity.UserInfo;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.LoginUtils;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class MakeOpenAccountDepositBottomPopup extends BottomPopupView {

    public MakeOpenAccountDepositBottomPopup(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 设置弹窗背景：上半圆角+白色背景
        getPopupImplView().setBackground(
                XPopupUtils.createDrawable(
                        ContextCompat.getColor(getContext(), R.color.white),
                        popupInfo.borderRadius, // 使用弹窗配置的圆角半径
                        popupInfo.borderRadius,
                        0,  // 底部圆角设为0，不显示圆角
                        0  // 底部圆角设为0，不显示圆角
                )
        );

        TextView tvDeposit = findViewById(R.id.tv_deposit);
        TextView tvRemarks = findViewById(R.id.tv_remarks);

        // The amount is a literal string, so unlike the temporary deposit popup no value is passed
        // in.
        tvDeposit.setText("2000");

        // If no user is logged in, the remark keeps its layout text, and the copy button copies
        // that text.
        UserInfo userInfo = LoginUtils.getUserInfo();
        if (userInfo != null) {
            // Uses the same UID-then-phone layout as the temporary deposit remark, but with an
            // account-opening prefix.
            tvRemarks.setText(String.format("开户保证金-UID%s-%s", userInfo.getUserId(), userInfo.getPhoneNumber()));
        }

        findViewById(R.id.tv_contact_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallConfirm();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read at click time and trimmed, so the clipboard receives exactly
                // what is displayed.
                copyRemark(tvRemarks.getText().toString().trim());
            }
        });
    }

    /**
     * Overwrites the primary clip on the system clipboard with the given text, then confirms with
     * a short toast.
     */
    public void copyRemark(String text) {
        // 获取剪贴板服务
        ClipboardManager clipboardManager = (ClipboardManager) AppContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建一个 ClipData
        ClipData clip = ClipData.newPlainText("label", text); // "label" 是自定义标签
        // 将 ClipData 放入剪贴板
        clipboardManager.setPrimaryClip(clip);

        ToastUtils.showShort("备注已复制到剪贴板");
    }

    /** 显示拨打电话确认弹窗 */
    private void showCallConfirm() {
        // ACTION_DIAL only fills in the dialer and needs no call permission. The null cancel
        // listener means declining simply closes the dialog.
        new XPopup.Builder(getContext()).asConfirm("", "是否要拨打客服电话13000000000?", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // 打开拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:13000000000"));
                getContext().startActivity(intent);
            }
        }, null).show();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_make_open_account_deposit;
    }

}
