/*
 * Wraps a view that is already inflated and whose root is a ConstraintLayout, exposing its
 * direction icon, message text and distance text. bind is the only entry point, and it inflates
 * nothing. It searches for the three children by id and returns a binding that holds all of them,
 * so the caller keeps ownership of the view and decides where it lives.
 */
package com.brabevel;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabevel.core.R;

/**
 * View binding for a direction view with icon, message and remaining distance.
 */
public final class DirectionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView directionIconImageView;

    @NonNull
    public final TextView directionMessageTextView;

    @NonNull
    public final TextView distanceLeftToReachNextNode;

    private DirectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView directionIconImageView,
                             @NonNull TextView directionMessageTextView, @NonNull TextView distanceLeftToReachNextNode) {
        this.rootView = rootView;
        this.directionIconImageView = directionIconImageView;
        this.directionMessageTextView = directionMessageTextView;
        this.distanceLeftToReachNextNode = distanceLeftToReachNextNode;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * rootView must be non-null and already contain the three children;
     * ViewBindings.findChildViewById searches beneath rootView by id and yields null when nothing
     * matches.
     */
    @NonNull
    public static DirectionBinding bind(@NonNull View rootView) {
        // Required children are looked up in order; the first missing one is reported.
        int id;
        missingId:
        {
            id = R.id.directionIconImageView;
            ImageView directionIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (directionIconImageView == null) {
                break missingId;
            }

            id = R.id.directionMessageTextView;
            TextView directionMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (directionMessageTextView == null) {
                break missingId;
            }

            id = R.id.distance_left_to_reach_next_node;
            TextView distanceLeftToReachNextNode = ViewBindings.findChildViewById(rootView, id);
            if (distanceLeftToReachNextNode == null) {
                break missingId;
            }

            // The cast comes only after all three lookups succeed, so a missing child is reported
            // before a wrong root type could raise ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new DirectionBinding(root, directionIconImageView, directionMessageTextView,
                    distanceLeftToReachNextNode);
        }
        // If the icon and message are present but distance_left_to_reach_next_node is not, id was
        // last set to that resource, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
