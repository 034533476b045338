package org.kp.m.appts.staticmap;

import android.graphics.drawable.Drawable;

/**
 * Callback to receive the static map image.
 */
public interface StaticMapImageCallback {
    /**
     * Receives the downloaded map image on success.
     */
    void onStaticMapImageDownloaded(Drawable staticMapImage);

    /**
     * Signals failure; no image is passed.
     */
    void onStaticMapImageFailedToDownload();
}
