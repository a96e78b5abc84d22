/*
 * Gives the auction list screen's root and its five child views: the banner, the refresh layout,
 * the list, and two ErrorNoteViews. Either inflate overload creates the tree and calls bind, which
 * looks up each child by ID in order. bind returns a binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException that names the first missing ID, so a layout change
 * that drops a view fails at once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.obvarix.vehicleauction.widget.ErrorNoteView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.obvarix.vehicleauction.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_auction (banner over the session list), whose root must be a LinearLayout.
 */
public final class FragmentAuctionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ErrorNoteView emptyLayout;

    @NonNull
    public final ErrorNoteView stateLayout;

    /**
     * Only stores the references; bind is the path that checks that none is null.
     */
    public FragmentAuctionBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
            @NonNull ErrorNoteView emptyLayout, @NonNull ErrorNoteView stateLayout) {
        this.rootView = rootView;
        this.banner = banner;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.stateLayout = stateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAuctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAuctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false but with the parent, so the root gets layout params;
        // attaching is left to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_auction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAuctionBinding bind(@NonNull View rootView) {
        // Tracks the current lookup's ID, so the exception after a break names the missing view.
        int id;
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Two ErrorNoteViews are told apart only by ID: env_content_no_data fills emptyLayout
            // and env_content_reload fills stateLayout. Swapping the IDs in the layout would swap
            // the fields without any error.
            id = R.id.env_content_no_data;
            ErrorNoteView emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.env_content_reload;
            ErrorNoteView stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; a root that is not a LinearLayout
            // fails this cast.
            return new FragmentAuctionBinding((LinearLayout) rootView, banner, refreshLayout, recyclerView,
                    emptyLayout, stateLayout);
        }
        // The name has the "package:id/entry" form, for example
        // "com.obvarix.vehicleauction:id/env_content_reload".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
