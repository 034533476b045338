/*
 * Wraps an in-app bitmap drawable as an ImageSource with no URL, so callers take the image from
 * getLocalImage instead of downloading it.
 */
package com.brivitra.patientengagement.core.images;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.utilities.UiHelpers;

/**
 * Provides an {@link ImageSource} pointing to a local Android {@link BitmapDrawable}.
 */
public class LocalDrawableImage implements ImageSource {

    public final BitmapDrawable drawable;

    public LocalDrawableImage(BitmapDrawable drawable){
        this.drawable=drawable;
    }

    /**
     * Converts the drawable resource to a BitmapDrawable once, at construction, through UiHelpers.
     */
    public LocalDrawableImage(@NonNull Context context, @DrawableRes int drawableId){
        drawable=UiHelpers.drawableToBitmapDrawable(context,drawableId);
    }

    @Override
    public String getImageURL() {
        // Always null, because the image is held locally.
        return null;
    }

    public BitmapDrawable getLocalImage() {
        return drawable;
    }
}
