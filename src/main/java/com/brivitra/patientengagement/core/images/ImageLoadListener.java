package com.brivitra.patientengagement.core.images;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listener to be alerted when an image has finished loading
 */
public interface ImageLoadListener {

    /**
     * Called when an image load is successful
     * @param drawable the downloaded image
     * @param imageInfo the corresponding source for that image
     */
    void onImageLoaded(@NonNull BitmapDrawable drawable, @Nullable ImageSource imageInfo);

    /**
     * Called when an image load fails
     * @param imageInfo the source for which the image request failed
     */
    void onImageLoadFailed(@NonNull ImageSource imageInfo);
}
