/*
 * Binds R.layout.activity_delete_account to its back icon, title bar, and the cancel and go-on
 * text views under a ConstraintLayout root. bind resolves the four ids in order and constructs the
 * object only when all are present. inflate just creates the tree, optionally attaches it, and
 * hands it to bind.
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
 * Holds the views of R.layout.activity_delete_account, whose root must be a ConstraintLayout.
 */
public final class ActivityDeleteAccountBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGoOn;

    /**
     * Assigns the references as given; the null checks live in bind.
     */
    public ActivityDeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull ConstraintLayout titleBar, @NonNull TextView tvCancel, @NonNull TextView tvGoOn) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.tvCancel = tvCancel;
        this.tvGoOn = tvGoOn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so the returned view is the layout root even when a parent
        // is given. Attaching follows below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
        int id;
        // The first lookup that returns null breaks out with id still set to that view's id,
        // skipping the return.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // titleBar is taken from the view with id cl_title.
            id = R.id.cl_title;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_go_on;
            TextView tvGoOn = ViewBindings.findChildViewById(rootView, id);
            if (tvGoOn == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
            return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, ivBack, titleBar, tvCancel, tvGoOn);
        }
        // Turns the failing id into its resource name. For example, with no tv_go_on view the
        // message ends in that id's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
