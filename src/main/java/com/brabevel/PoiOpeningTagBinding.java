/*
 * Inflates the opening-tag card, adds it to the container and binds its text view. It fails with a
 * NullPointerException naming the ID when the text view is absent.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brabevel.core.R;

public final class PoiOpeningTagBinding {
    public final CardView cardView;
    private final CardView root;
    public final TextView openingTagText;

    public final View getRoot() {
        return this.root;
    }

    private PoiOpeningTagBinding(CardView root, CardView cardView, TextView openingTagText) {
        this.root = root;
        this.cardView = cardView;
        this.openingTagText = openingTagText;
    }

    public static PoiOpeningTagBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Inflated unattached so the container's layout parameters apply, then added explicitly.
        View view = inflater.inflate(R.layout.poi_opening_tag_layout, container, false);
        container.addView(view);
        // The inflated root is the card itself, so root and cardView refer to one object.
        CardView cardView = (CardView) view;
        int id = R.id.poiDetailOpeningTagTextView;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new PoiOpeningTagBinding(cardView, cardView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
