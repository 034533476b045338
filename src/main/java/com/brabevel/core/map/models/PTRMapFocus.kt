package com.brabevel.core.map.models

/**
 * What the map is focused on.
 */
enum class PTRMapFocus {
    SITE, BUILDING, LEVEL
}
