/*
 * Works out and caches the zoom level that fits each site and building, and reports the site zoom
 * and the upper zoom limit to the map fragment. The constructor registers it with the
 * configuration and site managers, and either callback leads to requestZoomUpdate. That call runs
 * recalculateZoomLevels, which rebuilds both bounds maps. It fits a camera to each bounds through
 * getZoomLevelForBounds while the fragment's minimum zoom is briefly set to 0. The fragment is
 * held weakly, so every read falls back to its minimum zoom or to the default when it is gone.
 */
package com.brabevel

import android.os.Handler
import android.os.Looper
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.brabevel.core.management.ConfigurationManager
import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRMapViewBounds
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.site.SiteManager
import com.brabevel.core.util.PointrExecutor
import java.lang.ref.WeakReference

/**
 * Every use of the fragment goes through get(), so a collected fragment gives fallback values
 * rather than keeping the map alive.
 */
internal class ZoomLevelManager(private val mapFragmentRef: WeakReference<PTRMapFragment>) :
    SiteManager.Listener, ConfigurationManager.Listener {

    /**
     * These maps are only filled by recalculateZoomLevels, which clears them first. A site or
     * building whose bounds cannot be built never gets an entry.
     */
    val buildingBounds = HashMap<Building, PTRMapViewBounds>()
    val siteBounds = HashMap<Site, PTRMapViewBounds>()

    /**
     * MAX_VALUE is the starting value. If no site yields bounds, the recalculated values also stay
     * MAX_VALUE, compare equal, and no change is reported.
     */
    private var siteZoomLevel: Double = Double.MAX_VALUE
    private var maxZoomLevel: Double = Double.MAX_VALUE

    private var outdoorBuilding: Building? = null

    init {
        Pointr.getPointr()?.configurationManager?.addListener(this)
        Pointr.getPointr()?.siteManager?.addListener(this)
    }

    /**
     * For a building with no cached bounds, such as before the first recalculation, this returns
     * the fragment's minimum zoom, or the default if the fragment is gone.
     */
    fun getZoomLevelForBuilding(building: Building): Double {
        return buildingBounds[building]?.let { bounds ->
            getZoomLevelForBounds(bounds)
        } ?: mapFragmentRef.get()?.minimumZoomLevel ?: PTRMapFragment.defaultMinimumZoomLevel
    }

    fun getVisibleBounds(): PTRMapViewBounds? {
        val mapboxMap = mapFragmentRef
            .get()
            ?.mapBoxMap
            ?.get()

        val latLngBounds = mapboxMap
            ?.projection
            ?.getVisibleRegion(false)
            ?.latLngBounds ?: return null

        return PTRMapViewBounds.ofLatLngBounds(latLngBounds)
    }

    /**
     * The zoom comes from asking CameraController synchronously for the camera position that fits
     * the bounds. Each failed step (no map, no update, no position) falls back to the minimum
     * zoom.
     */
    private fun getZoomLevelForBounds(bounds: PTRMapViewBounds): Double {
        val mapboxMap = mapFragmentRef
            .get()
            ?.mapBoxMap
            ?.get() ?: return mapFragmentRef.get()?.minimumZoomLevel
            ?: PTRMapFragment.defaultMinimumZoomLevel

        val cameraUpdate =
            CameraUpdateFactory.newLatLngBounds(bounds.latLngBounds, 0.0, 0.0, 0) ?: return when (
                val minZoomLevel = mapFragmentRef.get()?.minimumZoomLevel
            ) {
                null -> PTRMapFragment.defaultMinimumZoomLevel
                else -> minZoomLevel
            }

        val cameraPosition = CameraController.getCameraPositionSync(cameraUpdate, mapboxMap)
        return cameraPosition?.zoom ?: when (val minZoomLevel =
            mapFragmentRef.get()?.minimumZoomLevel) {
            null -> PTRMapFragment.defaultMinimumZoomLevel
            else -> minZoomLevel
        }
    }

    /**
     * The lock only covers scheduling, because the posted recalculation runs later on the main
     * thread outside it. On the UI thread the work runs twice, once now and once on a later loop
     * pass.
     */
    @Synchronized
    fun requestZoomUpdate() {
        // Refresh right away when on the UI thread, and queue a refresh on the main looper as well
        if (PointrExecutor.isUiThread()) {
            recalculateZoomLevels()
        }

        Handler(Looper.getMainLooper()).post { recalculateZoomLevels() }
    }

    private fun recalculateZoomLevels() {
        val siteManager = Pointr.getPointr()?.siteManager ?: return
        val sites = siteManager.getSites() ?: return

        outdoorBuilding = Pointr.getPointr()?.siteManager?.getOutdoorBuilding()

        // save current min zoom to set it back;
        // zoom levels are computed while no minimum zoom is applied
        val prevMinZoom = mapFragmentRef.get()?.minimumZoomLevel
            ?: PTRMapFragment.defaultMinimumZoomLevel

        mapFragmentRef.get()?.minimumZoomLevel = 0.0

        // Clearing first means sites or buildings that are gone from the site manager drop out of
        // the caches.
        siteBounds.clear()
        buildingBounds.clear()

        // Each value tracks the smallest zoom across its kind, which is the one that fits the
        // widest bounds.
        var minZoomBuilding = Double.MAX_VALUE
        var minZoomSite = Double.MAX_VALUE

        sites.forEach { site ->
            val siteBounds = PTRMapViewBounds.ofSite(site) ?: return@forEach
            siteBounds.let {
                this.siteBounds[site] = it
                minZoomSite = getZoomLevelForBounds(it).coerceAtMost(minZoomSite)
            }

            site.buildings.forEach buildingForeach@{ building ->
                val buildingBounds = PTRMapViewBounds.ofBuilding(building) ?: return@buildingForeach
                this.buildingBounds[building] = buildingBounds

                minZoomBuilding = minZoomBuilding.coerceAtMost(
                    getZoomLevelForBounds(buildingBounds)
                )
            }
        }

        // Suppose the smallest building zoom is 17 and the smallest site zoom is 15. Then
        // siteZoomLevel becomes 15 and maxZoomLevel becomes 17.
        val maxZoom = maxOf(minZoomBuilding, minZoomSite)

        // set previous as min zoom
        mapFragmentRef.get()?.minimumZoomLevel = prevMinZoom

        // The fragment is notified only when either value changes, using exact Double comparison.
        if (minZoomSite != this@ZoomLevelManager.siteZoomLevel || maxZoom != this@ZoomLevelManager.maxZoomLevel) {
            this@ZoomLevelManager.siteZoomLevel = minZoomSite
            this@ZoomLevelManager.maxZoomLevel = maxZoom

            mapFragmentRef.get()
                ?.onSiteBuildingZoomLevelsChanged(this@ZoomLevelManager.siteZoomLevel, this@ZoomLevelManager.maxZoomLevel)
        }
    }

    override fun onConfigurationUpdate() {
        requestZoomUpdate()
    }

    override fun onSiteManagerDataChanged() {
        requestZoomUpdate()
    }

    /**
     * This stays null until a recalculation has run past the site manager checks.
     */
    fun getOutdoorBuilding() = outdoorBuilding
}
