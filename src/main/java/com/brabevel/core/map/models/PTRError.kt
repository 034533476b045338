package com.brabevel.core.map.models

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
     * Enum entries are singletons, so a value set here is shared by every use of that error.
     */
    var failedAction: (() -> Unit)? = null

}
