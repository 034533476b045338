package com.brabevel.core.map.models

/**
 * A control of the map widget that can be enabled and shown or hidden.
 */
interface MapComponentViewInterface {
    fun setComponentEnabled(enabled: Boolean)

    fun toggleVisibility()
}
