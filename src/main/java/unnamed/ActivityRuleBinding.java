/*
 * Binds the rule layout: a back button and three text views for the auction rule, privacy
 * agreement and service agreement. inflate creates the tree and passes it to bind. bind looks up
 * the four children in order and constructs the binding only when every one is found. The root
 * fills two fields, rootView and layout, so both refer to one object. A missing child raises an
 * exception naming its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvarix.vehicleauction.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_rule, whose root must be a ConstraintLayout.
 */
public final class ActivityRuleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Not a separate child: bind passes the root for both this field and rootView, so no id lookup
     * backs it, and changes made through either reference affect the same view.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAuctionRule;

    @NonNull
    public final TextView tvPrivacyAgreement;

    @NonNull
    public final TextView tvServiceAgreement;

    public ActivityRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull ImageView ivBack, @NonNull TextView tvAuctionRule, @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvServiceAgreement) {
        this.rootView = rootView;
        this.layout = layout;
        this.ivBack = ivBack;
        this.tvAuctionRule = tvAuctionRule;
        this.tvPrivacyAgreement = tvPrivacyAgreement;
        this.tvServiceAgreement = tvServiceAgreement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so a detached tree is returned.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's own root, as bind requires.
        View root = inflater.inflate(R.layout.activity_rule, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRuleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first of four ordered lookups. If more than one view is missing, only the
            // earliest in this order is named.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_auction_rule;
            TextView tvAuctionRule = ViewBindings.findChildViewById(rootView, id);
            if (tvAuctionRule == null) {
                break missingId;
            }

            id = R.id.tv_privacy_agreement;
            TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyAgreement == null) {
                break missingId;
            }

            id = R.id.tv_service_agreement;
            TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceAgreement == null) {
                break missingId;
            }

            // The root is cast twice to fill both rootView and layout. A root of any other type
            // throws ClassCastException.
            return new ActivityRuleBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivBack, tvAuctionRule, tvPrivacyAgreement, tvServiceAgreement);
        }
        // getResourceName turns the stored id into a readable name such as one ending in
        // id/tv_privacy_agreement.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
