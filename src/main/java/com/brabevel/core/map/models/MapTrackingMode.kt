package com.brabevel.core.map.models

import androidx.annotation.StringRes
import com.brabevel.core.R

/**
 * How the map follows the user: not at all, the location, the location and heading, or the path.
 */
enum class MapTrackingMode {
    NOT_AVAILABLE, NO_TRACKING, LOCATION_TRACKING, LOCATION_TRACKING_WITH_ROTATION, PATH_TRACKING
}

/** The name of the mode shown to the user. */
@get:StringRes
val MapTrackingMode.visibleNameResourceId: Int
    get() = when (this) {
        MapTrackingMode.NOT_AVAILABLE -> R.string.position_not_ready
        MapTrackingMode.NO_TRACKING -> R.string.map_mode_no_tracking
        MapTrackingMode.LOCATION_TRACKING -> R.string.map_mode_location_tracking
        MapTrackingMode.LOCATION_TRACKING_WITH_ROTATION -> R.string.map_mode_rotational_tracking
        MapTrackingMode.PATH_TRACKING -> R.string.map_mode_path_tracking
    }
