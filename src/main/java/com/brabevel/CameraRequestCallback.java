/*
 * Passes the end of a map camera operation back to the request that started it: its completion
 * handler gets null when the operation finishes and a cancellation message when it is cancelled.
 */
package com.brabevel;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.brabevel.core.map.helpers.PTRCameraUpdateRequest;

public final class CameraRequestCallback implements MapboxMap.CancelableCallback {
    final PTRCameraUpdateRequest request;

    public CameraRequestCallback(PTRCameraUpdateRequest request) {
        this.request = request;
    }
    @Override
    public final void onFinish() {
        this.request.getOnComplete().invoke(null);
    }

    @Override
    public final void onCancel() {
        this.request.getOnComplete().invoke("cancelled camera operation");
    }
}
