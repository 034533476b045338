package com.brabevel.core.pathfinding

/**
 * Which paths the route may take: any, or only accessible ones.
 */
enum class PathFindingMode {
    EASY, ACCESSIBLE
}
