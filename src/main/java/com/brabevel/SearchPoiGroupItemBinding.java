/*
 * Inflates a group row of the POI search list: a FrameLayout with an expand indicator, its image,
 * a locations text, an expand-status text and an included POI summary. inflate walks five ids in
 * order and binds the summary through PoiSearchLayoutBinding.bind as soon as it is found. It
 * throws naming the first absent outer view. The optional parent only supplies layout parameters,
 * and the row is returned unattached.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brabevel.core.R;

/**
 * View binding for the layout/item_search_poi_group.xml.
 */
public final class SearchPoiGroupItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout poiGroupExpandIndicator;

    @NonNull
    public final ImageView poiGroupExpandIndicatorImageView;

    @NonNull
    public final TextView poiGroupLocationsTextView;

    /**
     * Nested binding for the included summary; its views are reached through this field, for
     * example searchPoiLayout.poiNameTextView.
     */
    @NonNull
    public final PoiSearchLayoutBinding searchPoiLayout;

    @NonNull
    public final TextView textViewExpandStatus;

    private SearchPoiGroupItemBinding(@NonNull FrameLayout rootView,
                                      @NonNull RelativeLayout poiGroupExpandIndicator,
                                      @NonNull ImageView poiGroupExpandIndicatorImageView,
                                      @NonNull TextView poiGroupLocationsTextView,
                                      @NonNull PoiSearchLayoutBinding searchPoiLayout,
                                      @NonNull TextView textViewExpandStatus) {
        this.rootView = rootView;
        this.poiGroupExpandIndicator = poiGroupExpandIndicator;
        this.poiGroupExpandIndicatorImageView = poiGroupExpandIndicatorImageView;
        this.poiGroupLocationsTextView = poiGroupLocationsTextView;
        this.searchPoiLayout = searchPoiLayout;
        this.textViewExpandStatus = textViewExpandStatus;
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
    public static SearchPoiGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Because attachToRoot is false, parent is used only to build the root's layout
        // parameters.
        View rootView = inflater.inflate(R.layout.item_search_poi_group, parent, false);
        // Required children are looked up in order; the first missing one is reported.
        int id;
        missingId:
        {
            id = R.id.poiGroupExpandIndicator;
            RelativeLayout poiGroupExpandIndicator = ViewBindings.findChildViewById(rootView, id);
            if (poiGroupExpandIndicator == null) {
                break missingId;
            }

            id = R.id.poiGroupExpandIndicatorImageView;
            ImageView poiGroupExpandIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
            if (poiGroupExpandIndicatorImageView == null) {
                break missingId;
            }

            id = R.id.poiGroupLocationsTextView;
            TextView poiGroupLocationsTextView = ViewBindings.findChildViewById(rootView, id);
            if (poiGroupLocationsTextView == null) {
                break missingId;
            }

            id = R.id.searchPoiLayout;
            View searchPoiLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchPoiLayout == null) {
                break missingId;
            }
            // bind runs before textViewExpandStatus is looked up, so a missing view inside the
            // summary is reported first, by bind's own exception naming the inner id, even if
            // textViewExpandStatus is also missing.
            PoiSearchLayoutBinding binding_searchPoiLayout = PoiSearchLayoutBinding.bind(searchPoiLayout);

            id = R.id.textViewExpandStatus;
            TextView textViewExpandStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewExpandStatus == null) {
                break missingId;
            }

            // The root is cast after all lookups, and a root that is not a FrameLayout throws
            // ClassCastException here.
            return new SearchPoiGroupItemBinding((FrameLayout) rootView, poiGroupExpandIndicator,
                    poiGroupExpandIndicatorImageView, poiGroupLocationsTextView, binding_searchPoiLayout,
                    textViewExpandStatus);
        }
        // Reached only for the five outer ids: for example, a missing poiGroupLocationsTextView
        // after two successful lookups yields a message naming that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
