/*
 * Enumerates map failures and resolves each to a drawable, a title string and a message string
 * through extension properties. Each constant also carries a mutable failedAction callback;
 * because enum constants are single shared instances, setting it on one error is seen by every
 * holder of that constant.
 */
package com.brabevel.core.map.models

import com.brabevel.core.R

/**
 * Errors that can be returned from the map.
 *
 */
enum class PTRError {
    NoLocationServices,
    NoBluetooth,
    NoLocationAuthorization,
    NoLocation,
    NoPath,
    LocationOffSite,
    Generic,
    InvalidUrl,
    MapLoadingGenericError,
    MapRetrievalError,
    NoSite,
    NoBuilding,
    NoLevel,
    NoPoi,
    InvalidCoordinate;

    /**
     * Starts null and nothing here clears it, so a value assigned for one failure stays on the
     * constant for later uses.
     */
    var failedAction: (() -> Unit)? = null

}

/**
 * Only four errors have their own image; every other case, including Generic, falls back to the
 * generic error drawable through the else branch.
 */
val PTRError.imageId: Int
    get() {
        return when (this) {
            PTRError.NoLocation -> R.drawable.ic_position_not_available
            PTRError.NoPath -> R.drawable.ic_no_path_image
            PTRError.NoLocationServices -> R.drawable.ic_location_permission
            PTRError.NoBluetooth -> R.drawable.ic_bluetooth_permission
            else -> R.drawable.error_generic
        }
    }

val PTRError.messageId: Int
    get() {
        // This when has no else, so it must cover every constant; adding one fails to compile
        // until it gets a message, and several cases such as NoSite and NoPoi share the generic
        // message.
        return when (this) {
            PTRError.Generic -> R.string.ptr_error_message_generic
            PTRError.NoLocation -> R.string.ptr_error_message_no_location
            // NoPath and InvalidUrl reuse navigation and initialization strings rather than
            // ptr_error ones.
            PTRError.NoPath -> R.string.navigation_failed_message
            PTRError.NoLocationServices -> R.string.ptr_error_message_no_location_services
            PTRError.NoBluetooth -> R.string.ptr_error_message_no_bluetooth
            PTRError.NoLocationAuthorization -> R.string.ptr_error_message_no_location_authorization
            PTRError.LocationOffSite -> R.string.ptr_error_message_location_offsite
            PTRError.InvalidUrl -> R.string.initialization_failed_message
            PTRError.MapLoadingGenericError -> R.string.ptr_error_message_generic
            PTRError.MapRetrievalError -> R.string.ptr_error_message_map_retrieval_error
            PTRError.NoSite -> R.string.ptr_error_message_generic
            PTRError.NoBuilding -> R.string.ptr_error_message_generic
            PTRError.NoLevel -> R.string.ptr_error_message_generic
            PTRError.NoPoi -> R.string.ptr_error_message_generic
            PTRError.InvalidCoordinate -> R.string.ptr_error_message_generic
        }
    }

val PTRError.titleId: Int
    get() {
        // Also exhaustive, so every new constant needs a title here too; NoSite through
        // InvalidCoordinate share the generic title, while MapLoadingGenericError, unlike its
        // message, has its own.
        return when (this) {
            PTRError.Generic -> R.string.ptr_error_title_generic
            PTRError.NoLocation -> R.string.ptr_error_title_no_location
            PTRError.NoPath -> R.string.ptr_error_title_no_path
            PTRError.NoLocationServices -> R.string.ptr_error_title_no_location_services
            PTRError.NoBluetooth -> R.string.ptr_error_title_no_bluetooth
            PTRError.NoLocationAuthorization -> R.string.ptr_error_title_no_location_authorization
            PTRError.LocationOffSite -> R.string.ptr_error_title_location_offsite
            PTRError.InvalidUrl -> R.string.initialization_failed_title
            PTRError.MapLoadingGenericError -> R.string.ptr_error_title_map_loading_generic_error
            PTRError.MapRetrievalError -> R.string.ptr_error_title_map_retrieval_error
            PTRError.NoSite -> R.string.ptr_error_title_generic
            PTRError.NoBuilding -> R.string.ptr_error_title_generic
            PTRError.NoLevel -> R.string.ptr_error_title_generic
            PTRError.NoPoi -> R.string.ptr_error_title_generic
            PTRError.InvalidCoordinate -> R.string.ptr_error_title_generic
        }
    }
