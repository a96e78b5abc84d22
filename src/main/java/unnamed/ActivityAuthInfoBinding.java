/*
 * Binds R.layout.activity_auth_info to its eight child views: the back icon, the two ID-card
 * images, the title bar and four text views. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves the ids one by one and builds the object only when
 * every one is present. Any absent view ends in a NullPointerException that names it, and the
 * layout root must be a LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of R.layout.activity_auth_info, whose root must be a LinearLayout.
 */
public final class ActivityAuthInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * Filled from the view with id iv_background.
     */
    @NonNull
    public final ImageView ivBackIdCard;

    @NonNull
    public final ImageView ivFrontIdCard;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final TextView tvEnterpriseCertification;

    @NonNull
    public final TextView tvIdCardNumber;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    /**
     * Assigns the nine references without checking them; bind has already rejected nulls.
     */
    public ActivityAuthInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivBackIdCard, @NonNull ImageView ivFrontIdCard, @NonNull FrameLayout titleBar,
            @NonNull TextView tvEnterpriseCertification, @NonNull TextView tvIdCardNumber, @NonNull TextView tvName,
            @NonNull TextView tvPhone) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBackIdCard = ivBackIdCard;
        this.ivFrontIdCard = ivFrontIdCard;
        this.titleBar = titleBar;
        this.tvEnterpriseCertification = tvEnterpriseCertification;
        this.tvIdCardNumber = tvIdCardNumber;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout_ attributes are not applied and the
        // caller adds the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate is told not to attach, so it returns the layout root itself. Passing parent
        // still lets the root's layout attributes be turned into params for that parent.
        View root = inflater.inflate(R.layout.activity_auth_info, parent, false);
        if (attachToParent) {
            // Calls addView on parent directly, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthInfoBinding bind(@NonNull View rootView) {
        // Holds the id of the last lookup, so after a break it names the view that was missing.
        int id;
        // The lookups below run in a fixed order; when several views are absent, only the first
        // one in this order is reported.
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_background;
            ImageView ivBackIdCard = ViewBindings.findChildViewById(rootView, id);
            if (ivBackIdCard == null) {
                break missingId;
            }

            id = R.id.iv_front;
            ImageView ivFrontIdCard = ViewBindings.findChildViewById(rootView, id);
            if (ivFrontIdCard == null) {
                break missingId;
            }

            id = R.id.fl_title;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_enterprise_certification;
            TextView tvEnterpriseCertification = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterpriseCertification == null) {
                break missingId;
            }

            // tvIdCardNumber is read from id tv_id_card.
            id = R.id.tv_id_card;
            TextView tvIdCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCardNumber == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if the layout's root is another
            // type.
            return new ActivityAuthInfoBinding((LinearLayout) rootView, ivBack, ivBackIdCard, ivFrontIdCard,
                    titleBar, tvEnterpriseCertification, tvIdCardNumber, tvName, tvPhone);
        }
        // getResourceName gives the full name of the failing id. For example, a layout lacking
        // tv_phone reports that name after the first seven lookups have succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
