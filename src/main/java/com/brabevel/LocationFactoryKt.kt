/*
 * Builds Location objects in three ways: from serialized bytes, from a latitude and longitude plus
 * a level, or from a latitude and longitude alone.
 */
package com.brabevel

import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.management.models.Level
import com.brabevel.core.positioning.model.Location
import com.brabevel.core.util.CppSharedPtr

fun createLocation(serializedLocation: ByteArray) = Location.deserialize0(serializedLocation)

/**
 * If the level has no building, or the building has no site, CppSharedPtr.NULL is passed in that
 * slot instead of failing.
 */
fun createLocation(latLon: GeoPoint, level: Level) =
    Location.createLocation0(
        latLon.lat,
        latLon.lon,
        level.building?.site?.cppSharedPtr ?: CppSharedPtr.NULL,
        level.building?.cppSharedPtr ?: CppSharedPtr.NULL,
        level.cppSharedPtr
    )

fun createLocation(latLon: GeoPoint) = Location.createLocationFromLatLon0(
    latLon.lat,
    latLon.lon
)
