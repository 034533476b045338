/*
 * Inflates the category item layout with no parent and wraps its LinearLayout root together with
 * the image and label children it must contain. Callers go through inflate, which finds each child
 * by id before the private constructor runs, so every field of a returned binding is set.
 */
package com.brabevel;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brabevel.core.R;

/**
 * View binding for the layout/item_category.xml.
 */
public final class CategoryItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final TextView categoryLabel;

    private CategoryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryImage,
                                @NonNull TextView categoryLabel) {
        this.rootView = rootView;
        this.categoryImage = categoryImage;
        this.categoryLabel = categoryLabel;
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
     */
    @NonNull
    public final LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, and no parent
        // contributes to its layout parameters.
        View rootView = inflater.inflate(R.layout.item_category, null, false);
        // Required children are looked up in order; the first missing one is reported.
        int id;
        missingId:
        {
            id = R.id.category_image;
            ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
            if (categoryImage == null) {
                break missingId;
            }

            id = R.id.category_label;
            TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (categoryLabel == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new CategoryItemBinding((LinearLayout) rootView, categoryImage, categoryLabel);
        }
        // id still holds the lookup that failed: if category_image is found but category_label is
        // not, the message ends with the resource name of category_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
