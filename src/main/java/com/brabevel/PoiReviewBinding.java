/*
 * Inflates the review summary layout into the container and binds its count text views. Each view
 * is looked up in order, and the first one missing raises a NullPointerException that names its
 * resource.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.core.R;

public final class PoiReviewBinding {
    public final TextView reviewCount;
    public final TextView reviewStarCount;
    public final TextView reviewStarTotalCount;
    private final RelativeLayout root;
    /**
     * Same object as root; the layout's top element is stored under both fields.
     */
    public final RelativeLayout rootLayout;

    public final View getRoot() {
        return this.root;
    }

    private PoiReviewBinding(RelativeLayout root, RelativeLayout rootLayout, TextView reviewCount, TextView reviewStarCount, TextView reviewStarTotalCount) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.reviewCount = reviewCount;
        this.reviewStarCount = reviewStarCount;
        this.reviewStarTotalCount = reviewStarTotalCount;
    }

    public static PoiReviewBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.poi_review_layout, container, false);
        // Added by hand because the inflation above does not attach to the container.
        container.addView(view);
        // The top element must be a RelativeLayout or the cast throws ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) view;
        // id tracks the current lookup so the final exception names the view that failed.
        int id = R.id.reviewCount;
        TextView reviewCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (reviewCount != null) {
            id = R.id.reviewStarCount;
            TextView reviewStarCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (reviewStarCount != null) {
                id = R.id.reviewStarImage;
                // The star image must exist but is not kept in the binding.
                if (((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.reviewStarTotalCount;
                    TextView reviewStarTotalCount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (reviewStarTotalCount != null) {
                        return new PoiReviewBinding(rootLayout, rootLayout, reviewCount, reviewStarCount, reviewStarTotalCount);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
