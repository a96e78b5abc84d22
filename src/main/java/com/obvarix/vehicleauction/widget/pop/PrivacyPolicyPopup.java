/*
 * Builds the privacy notice as one spannable text in which two bracketed agreement titles can be
 * tapped to open AgreementActivity, with 1 for the service agreement and 2 for the privacy
 * agreement. The plain runs get an explicit app_text_color span, and the TextView is given a link
 * movement method so taps reach the spans. The popup width is capped at two thirds of the screen,
 * and the listener set through setOnPrivacyPolicyClickListener receives the agree or refuse
 * choice.
 */
package com.obvarix.vehicleauction.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.activity.AgreementActivity;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.LinkClickableSpan;
import unnamed.SpannableTextBuilder;
import androidx.core.content.ContextCompat;

/**
 * Centered dialog with the privacy text and links to the two agreements. Agree and refuse both run
 * dismiss() before notifying the listener.
 */
public class PrivacyPolicyPopup extends CenterPopupView {

    /**
     * May be null; each button then only dismisses.
     */
    public OnPrivacyPolicyClickListener policyListener;

    public PrivacyPolicyPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_center_privacy_policy;
    }

    @Override
    public int getMaxWidth() {
        // Divides before multiplying, so integer rounding comes first: width 1080 gives 360 * 2 =
        // 720, and width 1000 gives 333 * 2 = 666.
        return ScreenUtils.getScreenWidth() / 3 * 2;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TextView content = findViewById(R.id.tv_content);

        SpannableTextBuilder translateContent = new SpannableTextBuilder();
        SpannableStringBuilder serviceContent = new SpannableTextBuilder("《服务协议》");

        // The span starts at 0 and ends at the label's length, so a tap anywhere on the service
        // label opens the service agreement.
        serviceContent.setSpan(new LinkClickableSpan() {
            @Override
            public void onClick(View view) {
                AgreementActivity.start(getActivity(), 1);
            }
        }, 0, serviceContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder privacyContent = new SpannableTextBuilder("《隐私协议》");
        privacyContent.setSpan(new LinkClickableSpan() {
            @Override
            public void onClick(View view) {
                AgreementActivity.start(getActivity(), 2);
            }
        }, 0, serviceContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Only the two plain runs get the color span; the agreement labels are appended with just
        // their link spans.
        translateContent.appendWithSpan("本应用尊重并保护所有用户的个人隐私权。为了给您提供更准确、更有个性化的服务，本应用会按照隐私政策的规定使用和披露您的个人信息。可阅读",
                        new ForegroundColorSpan(resolveColor(R.color.app_text_color)))
                .append(serviceContent)
                .appendWithSpan("和", new ForegroundColorSpan(resolveColor(R.color.app_text_color)))
                .append(privacyContent);

        content.setText(translateContent);
        // Without a movement method the TextView does not pass taps to clickable spans, so the
        // agreement links would not respond.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link from showing a colored background.
        content.setHighlightColor(Color.TRANSPARENT);
        findViewById(R.id.tv_agree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (policyListener != null) {
                    policyListener.onAgree();
                }
            }
        });
        findViewById(R.id.tv_refuse).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (policyListener != null) {
                    policyListener.onRefuse();
                }
            }
        });
    }

    /**
     * Looks the color up through the hosting activity, the same context the link handlers use to
     * start AgreementActivity.
     */
    public int resolveColor(int id) {
        return ContextCompat.getColor(getActivity(), id);

    }


    public interface OnPrivacyPolicyClickListener {

        void onAgree();

        void onRefuse();
    }

    public void setOnPrivacyPolicyClickListener(OnPrivacyPolicyClickListener policyListener) {
        this.policyListener = policyListener;
    }

}
