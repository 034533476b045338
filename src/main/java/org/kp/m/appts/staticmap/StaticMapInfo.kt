/*
 * Inputs for one static map: the address to centre and mark, scale, zoom, marker colour and a
 * placeholder drawable.
 */
package org.kp.m.appts.staticmap

import androidx.annotation.DrawableRes

data class StaticMapInfo(
    val address: String,
    val scale: Int = 2,
    val zoomLevel: Int = 17,
    val markerColor: String = "red",
    @DrawableRes val placeHolderResId: Int
)
