package com.brabevel.core.map.models.events_listeners

import androidx.annotation.UiThread
import com.brabevel.core.geojson.Feature
import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.MapTrackingMode
import com.brabevel.core.map.models.PTRMapViewBounds
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.positioning.model.CalculatedLocation

/**
 * Events sent to a map Events Listener:
 * - tap on map
 * - tap on marker
 *
 */
@UiThread
interface MapEventsListener : PTRListener {

    /**
     * When a fling is performed on map
     *
     * @param mapFragment instance of the mapFragment on which the fling was performed
     */
    fun mapDidReceiveFling(mapFragment: PTRMapFragment): Unit = Unit

    /**
     * When the map changes the region
     *
     * @param mapFragment instance of the mapFragment
     * @param isAnimated boolean describing if the map will animate to the site bounds
     */
    fun mapDidChangeRegion(mapFragment: PTRMapFragment, isAnimated: Boolean): Unit = Unit

    /**
     * When a tap is performed on map
     *
     * @param mapFragment instance of the mapFragment on which the tap was performed
     * @param tappedLocation location to which the tap was resolved on map
     */
    fun mapDidReceiveTap(mapFragment: PTRMapFragment, tappedLocation: CalculatedLocation): Unit = Unit

    /**
     * When a POI is tapped on map
     *
     * @param mapFragment instance of the mapFragment on which the tap was performed
     * @param poi instance of the POI that was tapped
     */
    fun mapDidReceiveTapOnPoi(mapFragment: PTRMapFragment, poi: Poi): Unit = Unit

    /**
     * Existing marker on map was tapped
     *
     * @param marker marker that was tapped (could be one of: userlocation, pathstart, pathend)
     */
    fun mapDidReceiveTapOnMarker(marker: PTRMapViewMarker): Unit = Unit

    /**
     * Some sites are now visible on the map
     *
     * @param site list of sites that are visible, or empty
     * @param buildings list of buildings
     */
    fun mapDidDetectVisibleSites(mapFragment: PTRMapFragment, site: List<Site>, buildings: List<Building>): Unit = Unit

    /**
     * The map focused a site
     *
     * @param focusedSite site that was focused, or null
     * @param buildings list of buildings
     */
    fun mapDidDetectFocusedSite(mapFragment: PTRMapFragment, focusedSite: Site?, buildings: List<Building>): Unit = Unit

    /**
     * When map finished loading instance of the map
     *
     * @param mapFragment instance of the mapFragment that finished loading
     */
    fun mapDidEndLoading(mapFragment: PTRMapFragment): Unit = Unit

    /**
     * When map started loading instance of the map
     *
     * @param mapFragment instance of the mapFragment for which loading has started
     */
    fun mapDidStartLoading(mapFragment: PTRMapFragment): Unit = Unit

    /**
     * Map failed to load instance of the map
     *
     * @param mapFragment instance of the mapFragment that failed to load
     * @param failure the reason why loading failed
     */
    fun mapDidFailToLoad(mapFragment: PTRMapFragment, failure: Exception): Unit = Unit

    /**
     * After map changed style
     *
     * @param mapFragment instance of the mapFragment that changed style
     */
    fun mapDidUpdateStyle(mapFragment: PTRMapFragment): Unit = Unit

    /**
     * After map scrolled
     *
     * @param mapFragment instance of the mapFragment that scrolled
     * @param bounds scrolling source bounds
     */
    fun mapDidScrollTo(mapFragment: PTRMapFragment, bounds: PTRMapViewBounds): Unit = Unit

    /**
     * When map gets rotated (including "recentered" to north)
     *
     * @param mapFragment instance of the mapFragment that rotated
     * @param degrees rotated angle in degrees
     */
    fun mapDidRotate(mapFragment: PTRMapFragment, degrees: Double): Unit = Unit

    /**
     * When an id of feature is clicked on the map
     *
     * @param mapFragment instance of the mapFragment on which the tap was performed
     * @param feature geo json feature
     */
    fun mapDidReceiveTapOnFeature(mapFragment: PTRMapFragment, feature: Feature): Unit = Unit

    /**
     * When the map zoom is changed
     *
     * @param mapFragment instance of the mapFragment that zoomed
     * @param zoom the magnitude of the zoom
     */
    fun mapDidZoom(mapFragment: PTRMapFragment, zoom: Double): Unit = Unit

    /**
     * When the map level is changed
     *
     * @param mapFragment instance of the mapFragment whose level changed
     * @param level the new level
     * @param isAutomatic true if the new level is automatic
     */
    fun mapDidChangeLevel(mapFragment: PTRMapFragment, level: Level, isAutomatic: Boolean): Unit = Unit

    /**
     * Track when a the map tracking mode has changed
     */
    fun mapDidChangeTrackingMode(mapFragment: PTRMapFragment, previousTrackingMode: MapTrackingMode, newTrackingMode: MapTrackingMode): Unit = Unit
}
