package com.brabevel.core.map.models

/**
 * Gives the blue dot renderer what to draw on each frame.
 */
interface PTRBlueDotRendererListener {
    fun onBlueDotParametersRequested(): PTRRenderInfo
}
