/*
 * Binds the POI details carousel layout: it inflates the layout, attaches it to the given
 * container and looks up its child views by ID. It keeps the back button, the empty-state text,
 * the recycler and the title. The lookups run in a fixed order, and the first missing view stops
 * binding with an exception naming that view's resource.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabevel.core.R;
import com.brabevel.core.util.ResistanceRecyclerView;

public final class PoiDetailsCarouselBinding {
    public final ImageView backButton;
    private final ConstraintLayout root;
    public final TextView noItemView;
    public final ResistanceRecyclerView recyclerView;
    public final TextView titleView;

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return this.root;
    }

    public static PoiDetailsCarouselBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false so the container supplies layout parameters, then added
        // by hand on the next line. For that reason the container must be non-null.
        View view = inflater.inflate(R.layout.poi_details_carousel_layout, container, false);
        container.addView(view);
        // id always holds the last ID looked up, so the exception at the end reports the first
        // view that was missing.
        int id = R.id.poiCarouselBackBtn;
        ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.poiCarouselCardRelativeLayout;
            // The relative layout and the card view are only checked for presence; they are not
            // kept.
            if (((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id)) != null) {
                id = R.id.poiCarouselCardView;
                if (((CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id)) != null) {
                    // The inflated view itself is the root, so the layout's top element must be a
                    // ConstraintLayout or this cast fails.
                    ConstraintLayout root = (ConstraintLayout) view;
                    id = R.id.poiCarouselNoItemView;
                    TextView noItemView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (noItemView != null) {
                        id = R.id.poiCarouselRecyclerView;
                        ResistanceRecyclerView recyclerView = (ResistanceRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.poiCarouselTitle;
                            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                return new PoiDetailsCarouselBinding(root, backButton, noItemView, recyclerView, titleView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private PoiDetailsCarouselBinding(ConstraintLayout root, ImageView backButton, TextView noItemView, ResistanceRecyclerView recyclerView, TextView titleView) {
        this.root = root;
        this.backButton = backButton;
        this.noItemView = noItemView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public final View getRoot() {
        return this.root;
    }
}
