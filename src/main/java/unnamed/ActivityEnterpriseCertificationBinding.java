/*
 * Binds the enterprise certification form: four EditText fields, a back image, a licence image, an
 * upload text view and the root itself. inflate creates the tree and hands the root to bind. bind
 * finds each child by id, casts the root for rootLayout partway through, and constructs the
 * binding only when every lookup succeeds. The first id that cannot be found is reported in a
 * NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvarix.vehicleauction.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_enterprise_certification, whose root must be a LinearLayout.
 */
public final class ActivityEnterpriseCertificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Comes from R.id.et_enterprise_name. etLegalIdNumber, etLegalName and etRegistrationNumber
     * likewise use et_legal_person_id_card, et_legal_person_name and
     * et_enterprise_registration_number.
     */
    @NonNull
    public final EditText etCompanyName;

    @NonNull
    public final EditText etLegalIdNumber;

    @NonNull
    public final EditText etLegalName;

    @NonNull
    public final EditText etRegistrationNumber;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivBusinessLicense;

    /**
     * The same object as rootView, since bind fills both from the one root view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvUpload;

    public ActivityEnterpriseCertificationBinding(@NonNull LinearLayout rootView, @NonNull EditText etCompanyName,
            @NonNull EditText etLegalIdNumber, @NonNull EditText etLegalName, @NonNull EditText etRegistrationNumber,
            @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBusinessLicense,
            @NonNull LinearLayout rootLayout, @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.etCompanyName = etCompanyName;
        this.etLegalIdNumber = etLegalIdNumber;
        this.etLegalName = etLegalName;
        this.etRegistrationNumber = etRegistrationNumber;
        this.ivBack = ivBack;
        this.ivBusinessLicense = ivBusinessLicense;
        this.rootLayout = rootLayout;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_enterprise_certification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterpriseCertificationBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.et_enterprise_name;
            EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (etCompanyName == null) {
                break missingId;
            }

            id = R.id.et_legal_person_id_card;
            EditText etLegalIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (etLegalIdNumber == null) {
                break missingId;
            }

            id = R.id.et_legal_person_name;
            EditText etLegalName = ViewBindings.findChildViewById(rootView, id);
            if (etLegalName == null) {
                break missingId;
            }

            id = R.id.et_enterprise_registration_number;
            EditText etRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
            if (etRegistrationNumber == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_business_license;
            ImageView ivBusinessLicense = ViewBindings.findChildViewById(rootView, id);
            if (ivBusinessLicense == null) {
                break missingId;
            }

            // The root is cast rather than looked up because findChildViewById skips the root view
            // itself. This cast runs before the tv_upload lookup, so a root of another type throws
            // ClassCastException even when tv_upload is also missing.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail once the one above has passed.
            return new ActivityEnterpriseCertificationBinding((LinearLayout) rootView, etCompanyName,
                    etLegalIdNumber, etLegalName, etRegistrationNumber, ivBack, ivBusinessLicense, rootLayout,
                    tvUpload);
        }
        // A missing tv_upload reaches here with id set to R.id.tv_upload, because the root cast
        // above does not change id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
