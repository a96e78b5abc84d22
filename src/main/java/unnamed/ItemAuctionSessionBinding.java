/*
 * Holds typed references to the views of one auction-session list item whose root is a CardView.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each required child by ID in a fixed order. It either returns a fully populated binding
 * or throws an exception naming the first ID it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.widget.BoldTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAuctionSessionBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Bound from the g_pam_way ID, whose name differs from the field's. It is a ConstraintLayout
     * Group, so changing its visibility affects every view it references.
     */
    @NonNull
    public final Group pamWayGroup;

    @NonNull
    public final ImageView ivCarImage;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final TextView tvAuctionMode;

    @NonNull
    public final TextView tvCarNumber;

    @NonNull
    public final BoldTextView tvName;

    @NonNull
    public final TextView tvPamWay;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View vBgStatus;

    @NonNull
    public final View vDivider1;

    @NonNull
    public final View vDivider2;

    /**
     * Assigns the views as given; bind checks them for null before calling this.
     */
    public ItemAuctionSessionBinding(@NonNull CardView rootView, @NonNull Group pamWayGroup, @NonNull ImageView ivCarImage,
            @NonNull LinearLayout llStatus, @NonNull TextView tvAuctionMode, @NonNull TextView tvCarNumber,
            @NonNull BoldTextView tvName, @NonNull TextView tvPamWay, @NonNull TextView tvStatus, @NonNull TextView tvTime,
            @NonNull View vBgStatus, @NonNull View vDivider1, @NonNull View vDivider2) {
        this.rootView = rootView;
        this.pamWayGroup = pamWayGroup;
        this.ivCarImage = ivCarImage;
        this.llStatus = llStatus;
        this.tvAuctionMode = tvAuctionMode;
        this.tvCarNumber = tvCarNumber;
        this.tvName = tvName;
        this.tvPamWay = tvPamWay;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.vBgStatus = vBgStatus;
        this.vDivider1 = vDivider1;
        this.vDivider2 = vDivider2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The only inflate variant here, with no single-argument overload; callers always pass a
     * parent, which may be null when attachToParent is false.
     */
    @NonNull
    public static ItemAuctionSessionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the item's own root is returned; a non-null parent still
        // supplies layout params for that root.
        View root = inflater.inflate(R.layout.layout_item_auction_session, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAuctionSessionBinding bind(@NonNull View rootView) {
        // Set before every lookup so the error path can resolve the ID of whichever lookup failed.
        int id;
        missingId: {
            // First of twelve lookups, which stop at the first null: if g_pam_way and tv_time were
            // both missing, only g_pam_way would be reported.
            id = R.id.g_pam_way;
            Group pamWayGroup = ViewBindings.findChildViewById(rootView, id);
            if (pamWayGroup == null) {
                break missingId;
            }

            id = R.id.iv_car_image;
            ImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCarImage == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.tv_auction_mode;
            TextView tvAuctionMode = ViewBindings.findChildViewById(rootView, id);
            if (tvAuctionMode == null) {
                break missingId;
            }

            id = R.id.tv_car_number;
            TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCarNumber == null) {
                break missingId;
            }

            id = R.id.tv_name;
            BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pam_way;
            TextView tvPamWay = ViewBindings.findChildViewById(rootView, id);
            if (tvPamWay == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.v_bg_status;
            View vBgStatus = ViewBindings.findChildViewById(rootView, id);
            if (vBgStatus == null) {
                break missingId;
            }

            id = R.id.v_divider_1;
            View vDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider1 == null) {
                break missingId;
            }

            id = R.id.v_divider_2;
            View vDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider2 == null) {
                break missingId;
            }

            // The root is cast to CardView only here, so a root of another type throws
            // ClassCastException only after all twelve lookups have succeeded.
            return new ItemAuctionSessionBinding((CardView) rootView, pamWayGroup, ivCarImage, llStatus, tvAuctionMode, tvCarNumber, tvName,
                    tvPamWay, tvStatus, tvTime, vBgStatus, vDivider1, vDivider2);
        }
        // Converts the int ID into its resource name, in the form package:id/tv_time, for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches this exception, so a layout lacking any bound ID fails at bind
        // time, not later at the first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
