/*
 * Inflates a single tag card into the given parent and binds its text view. The root is exposed
 * both as a CardView and as a plain View, and a missing text view causes a throw that names its
 * id.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.brabevel.core.R;

public final class PoiDetailTagBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView tagTextView;

    /**
     * getRootCard and getRoot return the same object; getRootCard keeps the CardView type, so no
     * cast is needed.
     */
    @NonNull
    public final CardView getRootCard() {
        return this.rootView;
    }

    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PoiDetailTagBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.poi_detail_tag_layout, parent, false);
        parent.addView(view);
        // The cast runs before the text lookup, so a root that is not a CardView fails with
        // ClassCastException even when the text view exists.
        CardView rootCard = (CardView)view;
        int id = R.id.poiDetailTagTextView;
        TextView tagTextView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (tagTextView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new PoiDetailTagBinding(rootCard, tagTextView);
        }
    }

    private PoiDetailTagBinding(CardView rootCard, TextView tagTextView) {
        this.rootView = rootCard;
        this.tagTextView = tagTextView;
    }
}
