/*
 * Pairs a POI with an integer duration, a routing flag and a selection flag that can change and
 * starts as false.
 */
package com.brabevel.core.map.models

import com.brabevel.core.poi.models.Poi

data class PoiDetailsModel(
    val poi: Poi,
    val duration: Int,
    val routingEnabled: Boolean,
    var isSelected: Boolean = false
)
