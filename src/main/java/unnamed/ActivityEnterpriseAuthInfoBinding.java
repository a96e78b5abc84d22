/*
 * Gives typed, final access to the eight child views of the enterprise auth info screen, so
 * callers skip repeated findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks each child up by id in a fixed order and then calls the
 * constructor. bind also works on a tree inflated elsewhere. Any missing child makes bind throw,
 * so a binding returned by bind holds no null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds the views of R.layout.activity_enterprise_auth_info, whose root must be a LinearLayout.
 */
public final class ActivityEnterpriseAuthInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Looked up by R.id.iv_business_licence. Several fields here take ids unlike their names, such
     * as tvApplicant from tv_client_name and tvEnterpriseRegisterNo from tv_credit_code.
     */
    @NonNull
    public final ImageView ivEnterpriseCard;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final TextView tvApplicant;

    @NonNull
    public final TextView tvCorporationIdCard;

    @NonNull
    public final TextView tvCorporationName;

    @NonNull
    public final TextView tvEnterpriseName;

    @NonNull
    public final TextView tvEnterpriseRegisterNo;

    public ActivityEnterpriseAuthInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivEnterpriseCard, @NonNull FrameLayout titleBar, @NonNull TextView tvApplicant,
            @NonNull TextView tvCorporationIdCard, @NonNull TextView tvCorporationName,
            @NonNull TextView tvEnterpriseName, @NonNull TextView tvEnterpriseRegisterNo) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivEnterpriseCard = ivEnterpriseCard;
        this.titleBar = titleBar;
        this.tvApplicant = tvApplicant;
        this.tvCorporationIdCard = tvCorporationIdCard;
        this.tvCorporationName = tvCorporationName;
        this.tvEnterpriseName = tvEnterpriseName;
        this.tvEnterpriseRegisterNo = tvEnterpriseRegisterNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnterpriseAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root comes back detached and without parent
        // layout params, and the caller must place it in a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterpriseAuthInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent even with attach false lets the inflater build the root's layout
        // params from its layout_ attributes for that parent type. Attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_enterprise_auth_info, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterpriseAuthInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.iv_back;
            // findChildViewById searches only the root's descendants and returns null when none
            // has the id, so the root itself never matches a lookup.
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_business_licence;
            ImageView ivEnterpriseCard = ViewBindings.findChildViewById(rootView, id);
            if (ivEnterpriseCard == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_client_name;
            TextView tvApplicant = ViewBindings.findChildViewById(rootView, id);
            if (tvApplicant == null) {
                break missingId;
            }

            id = R.id.tv_corporation_id;
            TextView tvCorporationIdCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCorporationIdCard == null) {
                break missingId;
            }

            id = R.id.tv_corporation_name;
            TextView tvCorporationName = ViewBindings.findChildViewById(rootView, id);
            if (tvCorporationName == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_name;
            TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseName == null) {
                break missingId;
            }

            id = R.id.tv_credit_code;
            TextView tvEnterpriseRegisterNo = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseRegisterNo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout, and
            // this happens only after all eight lookups have passed.
            return new ActivityEnterpriseAuthInfoBinding((LinearLayout) rootView, ivBack, ivEnterpriseCard, titleBar,
                    tvApplicant, tvCorporationIdCard, tvCorporationName, tvEnterpriseName, tvEnterpriseRegisterNo);
        }
        // getResourceName yields the full resource name, so a missing iv_back gives a message
        // ending in :id/iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
