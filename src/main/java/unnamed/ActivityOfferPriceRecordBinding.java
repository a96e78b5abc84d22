/*
 * Binds the offer price record screen: a back image, a RecyclerView, a SmartRefreshLayout and an
 * ErrorNoteView, held beside a RelativeLayout root. inflate creates the tree and forwards its root
 * to bind. bind resolves each child by id and constructs the binding only when all four are
 * present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.widget.ErrorNoteView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_offer_price_record, whose root must be a RelativeLayout.
 */
public final class ActivityOfferPriceRecordBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Typed as ErrorNoteView, so the view under R.id.state_view must be of that class or a
     * subclass.
     */
    @NonNull
    public final ErrorNoteView stateView;

    public ActivityOfferPriceRecordBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBack,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull ErrorNoteView stateView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOfferPriceRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOfferPriceRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_offer_price_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOfferPriceRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // findChildViewById is generic, so the declared type here decides the checked cast. A
            // view with id refresh_layout of another class throws ClassCastException rather than
            // being reported as missing.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.state_view;
            ErrorNoteView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // Requires a RelativeLayout root. The field type, this cast and getRoot's return type
            // must all change together if the layout's root element changes.
            return new ActivityOfferPriceRecordBinding((RelativeLayout) rootView, ivBack, recyclerView,
                    refreshLayout, stateView);
        }
        // With four lookups, the id reported is the first absent one in the order iv_back,
        // recycler_view, refresh_layout, state_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
