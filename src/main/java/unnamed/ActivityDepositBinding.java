/*
 * Binds R.layout.activity_deposit to its back icon and five deposit text views under a
 * ConstraintLayout root. inflate builds the tree and routes it through bind. bind resolves the six
 * ids in a fixed order and throws NullPointerException naming the first absent one; otherwise it
 * builds the object. All fields are final and set only by the constructor.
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
 * Holds the views of R.layout.activity_deposit, whose root must be a ConstraintLayout.
 */
public final class ActivityDepositBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTotalDeposit;

    /**
     * Filled from the view with id tv_recharge_deposit.
     */
    @NonNull
    public final TextView tvTransferDeposit;

    @NonNull
    public final TextView tvAvailableDeposit;

    /**
     * Filled from the view with id tv_freeze_deposit.
     */
    @NonNull
    public final TextView tvFrozenDeposit;

    @NonNull
    public final TextView tvOpenAccountDeposit;

    /**
     * Keeps the given views without null checks; bind supplies only non-null ones.
     */
    public ActivityDepositBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvTotalDeposit, @NonNull TextView tvTransferDeposit, @NonNull TextView tvAvailableDeposit,
            @NonNull TextView tvFrozenDeposit, @NonNull TextView tvOpenAccountDeposit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTotalDeposit = tvTotalDeposit;
        this.tvTransferDeposit = tvTransferDeposit;
        this.tvAvailableDeposit = tvAvailableDeposit;
        this.tvFrozenDeposit = tvFrozenDeposit;
        this.tvOpenAccountDeposit = tvOpenAccountDeposit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout_ attributes are not applied and the
        // caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root; the parent, if any,
        // only provides layout params.
        View root = inflater.inflate(R.layout.activity_deposit, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDepositBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and lands on the error path with id set to
        // the view just looked up. For example, id is R.id.tv_available_deposit when only that
        // view is absent.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_total_deposit;
            TextView tvTotalDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDeposit == null) {
                break missingId;
            }

            id = R.id.tv_recharge_deposit;
            TextView tvTransferDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferDeposit == null) {
                break missingId;
            }

            id = R.id.tv_available_deposit;
            TextView tvAvailableDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvAvailableDeposit == null) {
                break missingId;
            }

            id = R.id.tv_freeze_deposit;
            TextView tvFrozenDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvFrozenDeposit == null) {
                break missingId;
            }

            id = R.id.tv_open_account_deposit;
            TextView tvOpenAccountDeposit = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenAccountDeposit == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ActivityDepositBinding((ConstraintLayout) rootView, ivBack, tvTotalDeposit, tvTransferDeposit,
                    tvAvailableDeposit, tvFrozenDeposit, tvOpenAccountDeposit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
