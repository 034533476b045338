package com.brabevel.core.management.models

/**
 * The kind of action a deep link asks for.
 */
enum class PTRDeepLinkActionType {
    site, building, level, poi, category, coordinate, pathfinding, staticPath
}
