/*
 * Binds the person-auth-info layout: a back button, front and back ID-card images, and four text
 * views for enterprise certification, ID-card number, nickname and phone number. inflate builds
 * the tree and passes it to bind, which resolves the seven children in a fixed order. bind calls
 * the constructor only when every child exists. A missing child stops the lookups at once and
 * raises an exception carrying that child's resource name, so only the first absent view in that
 * order is reported. The root is not looked up; it is cast to LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of R.layout.activity_person_auth_info, whose root must be a LinearLayout.
 */
public final class ActivityPersonAuthInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as AppCompatImageView, so the view under R.id.iv_back must be that class or a
     * subclass. A plain ImageView there makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivIdCardBack;

    @NonNull
    public final ImageView ivIdCardFront;

    @NonNull
    public final TextView tvEnterpriseCertification;

    @NonNull
    public final TextView tvIdCardNumber;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvPhoneNumber;

    public ActivityPersonAuthInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivIdCardBack, @NonNull ImageView ivIdCardFront,
            @NonNull TextView tvEnterpriseCertification, @NonNull TextView tvIdCardNumber,
            @NonNull TextView tvNickName, @NonNull TextView tvPhoneNumber) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivIdCardBack = ivIdCardBack;
        this.ivIdCardFront = ivIdCardFront;
        this.tvEnterpriseCertification = tvEnterpriseCertification;
        this.tvIdCardNumber = tvIdCardNumber;
        this.tvNickName = tvNickName;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the returned tree is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root rather than the
        // parent, which keeps the cast in bind valid.
        View root = inflater.inflate(R.layout.activity_person_auth_info, parent, false);
        if (attachToParent) {
            // parent is nullable for the call as a whole but must be non-null here, otherwise
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonAuthInfoBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, after a break, it names the view that was not
        // found.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several views are missing:
            // iv_back is checked first and tv_phone_number last.
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_id_card_back;
            ImageView ivIdCardBack = ViewBindings.findChildViewById(rootView, id);
            if (ivIdCardBack == null) {
                break missingId;
            }

            id = R.id.iv_id_card_front;
            ImageView ivIdCardFront = ViewBindings.findChildViewById(rootView, id);
            if (ivIdCardFront == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_certification;
            TextView tvEnterpriseCertification = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseCertification == null) {
                break missingId;
            }

            id = R.id.tv_id_card_number;
            TextView tvIdCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // The root is cast without a check. A root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view error.
            return new ActivityPersonAuthInfoBinding((LinearLayout) rootView, ivBack, ivIdCardBack, ivIdCardFront,
                    tvEnterpriseCertification, tvIdCardNumber, tvNickName, tvPhoneNumber);
        }
        // Only reached through a break, when id holds the absent view's id; the name gives a
        // readable message such as one ending in id/tv_nick_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
