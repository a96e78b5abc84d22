/*
 * Binds the registration layout: a back button, a title bar, phone, SMS-code and password inputs,
 * a get-code label, a confirm label, an agreement image and agreement text. inflate creates the
 * tree and passes it to bind. bind checks the nine required children in a fixed order and calls
 * the constructor only when all are present. A missing child ends the lookups and produces an
 * exception naming its resource, so the order in bind decides which absence is reported first.
 * Each field is final and belongs to the one tree that was bound.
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

import com.obvarix.vehicleauction.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_register, whose root must be a ConstraintLayout.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Found by R.id.cl_title, so the field name and the layout id differ.
     */
    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final EditText etPhone;

    /**
     * Found by R.id.et_sms_code; it is an EditText, so any text typed into it stays in that view
     * and is not copied into this binding.
     */
    @NonNull
    public final EditText etSmsCode;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TextView tvGetSmsCode;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Only an ImageView reference; this binding keeps no read or unread state of its own for the
     * agreement.
     */
    @NonNull
    public final ImageView ivIsReadAgreement;

    @NonNull
    public final TextView tvAgreement;

    public ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ConstraintLayout titleBar, @NonNull EditText etPhone, @NonNull EditText etSmsCode, @NonNull EditText etPassword, @NonNull TextView tvGetSmsCode, @NonNull TextView tvConfirm, @NonNull ImageView ivIsReadAgreement, @NonNull TextView tvAgreement) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
        this.etPassword = etPassword;
        this.tvGetSmsCode = tvGetSmsCode;
        this.tvConfirm = tvConfirm;
        this.ivIsReadAgreement = ivIsReadAgreement;
        this.tvAgreement = tvAgreement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root receives no parent-derived LayoutParams and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself, which bind must
        // receive.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise NullPointerException
            // is thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup; when a lookup fails and breaks, it holds the missing
        // view's id.
        int id;
        missingId: {
            // Lookup order runs from iv_back to tv_agreement. If, say, et_password and tv_confirm
            // are both absent, only et_password is reported.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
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

            id = R.id.et_password;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.tv_get_sms_code;
            TextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetSmsCode == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.iv_is_read_agreement;
            ImageView ivIsReadAgreement = ViewBindings.findChildViewById(rootView, id);
            if (ivIsReadAgreement == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            // An unchecked cast to ConstraintLayout, so a different root type throws
            // ClassCastException after all lookups succeed.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, ivBack, titleBar, etPhone, etSmsCode, etPassword, tvGetSmsCode, tvConfirm, ivIsReadAgreement, tvAgreement);
        }
        // Converts the integer id into a package:type/entry name so the exception states which
        // layout entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
