/*
 * Shows payment instructions for a won auction: the amount to pay and a transfer remark built from
 * the logged-in user. Buttons copy that remark, call customer service, or close the popup. The
 * amount is set once in the constructor and only read in onCreate. The remark is read back from
 * its TextView when copying, so the copied text matches what is shown.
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
import com.lxj.xpopup.core.CenterPopupView;

import com.lxj.xpopup.XPopup;
import unnamed.LoginUtils;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.util.XPopupUtils;

public class BankAccountPopup extends CenterPopupView {
    public int amount;

    public BankAccountPopup(@NonNull Context context, int amount) {
        super(context);
        this.amount = amount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getPopupImplView().setBackground(XPopupUtils.createDrawable(ContextCompat.getColor(getContext(), R.color.app_navigation_bar_color), popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius));

        TextView tvAmount = findViewById(R.id.tv_amount);
        TextView tvRemarks = findViewById(R.id.tv_remarks);
        // The amount is shown as a plain integer with no formatting, so 15000 appears as "15000".
        tvAmount.setText(String.valueOf(amount));
        UserInfo userInfo = LoginUtils.getUserInfo();
        // With no logged-in user, the remark view keeps whatever text the layout gives it, and
        // that is what the copy button will copy.
        if (userInfo != null) {
            tvRemarks.setText(String.format("中标付款-UID%s-%s", userInfo.getUserId(), userInfo.getPhoneNumber()));
        }

        findViewById(R.id.tv_contact_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCallConfirm();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The cancel and acknowledge buttons both only dismiss; neither reports back to the
        // caller.
        findViewById(R.id.tv_i_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyRemarks(tvRemarks.getText().toString().trim());
            }
        });
    }

    /**
     * Puts the text on the system clipboard, using the clipboard service fetched from the
     * application context, then shows a short toast.
     */
    public void copyRemarks(String content) {
        ClipboardManager cm = (ClipboardManager) AppContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("label", content));
        ToastUtils.showShort("备注已复制到剪贴板");
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_blank_account;
    }

    /**
     * Asks for confirmation in a second XPopup dialog before opening the dialer. ACTION_DIAL only
     * fills in the number and leaves placing the call to the user. Passing null as the cancel
     * listener means declining just closes the dialog.
     */
    public final void showCallConfirm() {
        new XPopup.Builder(getContext()).asConfirm("", "是否要拨打客服电话13000000000?", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:13000000000"));
                getContext().startActivity(intent);
            }
        }, null).show();
    }

}
