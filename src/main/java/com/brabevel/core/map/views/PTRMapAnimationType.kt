package com.brabevel.core.map.views

/**
 * How the map camera moves to a new target.
 */
enum class PTRMapAnimationType {
    none, standard, flyOver
}
