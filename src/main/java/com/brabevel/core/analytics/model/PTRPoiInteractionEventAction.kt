package com.brabevel.core.analytics.model

/**
 * What the user did with a point of interest, for analytics; type is the code sent to the native
 * analytics manager.
 */
enum class PTRPoiInteractionEventAction(val type: Int) {
    Selected(0),
    Details(1)
}
