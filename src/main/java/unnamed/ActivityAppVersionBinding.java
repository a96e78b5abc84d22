/*
 * Binds R.layout.activity_app_version to typed fields: the back icon, the about-us and
 * check-version rows, and three text views for app name, record number and version name. inflate
 * creates the tree and passes it to bind. bind resolves each id among the root's descendants and
 * builds the object only when all six exist; otherwise it throws naming the first missing id.
 * Fields are final and set only by the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvarix.vehicleauction.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_app_version, whose root must be a LinearLayout.
 */
public final class ActivityAppVersionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout llAboutUs;

    @NonNull
    public final LinearLayout llCheckVersion;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvRecordationNumber;

    @NonNull
    public final TextView tvVersionName;

    public ActivityAppVersionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llCheckVersion, @NonNull TextView tvAppName,
            @NonNull TextView tvRecordationNumber, @NonNull TextView tvVersionName) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llAboutUs = llAboutUs;
        this.llCheckVersion = llCheckVersion;
        this.tvAppName = tvAppName;
        this.tvRecordationNumber = tvRecordationNumber;
        this.tvVersionName = tvVersionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent and no attachment, so the caller must add getRoot() to a
     * hierarchy itself.
     */
    @NonNull
    public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppVersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than the parent. Attaching, when asked for, happens in the next step.
        View root = inflater.inflate(R.layout.activity_app_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppVersionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was not
        // found. For example, a layout lacking ll_check_version breaks at the third lookup with id
        // = R.id.ll_check_version.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_about_us;
            LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (llAboutUs == null) {
                break missingId;
            }

            id = R.id.ll_check_version;
            LinearLayout llCheckVersion = ViewBindings.findChildViewById(rootView, id);
            if (llCheckVersion == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_recordation_number;
            TextView tvRecordationNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordationNumber == null) {
                break missingId;
            }

            id = R.id.tv_version_name;
            TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast fails with ClassCastException even
            // though all lookups succeeded.
            return new ActivityAppVersionBinding((LinearLayout) rootView, ivBack, llAboutUs, llCheckVersion,
                    tvAppName, tvRecordationNumber, tvVersionName);
        }
        // getResourceName expands the failing numeric id into its full package:type/entry name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
