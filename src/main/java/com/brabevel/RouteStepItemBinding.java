/*
 * Inflates one route step row, with a RelativeLayout root, and exposes its direction icon,
 * distance text, message text and less-than text. inflate looks up six required ids, and an absent
 * one aborts with a NullPointerException carrying its resource name. Otherwise the four text and
 * image views are handed to the private constructor.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabevel.core.R;

/**
 * View binding for the layout/item_route_step.xml.
 */
public final class RouteStepItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView lessThanTextView;

    @NonNull
    public final ImageView routeStepDirectionImageView;

    @NonNull
    public final TextView routeStepDistanceTextView;

    @NonNull
    public final TextView routeStepMessageTextView;

    private RouteStepItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView lessThanTextView,
                                 @NonNull ImageView routeStepDirectionImageView,
                                 @NonNull TextView routeStepDistanceTextView,
                                 @NonNull TextView routeStepMessageTextView) {
        this.rootView = rootView;
        this.lessThanTextView = lessThanTextView;
        this.routeStepDirectionImageView = routeStepDirectionImageView;
        this.routeStepDistanceTextView = routeStepDistanceTextView;
        this.routeStepMessageTextView = routeStepMessageTextView;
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
    public static RouteStepItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so no parent contributes to the root's layout parameters
        // and the root is returned unattached.
        View rootView = inflater.inflate(R.layout.item_route_step, null, false);
        // Required children are looked up in order; the first missing one is reported.
        int id;
        missingId:
        {
            id = R.id.lessThanTextView;
            TextView lessThanTextView = ViewBindings.findChildViewById(rootView, id);
            if (lessThanTextView == null) {
                break missingId;
            }

            id = R.id.routeStepDirectionImageView;
            ImageView routeStepDirectionImageView = ViewBindings.findChildViewById(rootView, id);
            if (routeStepDirectionImageView == null) {
                break missingId;
            }

            id = R.id.routeStepDistanceTextView;
            TextView routeStepDistanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (routeStepDistanceTextView == null) {
                break missingId;
            }

            // The separator and, further on, the text container are required too, so either one
            // missing makes inflate throw with its name.
            id = R.id.routeStepItemSeparatorView;
            View routeStepItemSeparatorView = ViewBindings.findChildViewById(rootView, id);
            if (routeStepItemSeparatorView == null) {
                break missingId;
            }

            id = R.id.routeStepMessageTextView;
            TextView routeStepMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (routeStepMessageTextView == null) {
                break missingId;
            }

            id = R.id.routeStepTextContainer;
            // The generic result is cast to ConstraintLayout at this assignment, so a view of
            // another class under this id throws ClassCastException here.
            ConstraintLayout routeStepTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (routeStepTextContainer == null) {
                break missingId;
            }

            // The cast happens after all six lookups, and a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new RouteStepItemBinding((RelativeLayout) rootView, lessThanTextView,
                    routeStepDirectionImageView, routeStepDistanceTextView, routeStepMessageTextView);
        }
        // Example: if lessThanTextView and routeStepDirectionImageView exist but
        // routeStepDistanceTextView does not, id was last set to that resource and it is the one
        // named, whatever the later ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
