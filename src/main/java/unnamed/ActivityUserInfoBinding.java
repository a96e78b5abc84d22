/*
 * Binds the user-info screen layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_user_info and hands it to bind, which looks up each required child by id and
 * stops at the first one that is absent. When every lookup succeeds, bind returns an immutable
 * holder whose getRoot returns the inflated root. If any view is absent, bind throws a
 * NullPointerException naming that view's resource id.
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
 * Holds the views of R.layout.activity_user_info, whose root must be a ConstraintLayout.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the root view for both arguments.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * Holds the view with id tv_account_name, whatever the field name suggests.
     */
    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvUpdatePassword;

    @NonNull
    public final TextView tvDeleteAccount;

    public ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBack, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvUpdatePassword, @NonNull TextView tvDeleteAccount) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvUpdatePassword = tvUpdatePassword;
        this.tvDeleteAccount = tvDeleteAccount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout attributes have no container to apply to; the
        // caller attaches the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching. Attaching is done
        // below, so an attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first absent view,
        // in the order checked here.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_update_password;
            TextView tvUpdatePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdatePassword == null) {
                break missingId;
            }

            id = R.id.tv_delete_account;
            TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even when every child was found.
            return new ActivityUserInfoBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivBack, ivAvatar, tvNickname, tvUpdatePassword, tvDeleteAccount);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
