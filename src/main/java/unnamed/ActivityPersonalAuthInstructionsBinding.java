/*
 * Binds the personal-auth instructions layout. Its views are three plain View markers for auth
 * done, auth pending and deposit done, a back button, a title bar, and text views for a deposit
 * heading, deposit recharge and a link to personal auth. Either inflate overload produces the tree
 * and passes it to bind. bind resolves all eight children in a fixed order and constructs the
 * binding only when each is found. Otherwise it throws with the resource name of the first absent
 * child. The fields are final, so each binding refers to a single inflated tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvarix.vehicleauction.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_personal_auth_instructions, whose root must be a LinearLayout.
 */
public final class ActivityPersonalAuthInstructionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed only as View, so any view class placed under R.id.auth_done_view is accepted. Callers
     * reach only View methods unless they cast.
     */
    @NonNull
    public final View authDoneView;

    /**
     * Found by R.id.auth_pending_view; like the other two markers, it is typed as View.
     */
    @NonNull
    public final View authPendingView;

    @NonNull
    public final View depositDoneView;

    /**
     * AppCompatImageView, so the iv_back view here must be of that class or a subclass, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Found by R.id.fl_title, not by an id matching the field name.
     */
    @NonNull
    public final FrameLayout titleBar;

    /**
     * Found by R.id.tv_lab_recharge_deposit, so this field and tvRechargeDeposit come from two
     * different ids.
     */
    @NonNull
    public final TextView tvDepositTitle;

    @NonNull
    public final TextView tvRechargeDeposit;

    @NonNull
    public final TextView tvToPersonalAuth;

    public ActivityPersonalAuthInstructionsBinding(@NonNull LinearLayout rootView, @NonNull View authDoneView,
            @NonNull View authPendingView, @NonNull View depositDoneView, @NonNull AppCompatImageView ivBack,
            @NonNull FrameLayout titleBar, @NonNull TextView tvDepositTitle, @NonNull TextView tvRechargeDeposit,
            @NonNull TextView tvToPersonalAuth) {
        this.rootView = rootView;
        this.authDoneView = authDoneView;
        this.authPendingView = authPendingView;
        this.depositDoneView = depositDoneView;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.tvDepositTitle = tvDepositTitle;
        this.tvRechargeDeposit = tvRechargeDeposit;
        this.tvToPersonalAuth = tvToPersonalAuth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalAuthInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the returned root is free-standing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalAuthInstructionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view this layout's root, which bind
        // needs.
        View root = inflater.inflate(R.layout.activity_personal_auth_instructions, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException on this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalAuthInstructionsBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            // Lookups run in declaration order. When several views are missing, auth_done_view is
            // the first one that can be reported and tv_to_personal_auth the last.
            id = R.id.auth_done_view;
            View authDoneView = ViewBindings.findChildViewById(rootView, id);
            if (authDoneView == null) {
                break missingId;
            }

            id = R.id.auth_pending_view;
            View authPendingView = ViewBindings.findChildViewById(rootView, id);
            if (authPendingView == null) {
                break missingId;
            }

            id = R.id.deposit_done_view;
            View depositDoneView = ViewBindings.findChildViewById(rootView, id);
            if (depositDoneView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_lab_recharge_deposit;
            TextView tvDepositTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositTitle == null) {
                break missingId;
            }

            id = R.id.tv_recharge_deposit;
            TextView tvRechargeDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeDeposit == null) {
                break missingId;
            }

            id = R.id.tv_to_personal_auth;
            TextView tvToPersonalAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvToPersonalAuth == null) {
                break missingId;
            }

            // The root is cast to LinearLayout without a check, so another root type throws
            // ClassCastException here.
            return new ActivityPersonalAuthInstructionsBinding((LinearLayout) rootView, authDoneView,
                    authPendingView, depositDoneView, ivBack, titleBar, tvDepositTitle, tvRechargeDeposit,
                    tvToPersonalAuth);
        }
        // Reached only after a break. getResourceName maps the stored id to a name such as one
        // ending in id/deposit_done_view for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
