/*
 * Lists the kinds of data the native side can report, with toString giving each listed case its
 * own name as text.
 */
package com.brabevel.core.management.models

import com.brabevel.core.util.JniAccess

@Suppress("unused")
@JniAccess(
    method = ["constructor", "constructor"],
    source = ["DataManagerListenerWrapper.h", "MapManagerListenerWrapper.h"]
)
enum class DataType {
    Poi, Beacons, Obstacles, Configuration, Zone, Maps, Graph, Versions, Geofence, Codec, Sites, FeatureType;

    override fun toString(): String =
        when (this) {
            Poi -> "Poi"
            Beacons -> "Beacons"
            Obstacles -> "Obstacles"
            Configuration -> "Configuration"
            Versions -> "Versions"
            Graph -> "Graph"
            Maps -> "Maps"
            Geofence -> "Geofence"
            Codec -> "Codec"
            Sites -> "Sites"
            FeatureType -> "FeatureType"
            else -> "(unrecognised type)"
        }
}
