/*
 * Binds the login screen, exposing fifteen child views and the root under two names. The children
 * include separate phone, password and SMS-code inputs and two Group handles. inflate builds the
 * tree and calls bind. bind looks the children up by id in a fixed order, stops at the first miss
 * and names it in a NullPointerException, and otherwise constructs the binding. The Group fields
 * come from ConstraintLayout, where setting a Group's visibility applies it to every view the
 * group references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.obvarix.vehicleauction.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_login, whose root must be a ConstraintLayout.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout as rootView, because bind passes the cast root for both,
     * so either name reaches the whole tree.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvSmsCodeLogin;

    @NonNull
    public final TextView tvPasswordLogin;

    @NonNull
    public final TextView tvGetSmsCode;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvFindPassword;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final ImageView ivIsReadAgreement;

    @NonNull
    public final ImageView ivEye;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etSmsCode;

    @NonNull
    public final TextView tvAgreement;

    /**
     * Found under R.id.g_verification_code, and layoutPassword under R.id.g_password. As Groups
     * they hold no children of their own and act on the views listed in their
     * constraint_referenced_ids.
     */
    @NonNull
    public final Group layoutSmsCode;

    @NonNull
    public final Group layoutPassword;

    /**
     * Takes seventeen positional parameters, ten of them TextView or EditText, and EditText is
     * itself a TextView. A reordering at the call site therefore compiles but binds fields to the
     * wrong views, so bind's argument list must keep this order.
     */
    public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBack, @NonNull TextView tvSmsCodeLogin, @NonNull TextView tvPasswordLogin, @NonNull TextView tvGetSmsCode, @NonNull TextView tvRegister, @NonNull TextView tvFindPassword, @NonNull TextView tvLogin, @NonNull ImageView ivIsReadAgreement, @NonNull ImageView ivEye, @NonNull EditText etPhone, @NonNull EditText etPassword, @NonNull EditText etSmsCode, @NonNull TextView tvAgreement, @NonNull Group layoutSmsCode, @NonNull Group layoutPassword) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.tvSmsCodeLogin = tvSmsCodeLogin;
        this.tvPasswordLogin = tvPasswordLogin;
        this.tvGetSmsCode = tvGetSmsCode;
        this.tvRegister = tvRegister;
        this.tvFindPassword = tvFindPassword;
        this.tvLogin = tvLogin;
        this.ivIsReadAgreement = ivIsReadAgreement;
        this.ivEye = ivEye;
        this.etPhone = etPhone;
        this.etPassword = etPassword;
        this.etSmsCode = etSmsCode;
        this.tvAgreement = tvAgreement;
        this.layoutSmsCode = layoutSmsCode;
        this.layoutPassword = layoutPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the root's layout_ attributes become params for that container even
        // though the inflater does not attach it.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // All fifteen lookups must succeed before the return. A break from any of them lands at
        // the throw with id still naming that lookup.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_sms_code_login;
            TextView tvSmsCodeLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsCodeLogin == null) {
                break missingId;
            }

            id = R.id.tv_password_login;
            TextView tvPasswordLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvPasswordLogin == null) {
                break missingId;
            }

            id = R.id.tv_get_sms_code;
            TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetSmsCode == null) {
                break missingId;
            }

            id = R.id.tv_register;
            TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tv_find_password;
            TextView tvFindPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvFindPassword == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.iv_is_read_agreement;
            ImageView ivIsReadAgreement = ViewBindings.findChildViewById(rootView, id);
            if (ivIsReadAgreement == null) {
                break missingId;
            }

            id = R.id.iv_eye;
            ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
            if (ivEye == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_sms_code;
            EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etSmsCode == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.g_verification_code;
            // The Group type is checked by a cast when the result is assigned. A view under
            // g_verification_code of another class throws ClassCastException instead of taking the
            // missing-view path.
            Group layoutSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutSmsCode == null) {
                break missingId;
            }

            id = R.id.g_password;
            Group layoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutPassword == null) {
                break missingId;
            }

            // The root is cast twice, once for each root field, and the cast fails unless the
            // layout's root is a ConstraintLayout.
            return new ActivityLoginBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivBack, tvSmsCodeLogin, tvPasswordLogin, tvGetSmsCode, tvRegister, tvFindPassword, tvLogin, ivIsReadAgreement, ivEye, etPhone, etPassword, etSmsCode, tvAgreement, layoutSmsCode, layoutPassword);
        }
        // For example, a layout without et_sms_code ends here with id equal to R.id.et_sms_code,
        // after eleven successful lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
