/*
 * Pairs an Android View with a Mapbox MarkerView at a fixed coordinate and controls whether the
 * view shows. handleLevelChange and handleZoomChange each record their input and recompute
 * visibility as "inside the zoom range and on the same level". An unknown zoom or level counts as
 * a match. A position-update listener reveals the view the first time and shifts it by offsets
 * scaled by screen density. Markers are equal when their ids match.
 */
package com.brabevel.core.map.models

import android.graphics.PointF
import android.view.View
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.plugins.markerview.MarkerView
import com.brabevel.core.management.models.Level
import java.util.UUID

open class PTRMapMarker(
    val id: String = UUID.randomUUID().toString(),
    val latitude: Double,
    val longitude: Double,
    val maxZoomLevel: Double = 24.0,
    val minZoomLevel: Double = 0.0,
    val level: Level? = null,
    val view: View,
    var offsetX: Float = 0.0f,
    var offsetY: Float = 0.0f
) {
    /**
     * Converts offsets to pixels; offsetX 10 at density 2.0 shifts the view by 20 pixels.
     */
    private val density = view.resources.displayMetrics.density
    internal val markerView: MarkerView = MarkerView(LatLng(latitude, longitude), view)

    /**
     * Setting false uses GONE, so the hidden view takes no layout space.
     */
    var isVisible: Boolean
        get() = view.visibility == View.VISIBLE
        set(value) {
            if (value) view.visibility = View.VISIBLE else view.visibility = View.GONE
        }

    /**
     * Ensures the listener forces the view visible only once, so later hides by the zoom or level
     * handlers are not undone on each position update.
     */
    private var shownOnce = false

    private var currentLevel: Level? = null

    private var currentZoom: Double? = null

    init {
        // Shows the view on its first position update and applies the density-scaled offset
        markerView.setOnPositionUpdateListener {
            if (view.visibility == View.GONE && shownOnce.not()) {
                view.visibility = View.VISIBLE
                shownOnce = true
            }

            // The returned point becomes the view's screen position, so offsets are added every
            // update. offsetX and offsetY are vars, so new values apply on the next update.
            PointF(it.x + (offsetX * density), it.y + (offsetY * density))
        }
    }

    internal fun handleLevelChange(level: Level?) {
        // if marker's level is not defined, it's visible on all levels
        if (this.level == null) return

        // Markers without a level return before this line, so they never record currentLevel.
        currentLevel = level

        // No zoom seen yet counts as in range. The bounds are inclusive, so zoom 24.0 with
        // maxZoomLevel 24.0 stays visible.
        val isInZoomRange = currentZoom?.let { zoom -> zoom <= maxZoomLevel && minZoomLevel <= zoom } ?: true
        // A null level argument counts as matching; otherwise the index and the building
        // internalIdentifier must both equal the marker's.
        isVisible = isInZoomRange && (level?.let {
            it.index == this.level.index && it.building?.internalIdentifier == this.level.building?.internalIdentifier
        } ?: true)
    }

    internal fun handleZoomChange(currentZoomLevel: Double) {
        currentZoom = currentZoomLevel
        val shouldBeVisible = currentZoomLevel <= maxZoomLevel && minZoomLevel <= currentZoomLevel
        // True when the marker has no level or no level has been seen yet, so only zoom decides.
        val isAtSameLevel =
            level?.let {
                currentLevel?.let { currentLevelOnMap ->
                    it.index == currentLevelOnMap.index && it.building?.internalIdentifier == currentLevelOnMap.building?.internalIdentifier
                } ?: true
            } ?: true
        isVisible = shouldBeVisible && isAtSameLevel
    }

    override fun equals(other: Any?): Boolean {
        // Equality ignores position, view and level: two markers with the same id are equal.
        return when (val marker = other as? PTRMapMarker) {
            null -> false
            else -> id == marker.id
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
