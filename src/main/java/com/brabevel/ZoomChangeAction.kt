/*
 * Action that passes the stored zoom level to a marker's handleZoomChange.
 */
package com.brabevel

import com.brabevel.core.map.models.PTRMapMarker

internal class ZoomChangeAction(val zoom: Double) : (PTRMapMarker) -> Unit {
    override fun invoke(marker: PTRMapMarker) {
        marker.handleZoomChange(zoom)
    }
}
