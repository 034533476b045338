/*
 * Inflates a POI image item whose root is a CardView and exposes its loader and image views, plus
 * the root itself under the name cardView.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brabevel.core.R;
import com.brabevel.core.map.views.helper_views.PTRLoader;

/**
 * View binding for the layout/item_poi_image.xml.
 */
public final class PoiImageItemBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Holds the same object as the private root, so the root is reachable through this field as
     * well as through getRootLayout and getRoot.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final PTRLoader poiImageLoaderView;

    @NonNull
    public final ImageView poiImageView;

    private PoiImageItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
                                @NonNull PTRLoader poiImageLoaderView, @NonNull ImageView poiImageView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.poiImageLoaderView = poiImageLoaderView;
        this.poiImageView = poiImageView;
    }

    @NonNull
    public final CardView getRootLayout() {
        return rootView;
    }

    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PoiImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_poi_image, parent, false);
        // Required children are looked up in order; the first missing one is reported.
        int id;
        missingId:
        {
            // The root is cast twice, here and in the return statement, and both casts yield the
            // same object, so rootView and cardView in the binding are identical. A root that is
            // not a CardView throws ClassCastException here, before any child is checked.
            CardView cardView = (CardView) rootView;

            id = R.id.poiImageLoaderView;
            PTRLoader poiImageLoaderView = ViewBindings.findChildViewById(rootView, id);
            if (poiImageLoaderView == null) {
                break missingId;
            }

            id = R.id.poiImageView;
            ImageView poiImageView = ViewBindings.findChildViewById(rootView, id);
            if (poiImageView == null) {
                break missingId;
            }

            return new PoiImageItemBinding((CardView) rootView, cardView, poiImageLoaderView, poiImageView);
        }
        // id is R.id.poiImageLoaderView if the first lookup failed, otherwise R.id.poiImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
