/*
 * Inflates a POI action item whose root is a CardView and exposes its text, icon image and loader.
 * inflate finds the three children by id, so a returned binding holds all three. The parent
 * argument only shapes the root's layout parameters, and the root is returned unattached.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brabevel.core.R;
import com.brabevel.core.map.views.helper_views.PTRLoader;

/**
 * View binding for the layout/poi_action_item_layout.xml.
 */
public final class PoiActionItemBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView poiActionItemText;

    @NonNull
    public final ImageView poiButtonIconImage;

    @NonNull
    public final PTRLoader poiButtonIconLoader;

    private PoiActionItemBinding(@NonNull CardView rootView, @NonNull TextView poiActionItemText,
                                 @NonNull ImageView poiButtonIconImage,
                                 @NonNull PTRLoader poiButtonIconLoader) {
        this.rootView = rootView;
        this.poiActionItemText = poiActionItemText;
        this.poiButtonIconImage = poiButtonIconImage;
        this.poiButtonIconLoader = poiButtonIconLoader;
    }

    /**
     * Same instance as getRoot, typed as CardView so card-specific methods are reachable without a
     * cast.
     */
    @NonNull
    public final CardView getRootLayout() {
        return rootView;
    }

    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PoiActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent with attachToRoot false gives the root layout parameters that suit that
        // parent without adding the root to it.
        View rootView = inflater.inflate(R.layout.poi_action_item_layout, parent, false);
        // Required children are looked up in order; the first missing one is reported.
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException before any missing child is checked.
            CardView root = (CardView) rootView;

            id = R.id.poiActionItemText;
            TextView poiActionItemText = ViewBindings.findChildViewById(rootView, id);
            if (poiActionItemText == null) {
                break missingId;
            }

            id = R.id.poiButtonIconImage;
            ImageView poiButtonIconImage = ViewBindings.findChildViewById(rootView, id);
            if (poiButtonIconImage == null) {
                break missingId;
            }

            id = R.id.poiButtonIconLoader;
            PTRLoader poiButtonIconLoader = ViewBindings.findChildViewById(rootView, id);
            if (poiButtonIconLoader == null) {
                break missingId;
            }

            return new PoiActionItemBinding(root, poiActionItemText, poiButtonIconImage,
                    poiButtonIconLoader);
        }
        // If the text and image exist but poiButtonIconLoader is absent, id holds
        // R.id.poiButtonIconLoader and that name ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
