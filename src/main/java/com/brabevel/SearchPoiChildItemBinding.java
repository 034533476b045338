/*
 * Inflates a child row of the POI search list, a FrameLayout that holds one included POI summary,
 * and binds that summary through PoiSearchLayoutBinding.bind.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brabevel.core.R;

/**
 * View binding for the layout/item_search_poi_child.xml.
 */
public final class SearchPoiChildItemBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PoiSearchLayoutBinding poiSummaryChild;

    private SearchPoiChildItemBinding(@NonNull FrameLayout rootView,
                                      @NonNull PoiSearchLayoutBinding poiSummaryChild) {
        this.rootView = rootView;
        this.poiSummaryChild = poiSummaryChild;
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
    public static SearchPoiChildItemBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.item_search_poi_child, null, false);
        // Holds the id being searched so the failure path can name it.
        int id;
        missingId:
        {
            id = R.id.poiSummaryChild;
            View poiSummaryChild = ViewBindings.findChildViewById(rootView, id);
            if (poiSummaryChild == null) {
                break missingId;
            }
            // A failure inside bind throws its own NullPointerException naming the missing inner
            // view; it never passes through this method's missingId block.
            PoiSearchLayoutBinding binding_poiSummaryChild = PoiSearchLayoutBinding.bind(poiSummaryChild);

            // The cast comes after the nested bind, so a missing inner view is reported before a
            // wrong root type could raise ClassCastException.
            FrameLayout root = (FrameLayout) rootView;

            return new SearchPoiChildItemBinding(root, binding_poiSummaryChild);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
