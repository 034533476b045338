package com.brabevel.core.map.models

/**
 * What the point of interest detail view asks the widget to do.
 */
enum class PoiDetailViewAction {
    Dismiss, Navigate, NavigateWithoutRouteSummary
}
