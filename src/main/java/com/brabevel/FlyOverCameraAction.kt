/*
 * Serves as a callback that receives an error string: null means success, so it first calls
 * onSuccess with null and then queues a FlyOver camera request built from the fly-over heading,
 * the centre of the bounds and the zoom. Any non-null error is passed unchanged to onFailure
 * instead. The queued request carries onRequestComplete for reporting its completion.
 */
package com.brabevel

import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.brabevel.core.map.helpers.PTRCameraUpdate
import com.brabevel.core.map.helpers.PTRCameraUpdateRequest
import com.brabevel.core.map.models.CameraRequestType
import com.brabevel.core.map.views.PTRMapFragment

/**
 * Reports an error to [onFailure], or otherwise queues a fly-over camera update over the given bounds.
 */
internal class FlyOverCameraAction(
    private val onSuccess: (String?) -> Unit,
    private val bounds: LatLngBounds,
    private val zoom: Double,
    private val onRequestComplete: (String?) -> Unit,
    private val onFailure: (String?) -> Unit
) : (String?) -> Unit {
    override fun invoke(error: String?) {
        if (error == null) {
            onSuccess(null)
            bounds.let {
                // Only the centre of the bounds is used here, not their extent.
                val cameraUpdate = PTRCameraUpdate(
                    PTRMapFragment.getFlyOverAnimationHeading(),
                    it.center,
                    55.0,
                    zoom
                )
                CameraController.enqueueRequest(
                    PTRCameraUpdateRequest(
                        cameraUpdate,
                        CameraRequestType.FlyOver,
                        onRequestComplete
                    )
                )
            }
        } else onFailure(error)
    }
}
