package com.brabevel.core.map.models

/**
 * How the map follows the user: not at all, the location, the location and heading, or the path.
 */
enum class MapTrackingMode {
    NOT_AVAILABLE, NO_TRACKING, LOCATION_TRACKING, LOCATION_TRACKING_WITH_ROTATION, PATH_TRACKING
}
