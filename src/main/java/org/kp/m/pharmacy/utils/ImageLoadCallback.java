/*
 * Callback for an image load: reports the loaded resource with its view, or a failure.
 */
package org.kp.m.pharmacy.utils;

import android.view.View;

public interface ImageLoadCallback {

    void onResourceReady(Object resource, View view);

    void onLoadFailed();

}
