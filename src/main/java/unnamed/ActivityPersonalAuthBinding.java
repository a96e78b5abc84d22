/*
 * Binds the layout R.layout.activity_real_name_authentication even though the class name differs
 * from it. The layout has name and ID-number inputs, a back button, front and background card
 * images, a title bar and an upload label. Either inflate overload creates the tree and hands it
 * to bind. bind fetches the seven children in a fixed order and builds the binding only when all
 * are present. Several fields carry names unlike their ids, so the id for each field must be read
 * from bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds the views of R.layout.activity_real_name_authentication, whose root must be a LinearLayout.
 */
public final class ActivityPersonalAuthBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by R.id.et_real_id_card.
     */
    @NonNull
    public final EditText etIdNumber;

    /**
     * Found by R.id.et_real_name.
     */
    @NonNull
    public final EditText etName;

    /**
     * AppCompatImageView rather than ImageView, so the view under iv_back must be of that class or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ImageView ivFront;

    /**
     * Found by R.id.fl_title and typed as FrameLayout, so that view must be a FrameLayout or a
     * subclass.
     */
    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final TextView tvUploadIdCard;

    public ActivityPersonalAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdNumber,
            @NonNull EditText etName, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBackground,
            @NonNull ImageView ivFront, @NonNull FrameLayout titleBar, @NonNull TextView tvUploadIdCard) {
        this.rootView = rootView;
        this.etIdNumber = etIdNumber;
        this.etName = etName;
        this.ivBack = ivBack;
        this.ivBackground = ivBackground;
        this.ivFront = ivFront;
        this.titleBar = titleBar;
        this.tvUploadIdCard = tvUploadIdCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout parameters are not built against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is this layout's root, which bind needs.
        View root = inflater.inflate(R.layout.activity_real_name_authentication, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalAuthBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            // First of seven lookups. If several views are absent, the exception names the
            // earliest in this order, starting with et_real_id_card.
            id = R.id.et_real_id_card;
            EditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (etIdNumber == null) {
                break missingId;
            }

            id = R.id.et_real_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_front;
            ImageView ivFront = ViewBindings.findChildViewById(rootView, id);
            if (ivFront == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_upload_id_card;
            TextView tvUploadIdCard = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadIdCard == null) {
                break missingId;
            }

            // The unchecked cast means a root of any type other than LinearLayout fails with
            // ClassCastException, even when all seven children were found.
            return new ActivityPersonalAuthBinding((LinearLayout) rootView, etIdNumber, etName, ivBack, ivBackground,
                    ivFront, titleBar, tvUploadIdCard);
        }
        // Converts the failing id into its resource name, such as one ending in
        // id/tv_upload_id_card, so the error points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
