/*
 * Gives a car row's root and its six child views as final fields, so callers skip their own
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by ID in a fixed order and builds the binding only when all six are found. The
 * first ID that is absent ends the search and is reported by name in a NullPointerException, so a
 * layout that loses an ID fails at bind time, not later through a null field.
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
 * Holds the views of R.layout.layout_item_car_bundle_auction (one car row of a bundle session), whose root
 * must be a ConstraintLayout.
 */
public final class CarItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCarPicture;

    @NonNull
    public final TextView tvCarNum;

    @NonNull
    public final TextView tvCarTitle;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvRegisterDate;

    @NonNull
    public final TextView tvCarNature;

    /**
     * Only stores the references and checks nothing; bind is the path that ensures every field is
     * non-null.
     */
    public CarItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCarPicture, @NonNull TextView tvCarNum,
            @NonNull TextView tvCarTitle, @NonNull TextView tvMileage, @NonNull TextView tvRegisterDate,
            @NonNull TextView tvCarNature) {
        this.rootView = rootView;
        this.ivCarPicture = ivCarPicture;
        this.tvCarNum = tvCarNum;
        this.tvCarTitle = tvCarTitle;
        this.tvMileage = tvMileage;
        this.tvRegisterDate = tvRegisterDate;
        this.tvCarNature = tvCarNature;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the row comes back unattached and the root's layout_ attributes
        // have no parent to turn into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent with attach false, so the root gets layout params from the parent while
        // attaching is left to addView below; when attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.layout_item_car_bundle_auction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarItemBinding bind(@NonNull View rootView) {
        // Holds the ID tried last, so after a break it names the view that was not found.
        int id;
        // Any break leaves the labeled block past the return and reaches the exception below.
        missingId: {
            id = R.id.iv_car_image;
            ImageView ivCarPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivCarPicture == null) {
                break missingId;
            }

            id = R.id.tv_car_num;
            TextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNum == null) {
                break missingId;
            }

            // The IDs do not match the field names one to one: tv_car_name fills tvCarTitle, and
            // iv_car_image fills ivCarPicture.
            id = R.id.tv_car_name;
            TextView tvCarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCarTitle == null) {
                break missingId;
            }

            id = R.id.tv_kilometer_mileage;
            TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvMileage == null) {
                break missingId;
            }

            id = R.id.tv_registration_date;
            TextView tvRegisterDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterDate == null) {
                break missingId;
            }

            id = R.id.tv_car_nature;
            TextView tvCarNature = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNature == null) {
                break missingId;
            }

            // Reached only when all six lookups found a view.
            return new CarItemBinding((ConstraintLayout) rootView, ivCarPicture, tvCarNum, tvCarTitle, tvMileage,
                    tvRegisterDate, tvCarNature);
        }
        // getResourceName gives the "package:type/entry" form, for example
        // "com.obvarix.vehicleauction:id/tv_kilometer_mileage" when the mileage view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
