package com.brabevel

import com.brabevel.core.geojson.Feature
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.MapTrackingMode
import com.brabevel.core.map.models.PTRMapViewBounds
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.positioning.model.CalculatedLocation
import java.lang.ref.WeakReference

/**
 * A utility class for dispatching various map-related events of the widget's map fragment using a `WeakReference`.
 * This helps avoid memory leaks by maintaining a weak reference to the `PTRMapWidgetFragment`.
 *
 * @param mapWidget The `PTRMapWidgetFragment` through which the events will be advertised.
 */
class MapEventDispatcher(mapWidget: PTRMapWidgetFragment) {

    /**
     * Held weakly so this dispatcher never keeps the fragment alive; once it is collected, every
     * notify call becomes a no-op.
     */
    private val fragmentRef: WeakReference<PTRMapWidgetFragment> = WeakReference(mapWidget)

    /**
     * Notifies that the map has finished loading.
     *
     * @return `null` if the map widget or its map fragment is no longer available.
     */
    fun notifyMapLoaded(): Unit? {
        // Drops the event and returns null when the fragment has been collected or has no
        // mapFragment yet.
        val fragment = fragmentRef.get() ?: return null
        val mapFragment = fragment.mapFragment ?: return null

        // Returns Unit only when the event was advertised, so callers can tell a delivered event
        // from a dropped one.
        return fragmentRef.get()?.advertise(MapDidEndLoadingNotifier(mapFragment))
    }

    /**
     * Notifies that the zoom level of the map has changed.
     *
     * @param zoom The new zoom level.
     */
    fun notifyZoomChanged(zoom: Double) {
        // Methods returning Unit drop the event silently under the same two conditions, with no
        // signal to the caller.
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        fragmentRef.get()?.advertise(ZoomEventDispatcher(mapFragment, zoom))
    }

    /**
     * Notifies that an error occurred while loading the map.
     *
     * @param failure The exception representing the error.
     * @return `null` if the map widget or its map fragment is no longer available.
     */
    fun notifyError(failure: Exception): Unit? {
        val fragment = fragmentRef.get() ?: return null
        val mapFragment = fragment.mapFragment ?: return null

        return fragmentRef.get()?.advertise(MapLoadFailedNotifier(mapFragment, failure))
    }

    /**
     * Notifies that a fling was performed on the map.
     */
    fun notifyFling() {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        fragmentRef.get()?.advertise(MapFlingNotifier(mapFragment))
    }

    /**
     * Notifies that a POI on the map has been selected.
     *
     * @param poi The [Poi] that was selected.
     */
    fun notifyPoiSelected(poi: Poi) {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        fragmentRef.get()?.advertise(PoiTapDispatcher(mapFragment, poi))
    }

    /**
     * Notifies that a marker on the map has been tapped.
     *
     * @param marker The [PTRMapViewMarker] that was tapped.
     */
    fun notifyMarkerTapped(marker: PTRMapViewMarker) {
        val fragment = fragmentRef.get() ?: return

        // Unlike the other events, a marker tap needs only the fragment and is still advertised
        // while mapFragment is null.
        fragment.advertise(MarkerTapNotifier(marker))
    }

    /**
     * Notifies that a feature on the map has been tapped.
     *
     * @param feature The [Feature] that was tapped.
     */
    fun notifyFeatureTapped(feature: Feature) {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        fragmentRef.get()?.advertise(FeatureTapNotifier(mapFragment, feature))
    }

    /**
     * Notifies that a location on the map was tapped.
     *
     * @param tappedLocation The [CalculatedLocation] that represents the tapped location.
     */
    fun notifyLocationTapped(tappedLocation: CalculatedLocation) {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        fragmentRef.get()?.advertise(MapTapNotifier(mapFragment, tappedLocation))
    }

    /**
     * Notifies that the level displayed on the map has changed.
     *
     * @param newLevel The new map level.
     * @param didExceedHysteresis Indicates whether the change exceeded the hysteresis threshold.
     */
    fun notifyLevelChanged(newLevel: Level, didExceedHysteresis: Boolean) {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        // The hysteresis flag is passed through unchanged so listeners can decide whether the
        // level change is settled.
        fragmentRef.get()?.advertise(LevelChangeNotifier(mapFragment, newLevel, didExceedHysteresis))
    }

    /**
     * Notifies that the tracking mode of the map has changed.
     *
     * @param previousTrackingMode The previous [MapTrackingMode].
     * @param newTrackingMode The new [MapTrackingMode].
     */
    fun notifyTrackingModeChanged(previousTrackingMode: MapTrackingMode, newTrackingMode: MapTrackingMode) {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        fragmentRef.get()?.advertise(TrackingModeChangeNotifier(mapFragment, previousTrackingMode, newTrackingMode))
    }

    /**
     * Notifies that the focused site on the map has changed.
     *
     * @param site The new focused [Site], if any.
     * @param buildings The list of [Building]s associated with the new site.
     */
    fun notifySiteChanged(site: Site?, buildings: List<Building>) {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        // A null site is forwarded as is, and the buildings list is not checked against it.
        fragmentRef.get()?.advertise(FocusedSiteNotifier(mapFragment, site, buildings))
    }

    /**
     * Notifies that the visible sites on the map have changed.
     *
     * @param sites The list of new visible sites.
     * @param buildings The list of buildings associated with the updated sites.
     */
    fun notifySitesChanged(sites: List<Site>, buildings: List<Building>) {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        // Both lists are forwarded as given, so an empty list reaches listeners as an empty list.
        fragmentRef.get()?.advertise(VisibleSitesNotifier(mapFragment, sites, buildings))
    }

    /**
     * Notifies that the map bounds have changed.
     *
     * @param bounds The new [PTRMapViewBounds].
     */
    fun notifyBoundsChanged(bounds: PTRMapViewBounds) {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        fragmentRef.get()?.advertise(ScrollEventDispatcher(mapFragment, bounds))
    }

    /**
     * Notifies that the map rotation has changed.
     *
     * @param rotation The new rotation angle.
     */
    fun notifyRotationChanged(rotation: Double) {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        fragmentRef.get()?.advertise(RotationDispatcher(mapFragment, rotation))
    }

    /**
     * Notifies that the map visibility has changed.
     *
     * @param isVisible Indicates whether the map is now visible.
     */
    fun notifyVisibilityChanged(isVisible: Boolean) {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        fragmentRef.get()?.advertise(RegionChangeNotifier(mapFragment, isVisible))
    }

    /**
     * Notifies that the map has been closed.
     */
    fun notifyMapClosed() {
        val fragment = fragmentRef.get() ?: return
        val mapFragment = fragment.mapFragment ?: return

        fragmentRef.get()?.advertise(LoadingStartedDispatcher(mapFragment))
    }
}
