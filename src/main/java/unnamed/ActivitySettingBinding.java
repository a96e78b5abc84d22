/*
 * Binds the settings layout: a back button, an account row and a logout label. inflate builds the
 * tree and hands it to bind. bind looks up the three children in order and constructs the binding
 * only when all exist. Otherwise it throws with the first missing child's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvarix.vehicleauction.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_setting, whose root must be a ConstraintLayout.
 */
public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Found by R.id.ll_account and typed as LinearLayout, so that view must be a LinearLayout or a
     * subclass.
     */
    @NonNull
    public final LinearLayout llAccount;

    @NonNull
    public final TextView tvLogout;

    public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llAccount, @NonNull TextView tvLogout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llAccount = llAccount;
        this.tvLogout = tvLogout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the tree comes back detached, with no parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is this layout's root, which the cast in
        // bind relies on.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // A non-null parent is required here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it holds the id that was not found.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_account;
            LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
            if (llAccount == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivitySettingBinding((ConstraintLayout) rootView, ivBack, llAccount, tvLogout);
        }
        // Reached only through a break. The name such as one ending in id/tv_logout makes the
        // message point at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
