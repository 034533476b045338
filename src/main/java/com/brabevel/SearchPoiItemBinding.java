/*
 * Inflates a single POI search row, a FrameLayout that wraps one included summary, and exposes
 * that summary as a PoiSearchLayoutBinding.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brabevel.core.R;

/**
 * View binding for the layout/item_search_poi.xml.
 */
public final class SearchPoiItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PoiSearchLayoutBinding poiSummary;

    private SearchPoiItemBinding(@NonNull FrameLayout rootView, @NonNull PoiSearchLayoutBinding poiSummary) {
        this.rootView = rootView;
        this.poiSummary = poiSummary;
    }

    @NonNull
    public final FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_search_poi, null, false);
        // Holds the only id searched here, so the failure path can name it.
        int id;
        missingId:
        {
            id = R.id.poiSummary;
            View poiSummary = ViewBindings.findChildViewById(rootView, id);
            if (poiSummary == null) {
                break missingId;
            }
            // Missing views inside the summary are reported by bind's own exception, not by this
            // method's failure path.
            PoiSearchLayoutBinding binding_poiSummary = PoiSearchLayoutBinding.bind(poiSummary);

            // The cast comes after bind succeeds, and a root that is not a FrameLayout throws
            // ClassCastException here.
            return new SearchPoiItemBinding((FrameLayout) rootView, binding_poiSummary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
