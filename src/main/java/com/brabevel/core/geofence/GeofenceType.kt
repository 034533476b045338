package com.brabevel.core.geofence

/**
 * A geofence around a whole site (global) or around one level.
 */
enum class GeofenceType {
    GLOBAL,
    LEVEL
}
