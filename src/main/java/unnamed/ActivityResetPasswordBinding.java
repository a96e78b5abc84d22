/*
 * Holds typed references to the views of the reset-password screen's layout. A caller gets an
 * instance in one of two ways. It can call inflate, which inflates the layout and passes the root
 * to bind. Or it can call bind directly on a root that is already inflated. bind looks up each
 * required child by ID and stops with a NullPointerException naming the first ID it cannot find,
 * so a returned binding has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.widget.BoldTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityResetPasswordBinding implements ViewBinding {
    /**
     * The root that bind received, cast to ConstraintLayout; getRoot returns this same instance.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPasswordAgain;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etSmsCode;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Not a looked-up child: bind sets this to the root itself, so layout and rootView refer to
     * one object.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final TextView tvGetSmsCode;

    @NonNull
    public final BoldTextView tvPasswordAgainLab;

    @NonNull
    public final BoldTextView tvPasswordLab;

    @NonNull
    public final BoldTextView tvPhoneLab;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final BoldTextView tvVerificationCodeLab;

    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    @NonNull
    public final View vLine3;

    @NonNull
    public final View vLine4;

    public ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPassword,
            @NonNull EditText etPasswordAgain, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
            @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout layout, @NonNull TextView tvGetSmsCode,
            @NonNull BoldTextView tvPasswordAgainLab, @NonNull BoldTextView tvPasswordLab,
            @NonNull BoldTextView tvPhoneLab, @NonNull TextView tvReset, @NonNull TextView tvTitle,
            @NonNull BoldTextView tvVerificationCodeLab, @NonNull View vLine1, @NonNull View vLine2,
            @NonNull View vLine3, @NonNull View vLine4) {
        this.rootView = rootView;
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
        this.ivBack = ivBack;
        this.layout = layout;
        this.tvGetSmsCode = tvGetSmsCode;
        this.tvPasswordAgainLab = tvPasswordAgainLab;
        this.tvPasswordLab = tvPasswordLab;
        this.tvPhoneLab = tvPhoneLab;
        this.tvReset = tvReset;
        this.tvTitle = tvTitle;
        this.tvVerificationCodeLab = tvVerificationCodeLab;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
        this.vLine4 = vLine4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the layout's root gets no layout params
     * from a parent.
     */
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attachToRoot even when attaching, so inflate returns the layout's own
        // root rather than the parent; the addView below does the attaching by hand.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; the block
        // ends in a return, so success never reaches that path.
        missingId: {
            // Lookups run in this fixed order, so when several views are missing only the first
            // one checked, starting with et_password, is reported.
            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_password_again;
            EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
            if (etPasswordAgain == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_sms_code;
            EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etSmsCode == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The root is cast rather than looked up; a root that is not a ConstraintLayout throws
            // ClassCastException here, after the five lookups above have succeeded.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.tv_get_sms_code;
            TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetSmsCode == null) {
                break missingId;
            }

            id = R.id.tv_password_again_lab;
            BoldTextView tvPasswordAgainLab = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordAgainLab == null) {
                break missingId;
            }

            id = R.id.tv_password_lab;
            BoldTextView tvPasswordLab = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordLab == null) {
                break missingId;
            }

            id = R.id.tv_phone_lab;
            BoldTextView tvPhoneLab = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneLab == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_verification_code_lab;
            BoldTextView tvVerificationCodeLab = ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationCodeLab == null) {
                break missingId;
            }

            id = R.id.v_line_1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            id = R.id.v_line_2;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }

            id = R.id.v_line_3;
            View vLine3 = ViewBindings.findChildViewById(rootView, id);
            if (vLine3 == null) {
                break missingId;
            }

            id = R.id.v_line_4;
            View vLine4 = ViewBindings.findChildViewById(rootView, id);
            if (vLine4 == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null views.
            return new ActivityResetPasswordBinding((ConstraintLayout) rootView, etPassword, etPasswordAgain, etPhone, etSmsCode, ivBack,
                    layout, tvGetSmsCode, tvPasswordAgainLab, tvPasswordLab, tvPhoneLab, tvReset, tvTitle, tvVerificationCodeLab, vLine1,
                    vLine2, vLine3, vLine4);
        }
        // Turns the numeric ID into its full resource name, in the form package:id/tv_reset, so
        // the message names the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches this exception, so a layout that lacks any bound ID makes the
        // inflate or bind call itself fail, not a later use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
