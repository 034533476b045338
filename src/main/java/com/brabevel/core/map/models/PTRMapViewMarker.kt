package com.brabevel.core.map.models

import com.brabevel.FeatureFactory
import com.brabevel.core.geojson.Feature
import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.management.models.Level
import com.brabevel.core.positioning.model.Location
import com.brabevel.core.util.CppSharedPtr
import java.util.UUID

/**
 * PTRMapViewMarker is type that represents a marker on a map. Defining a PTRMapViewMarker requires
 * a [latitude] and [longitude]; [identifier], [text], [shouldAllowOverlap] and [level] are optional.
 */
open class PTRMapViewMarker internal constructor(cppSharedPtr: CppSharedPtr) : Feature(cppSharedPtr) {
    /**
     *  The latitude of the PTRMapViewMarker
     */
    val latitude by lazy { location.lat }
    /**
     *  The longitude of the PTRMapViewMarker
     */
    val longitude by lazy { location.lon }
    /**
     *  The level of the PTRMapViewMarker
     */
    val level by lazy { location.level }
    /**
     *  The identifier of the PTRMapViewMarker
     */
    val identifier by lazy { eid }
    /**
     *  The text of the PTRMapViewMarker
     */
    open val text by lazy { getAttribute("name") as? String }
    /**
     * Whether the PTRMapViewMarker may overlap other markers, or null if it is not set
     */
    val shouldAllowOverlap by lazy {
        // Reads back the 1/0/-1 code written by the constructors as a Long. 1 is true, 0 is false,
        // and -1 or any other value means the flag was never set.
        when (getAttribute("shouldAllowOverlap") as Long) {
            0L -> false
            1L -> true
            else -> null
        }
    }

    /**
     * A null text is stored as an empty name. Without an identifier, each marker gets a new random
     * UUID as its eid.
     */
    constructor(identifier: String = UUID.randomUUID().toString(), latitude: Double, longitude: Double, text: String? = null, shouldAllowOverlap:Boolean? = null, level: Level) : this(
            FeatureFactory.createMarkerFeature(GeoPoint(latitude, longitude).cppSharedPtr, Location(GeoPoint(latitude, longitude),level).cppSharedPtr, identifier, mapOf("name" to (text?: ""),
                    "shouldAllowOverlap" to when (shouldAllowOverlap) {
                        // Tri-state code: unset is stored as -1 so it stays distinct from false.
                        true -> 1
                        false -> 0
                        else -> -1
                    })).cppSharedPtr)

    /**
     * Same as above, but the location carries no level.
     */
    constructor(identifier: String = UUID.randomUUID().toString(), latitude: Double, longitude: Double, text: String? = null, shouldAllowOverlap:Boolean? = null) : this(FeatureFactory.createMarkerFeature(
            GeoPoint(latitude, longitude).cppSharedPtr, Location(GeoPoint(latitude, longitude)).cppSharedPtr, identifier, mapOf("name" to (text?: ""), "shouldAllowOverlap" to when (shouldAllowOverlap) {
                true -> 1
                false -> 0
                else -> -1
            })
    ).cppSharedPtr)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Classes must match exactly, so a subclass instance never equals a base marker.
        if (javaClass != other?.javaClass) return false

        other as PTRMapViewMarker

        // Markers count as equal only when both id and eid match; a mismatch on either makes them
        // unequal.
        if (other.id != id || other.eid != eid) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    internal fun newPTRMapViewMarkerWithLevel(level: Level): PTRMapViewMarker = PTRMapViewMarker(newFeaturePtrWithLevel(level))
}
