/*
 * Gives typed access to the eleven child views of the enterprise auth instructions screen plus its
 * root: three plain View markers, six TextViews, a back image and a title frame. inflate creates
 * the tree and forwards its root to bind. bind resolves each child by id, stops at the first id
 * that is missing and only then constructs the binding. Callers that already hold an inflated tree
 * can call bind directly.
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
 * Holds the views of R.layout.activity_enterprise_auth_instructions, whose root must be a LinearLayout.
 */
public final class ActivityEnterpriseAuthInstructionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as plain View, as are enterpriseAuthDoneView and personalAuthDoneView, so the
     * layout may use any widget class under these ids without a change here.
     */
    @NonNull
    public final View depositDoneView;

    @NonNull
    public final View enterpriseAuthDoneView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final View personalAuthDoneView;

    @NonNull
    public final FrameLayout titleBar;

    /**
     * Bound to R.id.tv_lab_recharge_deposit. tvEnterpriseInfoLabel likewise comes from
     * tv_lab_enterprise_info_auth, so these field names do not match their ids.
     */
    @NonNull
    public final TextView tvDepositLabel;

    @NonNull
    public final TextView tvEnterpriseInfoAuth;

    @NonNull
    public final TextView tvEnterpriseInfoLabel;

    @NonNull
    public final TextView tvRechargeDeposit;

    @NonNull
    public final TextView tvStopEnterpriseAuth;

    @NonNull
    public final TextView tvToPersonalAuth;

    /**
     * Arguments are positional, and several share the View or TextView type. Swapping two of them
     * still compiles but wires fields to the wrong views, so bind must pass them in declaration
     * order.
     */
    public ActivityEnterpriseAuthInstructionsBinding(@NonNull LinearLayout rootView, @NonNull View depositDoneView,
            @NonNull View enterpriseAuthDoneView, @NonNull AppCompatImageView ivBack,
            @NonNull View personalAuthDoneView, @NonNull FrameLayout titleBar, @NonNull TextView tvDepositLabel,
            @NonNull TextView tvEnterpriseInfoAuth, @NonNull TextView tvEnterpriseInfoLabel,
            @NonNull TextView tvRechargeDeposit, @NonNull TextView tvStopEnterpriseAuth,
            @NonNull TextView tvToPersonalAuth) {
        this.rootView = rootView;
        this.depositDoneView = depositDoneView;
        this.enterpriseAuthDoneView = enterpriseAuthDoneView;
        this.ivBack = ivBack;
        this.personalAuthDoneView = personalAuthDoneView;
        this.titleBar = titleBar;
        this.tvDepositLabel = tvDepositLabel;
        this.tvEnterpriseInfoAuth = tvEnterpriseInfoAuth;
        this.tvEnterpriseInfoLabel = tvEnterpriseInfoLabel;
        this.tvRechargeDeposit = tvRechargeDeposit;
        this.tvStopEnterpriseAuth = tvStopEnterpriseAuth;
        this.tvToPersonalAuth = tvToPersonalAuth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnterpriseAuthInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so no container is touched.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnterpriseAuthInstructionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout chosen here must hold every id that bind looks up, or bind throws right after
        // inflating.
        View root = inflater.inflate(R.layout.activity_enterprise_auth_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnterpriseAuthInstructionsBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss, so only one id is ever
            // reported. If both deposit_done_view and tv_to_personal_auth were absent, the message
            // would name deposit_done_view alone.
            id = R.id.deposit_done_view;
            View depositDoneView = ViewBindings.findChildViewById(rootView, id);
            if (depositDoneView == null) {
                break missingId;
            }

            id = R.id.enterprise_auth_done_view;
            View enterpriseAuthDoneView = ViewBindings.findChildViewById(rootView, id);
            if (enterpriseAuthDoneView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.personal_auth_done_view;
            View personalAuthDoneView = ViewBindings.findChildViewById(rootView, id);
            if (personalAuthDoneView == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_lab_recharge_deposit;
            TextView tvDepositLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDepositLabel == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_info_auth;
            TextView tvEnterpriseInfoAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseInfoAuth == null) {
                break missingId;
            }

            id = R.id.tv_lab_enterprise_info_auth;
            TextView tvEnterpriseInfoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseInfoLabel == null) {
                break missingId;
            }

            id = R.id.tv_recharge_deposit;
            TextView tvRechargeDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeDeposit == null) {
                break missingId;
            }

            id = R.id.tv_stop_enterprise_auth;
            TextView tvStopEnterpriseAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvStopEnterpriseAuth == null) {
                break missingId;
            }

            id = R.id.tv_to_personal_auth;
            TextView tvToPersonalAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvToPersonalAuth == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed. The root cast is the last check and
            // fails with ClassCastException for a root that is not a LinearLayout.
            return new ActivityEnterpriseAuthInstructionsBinding((LinearLayout) rootView, depositDoneView,
                    enterpriseAuthDoneView, ivBack, personalAuthDoneView, titleBar, tvDepositLabel,
                    tvEnterpriseInfoAuth, tvEnterpriseInfoLabel, tvRechargeDeposit, tvStopEnterpriseAuth,
                    tvToPersonalAuth);
        }
        // Here id holds the failed lookup's id, and the exception thrown is a
        // NullPointerException, not a resource error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
