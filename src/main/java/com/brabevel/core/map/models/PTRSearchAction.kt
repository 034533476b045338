package com.brabevel.core.map.models

/**
 * What the map widget does with a point of interest chosen in search.
 */
enum class PTRSearchAction {
    ShowPoiDetail, FocusOnPoi, FocusOnPoiTilted, NavigateToPoi
}
