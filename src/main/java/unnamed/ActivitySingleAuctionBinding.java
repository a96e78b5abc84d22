/*
 * Binds the single-auction layout: a back button, a title, a car list, a loading view and an error
 * note view. inflate creates the tree and passes it to bind. bind resolves the five children in a
 * fixed order and calls the constructor only when each is present. The root is stored twice, as
 * rootView and rootLayout, so both fields refer to one object. Several fields take names unlike
 * their ids, and a missing child raises an exception naming the first absent id.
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

import com.obvarix.vehicleauction.widget.ErrorNoteView;
import com.obvarix.vehicleauction.widget.VALoadingView;
import com.obvarix.vehicleauction.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_single_auction, whose root must be a ConstraintLayout.
 */
public final class ActivitySingleAuctionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Has no id lookup of its own: bind passes the root for both this field and rootView, so the
     * two are the same object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    /**
     * Found by R.id.recyclerView, so the field name and layout id differ.
     */
    @NonNull
    public final RecyclerView rvCarList;

    /**
     * Found by R.id.loading, so the view under that id must be a VALoadingView or bind throws
     * ClassCastException.
     */
    @NonNull
    public final VALoadingView loadingView;

    /**
     * Found by R.id.env_content_reload, not by an id matching the field name.
     */
    @NonNull
    public final ErrorNoteView errorNoteView;

    public ActivitySingleAuctionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
            @NonNull RecyclerView rvCarList, @NonNull VALoadingView loadingView,
            @NonNull ErrorNoteView errorNoteView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.rvCarList = rvCarList;
        this.loadingView = loadingView;
        this.errorNoteView = errorNoteView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySingleAuctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingleAuctionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, which bind casts.
        View root = inflater.inflate(R.layout.activity_single_auction, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySingleAuctionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which missing id is reported: iv_back first, env_content_reload
            // last.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView rvCarList = ViewBindings.findChildViewById(rootView, id);
            if (rvCarList == null) {
                break missingId;
            }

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

            // The root is cast twice without a check, so a non-ConstraintLayout root throws
            // ClassCastException.
            return new ActivitySingleAuctionBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                    ivBack, tvTitle, rvCarList, loadingView, errorNoteView);
        }
        // Maps the stored id to its resource name, for example one ending in id/loading, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
