/*
 * Pairs a camera update with its request type, which is Move by default, and a callback that takes
 * an optional string.
 */
package com.brabevel.core.map.helpers

import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.brabevel.core.map.models.CameraRequestType
import java.util.UUID

data class PTRCameraUpdateRequest (
    val cameraUpdate: CameraUpdate,
    val cameraRequestType: CameraRequestType = CameraRequestType.Move,
    val onComplete : (String?) -> Unit
) {
    /**
     * Declared in the class body, so equals and hashCode ignore it, and every instance, including
     * copies, gets a fresh one.
     */
    val uuid : String = UUID.randomUUID().toString()
}
