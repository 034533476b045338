/*
 * Inflates the POI detail information row into the given parent and binds its root and separator.
 * If the separator is missing, it throws with that resource's name.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.brabevel.core.R;

public final class PoiDetailInformationBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final View separatorView;

    private PoiDetailInformationBinding(RelativeLayout rootView, RelativeLayout relativeLayout, View separatorView) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.separatorView = separatorView;
    }

    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PoiDetailInformationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot false returns the row's own root; the next line adds it to parent before
        // the separator is checked.
        View view = inflater.inflate(R.layout.poi_detail_information_layout, parent, false);
        parent.addView(view);
        RelativeLayout rootView = (RelativeLayout)view;
        int id = R.id.poiDetailInformationSeparator;
        View separatorView = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (separatorView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The inflated RelativeLayout is passed twice, so rootView and relativeLayout are the
            // same object.
            return new PoiDetailInformationBinding(rootView, rootView, separatorView);
        }
    }
}
