package com.brabevel.core.map.models

/**
 * Opening state of a point of interest at the current time.
 */
enum class PTRPoiOpenState {
    unknown, open, open247, closed, opensSoon, closesSoon
}
