package com.brabevel.core.analytics.model

/**
 * Where a point of interest event came from, for analytics; type is the code sent to the native
 * analytics manager.
 */
enum class PTRPoiEventOrigin(val type: Int) {
    Unknown(0),
    Categories(1),
    Search(2),
    MapClick(3),
    Integration(4)
}
