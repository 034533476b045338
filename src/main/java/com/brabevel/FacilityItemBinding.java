/*
 * Inflates the facility item layout with no parent and returns a binding that keeps its
 * RelativeLayout root, once inflate has found both required children by id.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brabevel.core.R;

/**
 * View binding for the layout/item_facility.xml.
 */
public final class FacilityItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    private FacilityItemBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout.
     */
    @NonNull
    public final RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FacilityItemBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_facility, null, false);
        // Required children are looked up in order; the first missing one is reported.
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException rather than with a missing-view error.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.imageViewYouAreHere;
            ImageView youAreHereImageView = ViewBindings.findChildViewById(rootView, id);
            if (youAreHereImageView == null) {
                break missingId;
            }

            id = R.id.textViewFacilityName;
            TextView facilityNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (facilityNameTextView == null) {
                break missingId;
            }

            return new FacilityItemBinding(root);
        }
        // id names the lookup that failed: imageViewYouAreHere if the first one fails, otherwise
        // textViewFacilityName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
