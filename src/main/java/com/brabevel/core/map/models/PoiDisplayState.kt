package com.brabevel.core.map.models

/**
 * How a point of interest is drawn on the map.
 */
enum class PoiDisplayState {
    NORMAL, HIGHLIGHTED
}
