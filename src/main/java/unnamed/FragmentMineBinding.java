/*
 * Gives the account screen's root and seventeen child views as final fields: its header, entry
 * rows, deposit panel and labels. The inflate overloads create the tree from fragment_mine and
 * hand it to bind. bind finds each child by ID in a fixed order and builds the binding only when
 * all are present. The first missing one makes it throw a NullPointerException naming that ID.
 * Screens that use this can therefore treat every field as present, but adding or removing a view
 * means changing the fields, the constructor, the lookups and the final call together.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvarix.vehicleauction.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_mine, whose root must be a ConstraintLayout.
 */
public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSetting;

    /**
     * Typed as a plain View, so bind accepts any view type with the v_head ID.
     */
    @NonNull
    public final View vHead;

    @NonNull
    public final FrameLayout flToRealNameAuth;

    @NonNull
    public final LinearLayout llAboutUs;

    @NonNull
    public final LinearLayout llMyOrder;

    @NonNull
    public final LinearLayout llAuctionRules;

    @NonNull
    public final LinearLayout llContactCustomerService;

    @NonNull
    public final ConstraintLayout clDeposit;

    @NonNull
    public final TextView tvServicePhone;

    @NonNull
    public final TextView tvLoginTip;

    @NonNull
    public final TextView tvAuthStatus;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvAuthTip;

    @NonNull
    public final TextView tvAuthAction;

    @NonNull
    public final TextView tvAvailableDeposit;

    @NonNull
    public final TextView tvLockedDeposit;

    /**
     * The argument order must match the order used in the constructor call at the end of bind,
     * because the parameter types repeat. For example, passing two TextViews in swapped order
     * would compile and silently exchange the labels.
     */
    public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSetting, @NonNull View vHead, @NonNull FrameLayout flToRealNameAuth, @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llMyOrder, @NonNull LinearLayout llAuctionRules, @NonNull LinearLayout llContactCustomerService, @NonNull ConstraintLayout clDeposit, @NonNull TextView tvServicePhone, @NonNull TextView tvLoginTip, @NonNull TextView tvAuthStatus, @NonNull ImageView ivHead, @NonNull TextView tvUserName, @NonNull TextView tvAuthTip, @NonNull TextView tvAuthAction, @NonNull TextView tvAvailableDeposit, @NonNull TextView tvLockedDeposit) {
        this.rootView = rootView;
        this.ivSetting = ivSetting;
        this.vHead = vHead;
        this.flToRealNameAuth = flToRealNameAuth;
        this.llAboutUs = llAboutUs;
        this.llMyOrder = llMyOrder;
        this.llAuctionRules = llAuctionRules;
        this.llContactCustomerService = llContactCustomerService;
        this.clDeposit = clDeposit;
        this.tvServicePhone = tvServicePhone;
        this.tvLoginTip = tvLoginTip;
        this.tvAuthStatus = tvAuthStatus;
        this.ivHead = ivHead;
        this.tvUserName = tvUserName;
        this.tvAuthTip = tvAuthTip;
        this.tvAuthAction = tvAuthAction;
        this.tvAvailableDeposit = tvAvailableDeposit;
        this.tvLockedDeposit = tvLockedDeposit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is returned unattached and its layout_ attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; attach is false here and addView attaches
        // afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so after a break it identifies the missing view
        // for the message below.
        int id;
        // Every break in this labeled block skips the return and falls through to the throw.
        missingId: {
            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.v_head;
            View vHead = ViewBindings.findChildViewById(rootView, id);
            if (vHead == null) {
                break missingId;
            }

            id = R.id.fl_to_real_name_auth;
            FrameLayout flToRealNameAuth = ViewBindings.findChildViewById(rootView, id);
            if (flToRealNameAuth == null) {
                break missingId;
            }

            id = R.id.ll_about_us;
            LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (llAboutUs == null) {
                break missingId;
            }

            id = R.id.ll_my_order;
            LinearLayout llMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (llMyOrder == null) {
                break missingId;
            }

            id = R.id.ll_auction_rules;
            LinearLayout llAuctionRules = ViewBindings.findChildViewById(rootView, id);
            if (llAuctionRules == null) {
                break missingId;
            }

            id = R.id.ll_contact_customer_service;
            LinearLayout llContactCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (llContactCustomerService == null) {
                break missingId;
            }

            // A nested ConstraintLayout inside the root holds the deposit panel; it is looked up
            // like any other child.
            id = R.id.cl_deposit;
            ConstraintLayout clDeposit = ViewBindings.findChildViewById(rootView, id);
            if (clDeposit == null) {
                break missingId;
            }

            // Several IDs differ from their field names. tv_customer_num fills tvServicePhone,
            // tv_login fills tvLoginTip, iv_avatar fills ivHead, tv_name fills tvUserName,
            // tv_auth_note fills tvAuthTip, tv_real_name_status fills tvAuthAction and
            // tv_freeze_deposit fills tvLockedDeposit. Renaming a field does not change which ID
            // it reads.
            id = R.id.tv_customer_num;
            TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
            if (tvServicePhone == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginTip == null) {
                break missingId;
            }

            // tvAuthStatus and tvAuthAction are separate views with separate IDs; texts meant for
            // one do not reach the other.
            id = R.id.tv_auth_status;
            TextView tvAuthStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthStatus == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_auth_note;
            TextView tvAuthTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTip == null) {
                break missingId;
            }

            id = R.id.tv_real_name_status;
            TextView tvAuthAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthAction == null) {
                break missingId;
            }

            // The two deposit labels are looked up last, so a missing deposit view is reported
            // only after every earlier view has been found.
            id = R.id.tv_available_deposit;
            TextView tvAvailableDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableDeposit == null) {
                break missingId;
            }

            id = R.id.tv_freeze_deposit;
            TextView tvLockedDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvLockedDeposit == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups found a view; the cast requires the root
            // passed in to be a ConstraintLayout.
            return new FragmentMineBinding((ConstraintLayout) rootView, ivSetting, vHead, flToRealNameAuth, llAboutUs, llMyOrder, llAuctionRules, llContactCustomerService, clDeposit, tvServicePhone, tvLoginTip, tvAuthStatus, ivHead, tvUserName, tvAuthTip, tvAuthAction, tvAvailableDeposit, tvLockedDeposit);
        }
        // getResourceName returns the full "package:id/entry" form, for example
        // "com.obvarix.vehicleauction:id/tv_freeze_deposit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
