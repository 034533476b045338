package com.brabevel.core.map.models

/**
 * What happened in the route summary view.
 */
enum class RouteSummaryViewAction {
    SHOWN, NAVIGATE, DISMISS
}
