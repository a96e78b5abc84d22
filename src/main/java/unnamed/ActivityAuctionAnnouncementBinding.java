/*
 * Binds R.layout.activity_auction_announcement to its back icon, title bar and web view under a
 * LinearLayout root. bind checks the three ids in order and throws naming the first missing one.
 * inflate only produces the tree and routes it through bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvarix.vehicleauction.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_auction_announcement, whose root must be a LinearLayout.
 */
public final class ActivityAuctionAnnouncementBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final WebView webView;

    /**
     * Keeps the views exactly as given, with no null checks of its own.
     */
    public ActivityAuctionAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ConstraintLayout titleBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuctionAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuctionAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params to the inflated root. With attachToParent true
        // and parent null, addView below throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_auction_announcement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuctionAnnouncementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // The titleBar field comes from id cl_title and webView from wv_content, so renaming
            // those ids in the layout means changing these lookups.
            id = R.id.cl_title;
            ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.wv_content;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all three lookups returned views; a root that is not a
            // LinearLayout fails the cast here.
            return new ActivityAuctionAnnouncementBinding((LinearLayout) rootView, ivBack, titleBar, webView);
        }
        // After a break, id still holds the id that failed, and getResourceName turns it into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
