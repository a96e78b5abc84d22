/*
 * Binds R.layout.activity_bundle_auction to the back icon, two text views, a RecyclerView, a
 * VALoadingView and an ErrorNoteView under a ConstraintLayout root. inflate produces the tree and
 * passes it to bind. bind looks up the six ids in order and returns the object only when every one
 * is found; otherwise it throws NullPointerException naming the first absent id. The fields are
 * final and set once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obvarix.vehicleauction.R;
import com.obvarix.vehicleauction.widget.ErrorNoteView;
import com.obvarix.vehicleauction.widget.VALoadingView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_bundle_auction, whose root must be a ConstraintLayout.
 */
public final class ActivityBundleAuctionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backView;

    /**
     * Filled from the view with id tv_all_auction.
     */
    @NonNull
    public final TextView bidButton;

    @NonNull
    public final TextView countdownView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final VALoadingView loadingView;

    @NonNull
    public final ErrorNoteView errorNoteView;

    /**
     * Stores the six views and the root as passed, without checking them.
     */
    public ActivityBundleAuctionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView,
            @NonNull TextView bidButton, @NonNull TextView countdownView, @NonNull RecyclerView recyclerView,
            @NonNull VALoadingView loadingView, @NonNull ErrorNoteView errorNoteView) {
        this.rootView = rootView;
        this.backView = backView;
        this.bidButton = bidButton;
        this.countdownView = countdownView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.errorNoteView = errorNoteView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBundleAuctionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBundleAuctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root, which bind needs; with
        // true it would return the parent instead.
        View root = inflater.inflate(R.layout.activity_bundle_auction, parent, false);
        if (attachToParent) {
            // Attaching by hand with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBundleAuctionBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it names the view that was missing.
        // For example, id is R.id.loading when the loading view is absent.
        missingId: {
            id = R.id.iv_back;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.tv_all_auction;
            TextView bidButton = ViewBindings.findChildViewById(rootView, id);
            if (bidButton == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // loadingView and errorNoteView must be found under ids loading and env_content_reload
            // with these exact types. A view of another class under the same id fails at the
            // assignment with ClassCastException.
            id = R.id.loading;
            VALoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.env_content_reload;
            ErrorNoteView errorNoteView = ViewBindings.findChildViewById(rootView, id);
            if (errorNoteView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityBundleAuctionBinding((ConstraintLayout) rootView, backView, bidButton, countdownView,
                    recyclerView, loadingView, errorNoteView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
