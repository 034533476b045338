/*
 * Ends a wait for rendering: on the first fully rendered frame it cancels the tile timeout,
 * unregisters itself and reports success with null.
 */
package com.brabevel.core.map.views

import com.mapbox.mapboxsdk.maps.MapView
import com.brabevel.CameraController

class MapFrameRenderedListener(
    private val fragment: PTRMapFragment, private val callback: ((String?) -> Unit)?
) : MapView.OnDidFinishRenderingFrameListener {

    override fun onDidFinishRenderingFrame(fullyRendered: Boolean) {
        // Frames are ignored while tracking is stopped.
        if (fullyRendered && !CameraController.getTrackingStopped().get()) {
            fragment.loadTileTimeoutRunner?.cancel(true)
            // Removing itself here means a later rendered frame cannot invoke the callback a
            // second time.
            fragment.mapView?.removeOnDidFinishRenderingFrameListener(this)
            callback?.invoke(null)
        }
    }
}
