package com.brabevel.core.map.models

/**
 * What the search panel of the map widget shows.
 */
enum class PTRSearchLayoutState {
    Base, Search, Categories, CategoryPois
}
