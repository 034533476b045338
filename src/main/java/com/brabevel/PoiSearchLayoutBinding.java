/*
 * Binds an existing view tree, whose root must be a ConstraintLayout, that shows a POI's name,
 * description, distance and child-expansion indicator. bind looks up nine required ids and throws
 * on the first absent one; on success it returns a binding holding six of them as fields. The
 * plain, child and group search row bindings each call bind on an included sub-view, so this is
 * the shared piece those three layouts reuse.
 */
package com.brabevel;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabevel.core.R;

/**
 * View binding for a POI summary shown in search results.
 */
public final class PoiSearchLayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView distanceToPoiTextView;

    @NonNull
    public final LinearLayout layoutPoiDistance;

    @NonNull
    public final TextView nearestTextView;

    /**
     * Typed as RelativeLayout; the ImageView of the same indicator is looked up separately inside
     * bind.
     */
    @NonNull
    public final RelativeLayout poiChildExpandIndicator;

    @NonNull
    public final TextView poiDescriptionTextView;

    @NonNull
    public final TextView poiNameTextView;

    private PoiSearchLayoutBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView distanceToPoiTextView,
                                   @NonNull LinearLayout layoutPoiDistance,
                                   @NonNull TextView nearestTextView,
                                   @NonNull RelativeLayout poiChildExpandIndicator,
                                   @NonNull TextView poiDescriptionTextView,
                                   @NonNull TextView poiNameTextView) {
        this.rootView = rootView;
        this.distanceToPoiTextView = distanceToPoiTextView;
        this.layoutPoiDistance = layoutPoiDistance;
        this.nearestTextView = nearestTextView;
        this.poiChildExpandIndicator = poiChildExpandIndicator;
        this.poiDescriptionTextView = poiDescriptionTextView;
        this.poiNameTextView = poiNameTextView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Callers pass a sub-view that another binding already found by id, so rootView is the
     * included summary and not the outer row; findChildViewById searches beneath it, so all nine
     * ids must live inside that sub-layout.
     */
    @NonNull
    public static PoiSearchLayoutBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported.
        int id;
        missingId:
        {
            id = R.id.distanceToPoiTextView;
            TextView distanceToPoiTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceToPoiTextView == null) {
                break missingId;
            }

            // As with every lookup here, an absent imageViewRightArrow makes bind throw with its
            // name.
            id = R.id.imageViewRightArrow;
            ImageView imageViewRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRightArrow == null) {
                break missingId;
            }

            id = R.id.layoutPoiDistance;
            LinearLayout layoutPoiDistance = ViewBindings.findChildViewById(rootView, id);
            if (layoutPoiDistance == null) {
                break missingId;
            }

            id = R.id.nearestTextView;
            TextView nearestTextView = ViewBindings.findChildViewById(rootView, id);
            if (nearestTextView == null) {
                break missingId;
            }

            id = R.id.poiChildExpandIndicator;
            RelativeLayout poiChildExpandIndicator = ViewBindings.findChildViewById(rootView, id);
            if (poiChildExpandIndicator == null) {
                break missingId;
            }

            id = R.id.poiChildExpandIndicatorImageView;
            ImageView poiChildExpandIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
            if (poiChildExpandIndicatorImageView == null) {
                break missingId;
            }

            id = R.id.poiDescriptionTextView;
            TextView poiDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (poiDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.poiNameTextView;
            TextView poiNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (poiNameTextView == null) {
                break missingId;
            }

            id = R.id.textViewChildExpandStatus;
            TextView textViewChildExpandStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewChildExpandStatus == null) {
                break missingId;
            }

            // The cast comes after all nine lookups, so a missing view is reported in preference
            // to a wrong root type, which would raise ClassCastException here.
            return new PoiSearchLayoutBinding((ConstraintLayout) rootView, distanceToPoiTextView,
                    layoutPoiDistance, nearestTextView, poiChildExpandIndicator, poiDescriptionTextView,
                    poiNameTextView);
        }
        // Example: when nearestTextView is the first id not found, the three lookups before it
        // succeeded and id equals R.id.nearestTextView, so the message names it even if later ids
        // are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
