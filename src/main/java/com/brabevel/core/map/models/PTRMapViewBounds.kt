/*
 * Represents a rectangular map area as a BoundingBox and keeps a matching Mapbox LatLngBounds
 * built from the same four edges. Span, intersection and union are delegated to that LatLngBounds,
 * and each result is wrapped back into a new instance. Companion factories build instances from a
 * building, a site or a LatLngBounds, and the building and site paths return null unless every
 * edge lies within ±90 latitude and ±180 longitude.
 */
package com.brabevel.core.map.models

import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site
import com.brabevel.core.positioning.model.BoundingBox

/**
 * PTRMapViewBounds is type that represents a rectangular area on a map. Defining a PTRMapViewBounds requires
 * a [northLatitude], [eastLongitude], [southLatitude] and [westLongitude].
 */
class PTRMapViewBounds constructor (
    northLatitude: Double,
    eastLongitude: Double,
    southLatitude: Double,
    westLongitude: Double
) : BoundingBox(northLatitude, eastLongitude, southLatitude, westLongitude) {

    /**
     * Built once at construction, so the spans and set operations below all read from this copy
     * rather than from the BoundingBox fields.
     */
    internal val latLngBounds: LatLngBounds = LatLngBounds.from(northLatitude, eastLongitude, southLatitude, westLongitude)

    /**
     * Computed from latLngBounds on first access and cached afterwards.
     */
    val latitudeSpan: Double by lazy {
        latLngBounds.latitudeSpan
    }
    val longitudeSpan: Double by lazy {
        latLngBounds.longitudeSpan
    }

    fun intersect(other: PTRMapViewBounds): PTRMapViewBounds? {
        // Mapbox returns null when the two areas do not overlap, and that null passes straight
        // through as this method's result.
        return latLngBounds.intersect(other.latLngBounds)?.run {
            PTRMapViewBounds(latNorth, lonEast, latSouth, lonWest)
        }
    }

    fun union(other: PTRMapViewBounds): PTRMapViewBounds {
        // Union always yields an area, so unlike intersect this never returns null.
        return latLngBounds.union(other.latLngBounds).run {
            PTRMapViewBounds(latNorth, lonEast, latSouth, lonWest)
        }
    }

    companion object {
        /**
         * Returns false if any edge lies outside the valid latitude or longitude range.
         */
        fun checkBoundingBoxRange(boundingBox: BoundingBox): Boolean {
            // Limits are inclusive, so a north edge of exactly 90.0 passes while 90.1 fails.
            return !(boundingBox.northLatitude > 90.0) &&
                    !(boundingBox.northLatitude < -90.0) &&
                    !(boundingBox.southLatitude > 90.0) &&
                    !(boundingBox.southLatitude < -90.0) &&
                    !(boundingBox.eastLongitude > 180.0) &&
                    !(boundingBox.eastLongitude < -180.0) &&
                    !(boundingBox.westLongitude > 180.0) &&
                    !(boundingBox.westLongitude < -180.0)
        }

        fun ofBuilding(building: Building): PTRMapViewBounds? {
            val boundingBox = building.boundingBox
            // The building's box is read without a null check, unlike the site path below.
            return if (checkBoundingBoxRange(boundingBox)) {
                PTRMapViewBounds(
                        boundingBox.northLatitude,
                        boundingBox.eastLongitude,
                        boundingBox.southLatitude,
                        boundingBox.westLongitude
                )
            } else {
                null
            }
        }

        /**
         * Skips checkBoundingBoxRange and copies the edges as given.
         */
        internal fun ofLatLngBounds(latLngBounds: LatLngBounds) = PTRMapViewBounds(
                latLngBounds.latNorth,
                latLngBounds.lonEast,
                latLngBounds.latSouth,
                latLngBounds.lonWest
        )

        fun ofSite(site: Site): PTRMapViewBounds? {
            val boundingBox = site.boundingBox
            // A site with no bounding box yields null, as an out-of-range one does.
            return if (boundingBox != null && checkBoundingBoxRange(boundingBox)) {
                PTRMapViewBounds(
                        boundingBox.northLatitude,
                        boundingBox.eastLongitude,
                        boundingBox.southLatitude,
                        boundingBox.westLongitude
                )
            } else {
                null
            }
        }
    }
}
