package com.brabevel.core.management.models

/**
 * The kind of location a deep link names.
 */
enum class PTRDeepLinkLocationType {
    site, building, level, poi, coordinate
}
