/*
 * Shows how to pay a temporary deposit: the amount given to the constructor, plus a transfer
 * remark made from a fixed prefix and the logged-in user's id and phone number. Buttons copy the
 * remark to the clipboard, offer a confirmed call to customer service, or close the popup. The
 * copy handler reads the remark back from its TextView at tap time, so it copies exactly what is
 * displayed.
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

public class MakeDepositPopup extends CenterPopupView {
    public int amount;

    public MakeDepositPopup(@NonNull Context context, int amount) {
        super(context);
        this.amount = amount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getPopupImplView().setBackground(XPopupUtils.createDrawable(ContextCompat.getColor(getContext(), R.color.app_navigation_bar_color), popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius));

        TextView tvDeposit = findViewById(R.id.tv_deposit);
        TextView tvRemarks = findViewById(R.id.tv_remarks);
        // Written with String.valueOf, so 3000 appears as "3000" with no separators or currency
        // sign.
        tvDeposit.setText(String.valueOf(amount));

        UserInfo userInfo = LoginUtils.getUserInfo();
        // If no user is logged in, the remark keeps the layout's own text, and copying then copies
        // that text.
        if (userInfo != null) {
            tvRemarks.setText(String.format("临时保证金-UID%s-%s", userInfo.getUserId(), userInfo.getPhoneNumber()));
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

        // Cancel and acknowledge behave the same: each only dismisses, and the caller is not
        // notified either way.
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
     * The clipboard service comes from the application-wide context, and a toast confirms the
     * copy. Because the method is public, other code can also pass it any text to copy.
     */
    public void copyRemarks(String content) {
        ClipboardManager cm = (ClipboardManager) AppContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("label", content));
        ToastUtils.showShort("备注已复制到剪贴板");
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_make_deposit;
    }
    /**
     * Opens a confirm dialog first; only on confirm does it fire ACTION_DIAL. That intent
     * pre-fills the dialer without placing the call, so no call permission is needed. The null
     * cancel listener makes declining a plain close.
     */
    private void showCallConfirm() {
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
