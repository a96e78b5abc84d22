/*
 * Binds the vehicle screen layout to typed fields. inflate builds R.layout.activity_vehicle, and
 * bind resolves twenty required children by id in a fixed order, stopping at the first absent one.
 * Only when all twenty are found is the immutable holder built; getRoot returns the root cast to
 * ConstraintLayout. Otherwise a NullPointerException carries the resource name of the absent id.
 * Several fields have names that differ from the ids they are bound to, so a layout change must be
 * matched to the ids in bind, not to the field names.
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
 * Holds the views of R.layout.activity_vehicle (one car of a single-car session), whose root must be a
 * ConstraintLayout.
 */
public final class ActivityVehicleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAuction;

    /**
     * Typed as a plain View, so any widget class under v_click_auction_announcement passes bind.
     * Without a cast, callers can use only View methods such as click listeners.
     */
    @NonNull
    public final View vClickAuctionAnnouncement;

    @NonNull
    public final View vClickAuctionDesc;

    /**
     * Bound to the view with id iv_car.
     */
    @NonNull
    public final ImageView ivCarPicture;

    /**
     * Bound to the view with id tv_car_name.
     */
    @NonNull
    public final TextView tvCarStyle;

    /**
     * Bound to the view with id tv_city.
     */
    @NonNull
    public final TextView tvCarPosition;

    @NonNull
    public final TextView tvCarNum;

    @NonNull
    public final TextView tvCarRegisterDate;

    @NonNull
    public final TextView tvCarNature;

    @NonNull
    public final TextView tvCarMileage;

    /**
     * Bound to the view with id tv_compare_reserve_price.
     */
    @NonNull
    public final TextView tvReservePrice;

    /**
     * Bound to tv_auction_mode. The field below, tvCarModeDesc, is bound to tv_auction_model_desc.
     */
    @NonNull
    public final TextView tvCarMode;

    @NonNull
    public final TextView tvCarModeDesc;

    /**
     * Bound to the view with id tv_my_price.
     */
    @NonNull
    public final TextView tvOwnOfferPrice;

    /**
     * Bound to the view with id tv_total_account.
     */
    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Bound to the view with id tv_service_fee.
     */
    @NonNull
    public final TextView tvServiceCharge;

    @NonNull
    public final TextView tvCountdown;

    /**
     * Bound to tv_lab_starting_price. The field below, tvPrice, is bound to tv_starting_price.
     */
    @NonNull
    public final TextView tvPriceLabel;

    @NonNull
    public final TextView tvPrice;

    /**
     * Takes the views in the same order as the fields. Most arguments share the TextView type, so
     * swapping two of them in the call from bind would still compile but put text in the wrong
     * view.
     */
    public ActivityVehicleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvAuction, @NonNull View vClickAuctionAnnouncement,
            @NonNull View vClickAuctionDesc, @NonNull ImageView ivCarPicture, @NonNull TextView tvCarStyle,
            @NonNull TextView tvCarPosition, @NonNull TextView tvCarNum, @NonNull TextView tvCarRegisterDate,
            @NonNull TextView tvCarNature, @NonNull TextView tvCarMileage, @NonNull TextView tvReservePrice,
            @NonNull TextView tvCarMode, @NonNull TextView tvCarModeDesc, @NonNull TextView tvOwnOfferPrice,
            @NonNull TextView tvTotalPrice, @NonNull TextView tvServiceCharge, @NonNull TextView tvCountdown,
            @NonNull TextView tvPriceLabel, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvAuction = tvAuction;
        this.vClickAuctionAnnouncement = vClickAuctionAnnouncement;
        this.vClickAuctionDesc = vClickAuctionDesc;
        this.ivCarPicture = ivCarPicture;
        this.tvCarStyle = tvCarStyle;
        this.tvCarPosition = tvCarPosition;
        this.tvCarNum = tvCarNum;
        this.tvCarRegisterDate = tvCarRegisterDate;
        this.tvCarNature = tvCarNature;
        this.tvCarMileage = tvCarMileage;
        this.tvReservePrice = tvReservePrice;
        this.tvCarMode = tvCarMode;
        this.tvCarModeDesc = tvCarModeDesc;
        this.tvOwnOfferPrice = tvOwnOfferPrice;
        this.tvTotalPrice = tvTotalPrice;
        this.tvServiceCharge = tvServiceCharge;
        this.tvCountdown = tvCountdown;
        this.tvPriceLabel = tvPriceLabel;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root gets no layout params from a container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVehicleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with true would make inflate return the parent rather than the new root, and
        // bind needs the root. So attaching is left to addView below.
        View root = inflater.inflate(R.layout.activity_vehicle, parent, false);
        // An attachToParent of true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehicleBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit: each failed lookup breaks out with id still set
        // to that view's id. For example, a layout lacking tv_countdown passes sixteen lookups and
        // stops at the seventeenth, so the error names tv_countdown.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_auction;
            TextView tvAuction = ViewBindings.findChildViewById(rootView, id);
            if (tvAuction == null) {
                break missingId;
            }

            // Looked up as a plain View, so any widget type satisfies this check.
            id = R.id.v_click_auction_announcement;
            View vClickAuctionAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (vClickAuctionAnnouncement == null) {
                break missingId;
            }

            id = R.id.v_click_auction_desc;
            View vClickAuctionDesc = ViewBindings.findChildViewById(rootView, id);
            if (vClickAuctionDesc == null) {
                break missingId;
            }

            id = R.id.iv_car;
            ImageView ivCarPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivCarPicture == null) {
                break missingId;
            }

            id = R.id.tv_car_name;
            TextView tvCarStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvCarStyle == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCarPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvCarPosition == null) {
                break missingId;
            }

            id = R.id.tv_car_num;
            TextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNum == null) {
                break missingId;
            }

            id = R.id.tv_car_register_date;
            TextView tvCarRegisterDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCarRegisterDate == null) {
                break missingId;
            }

            id = R.id.tv_car_nature;
            TextView tvCarNature = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNature == null) {
                break missingId;
            }

            id = R.id.tv_car_mileage;
            TextView tvCarMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvCarMileage == null) {
                break missingId;
            }

            id = R.id.tv_compare_reserve_price;
            TextView tvReservePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvReservePrice == null) {
                break missingId;
            }

            id = R.id.tv_auction_mode;
            TextView tvCarMode = ViewBindings.findChildViewById(rootView, id);
            if (tvCarMode == null) {
                break missingId;
            }

            id = R.id.tv_auction_model_desc;
            TextView tvCarModeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCarModeDesc == null) {
                break missingId;
            }

            id = R.id.tv_my_price;
            TextView tvOwnOfferPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOwnOfferPrice == null) {
                break missingId;
            }

            id = R.id.tv_total_account;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_service_fee;
            TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceCharge == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_lab_starting_price;
            TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceLabel == null) {
                break missingId;
            }

            id = R.id.tv_starting_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout root is not a ConstraintLayout,
            // even after all twenty children were found.
            return new ActivityVehicleBinding((ConstraintLayout) rootView, ivBack, tvAuction,
                    vClickAuctionAnnouncement, vClickAuctionDesc, ivCarPicture, tvCarStyle, tvCarPosition,
                    tvCarNum, tvCarRegisterDate, tvCarNature, tvCarMileage, tvReservePrice, tvCarMode,
                    tvCarModeDesc, tvOwnOfferPrice, tvTotalPrice, tvServiceCharge, tvCountdown, tvPriceLabel,
                    tvPrice);
        }
        // getResourceName gives the full package:type/entry name of the absent id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
