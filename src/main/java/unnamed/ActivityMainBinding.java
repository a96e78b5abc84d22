/*
 * Binds the main screen's root and its two tab containers. bind checks the tabs with nested ifs
 * rather than a labelled block, and either failing check falls through to the shared throw.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvarix.vehicleauction.R;

/**
 * Holds the views of R.layout.activity_main, whose root must be a LinearLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Serves as the root. Unlike the other bindings here, this class has no separate rootView
     * field, so getRoot returns this one.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout llMainTabAuction;

    @NonNull
    public final LinearLayout llMainTabMine;

    public ActivityMainBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout llMainTabAuction,
            @NonNull LinearLayout llMainTabMine) {
        this.rootLayout = rootLayout;
        this.llMainTabAuction = llMainTabAuction;
        this.llMainTabMine = llMainTabMine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id = R.id.ll_main_tab_auction;
        LinearLayout llMainTabAuction = ViewBindings.findChildViewById(rootView, id);
        if (llMainTabAuction != null) {
            // Reassigning id before the second lookup keeps the error message right, so a missing
            // ll_main_tab_mine is reported by its own name, not the auction tab's.
            id = R.id.ll_main_tab_mine;
            LinearLayout llMainTabMine = ViewBindings.findChildViewById(rootView, id);
            if (llMainTabMine != null) {
                // The cast fails with ClassCastException for a root that is not a LinearLayout.
                return new ActivityMainBinding((LinearLayout) rootView, llMainTabAuction, llMainTabMine);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
