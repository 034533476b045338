/*
 * Keeps the selected site, building and level for a map widget fragment, moves the camera to their
 * bounds or to the user's location, and rewrites Mapbox layer filters so that layers whose id
 * contains "_ptr" show only the chosen level and buildings. A level change runs through
 * setSelectedLevel, which updates building and site, refreshes the level selector, redraws the
 * path, updates the filter and then focuses; site changes run through setSelectedSite in a similar
 * way. canAutoFocus decides whether a focus request goes to the user's location instead of a
 * bounding box. Registered listeners get the selected level after each filter update. DataManager
 * events for the selected site are forwarded to the fragment as notifiers.
 */
package com.brabevel

import com.brabevel.core.management.models.ErrorMessage

import com.brabevel.core.map.models.PTRMapFocus

import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.HeatmapLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.management.DataManager
import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.PTRSearchLayoutState
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.viewmodels.level_selector.LevelViewModel
import com.brabevel.core.map.views.PTRMapAnimationType
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.positioning.model.CalculatedLocation
import com.brabevel.core.positioning.model.PositioningTypes
import com.brabevel.core.util.PointrExecutor
import com.brabevel.core.util.Utils
import java.lang.ref.WeakReference

/**
 * Controller that handles focusing
 * on site objects according to their bounds.
 * It also contains logic to filter level objects
 * on the map.
 */
internal class MapFocusController(fragment: PTRMapWidgetFragment?) : DataManager.Listener {

    var selectedSite: Site? = null
        private set
    var selectedBuilding: Building? = null
        private set
    var selectedLevel: Level? = null
        private set
    /**
     * Keeps the last site that was not null even after the selection is cleared, so getPoiDetails
     * can still look up POIs once selectedSite becomes null.
     */
    private var lastNonNullSite: Site? = null
    /**
     * Held weakly so the controller does not keep the fragment alive; every use goes through get()
     * and quietly does nothing once the fragment is gone.
     */
    val fragmentRef = WeakReference(fragment)
    /**
     * Remembers the last level chosen for each building, in insertion order; in this class only
     * setSelectedLevel writes to it.
     */
    val buildingLevels = linkedMapOf<Building, Level>()

    /** The building the map is focused on. */
    val currentBuilding: Building?
        get() = selectedBuilding

    /** Selects the site as the one the map shows. */
    fun selectNewSite(site: Site?) = updateSelectedSite(site)

    /** Loads the site's data again (the selected site for null), then calls complete. */
    fun refreshMapData(site: Site?, complete: () -> Unit) {
        // Runs on the executor's background thread, and complete is called on that thread too.
        // When both the argument and selectedSite are null, nothing is loaded but complete still
        // runs.
        executor.runOnBackground {
            (site ?: selectedSite)?.let { Pointr.getPointr()?.dataManager?.loadDataForSite(it) }
            complete()
        }
    }

    /**
     * Captured once at construction, so if the fragment had no map view then, updateBuildingFilter
     * never touches any layer, although it still notifies listeners.
     */
    private val mapViewRef = WeakReference(fragment?.mapFragment?.mapView)
    /**
     * Each callback receives the selected Level after updateBuildingFilter runs.
     */
    private val listeners = hashSetOf<(Any?) -> Unit>()
    private val executor = PointrExecutor(this::class.java.toString())

    /**
     * Read again on each access, so two reads in one method can see different locations.
     */
    private val currentLocation: CalculatedLocation?
        get() = fragmentRef.get()?.mapFragment?.locationWorker?.currentLocation

    /**
     * Registration is posted to the background executor, so a listener added just before a filter
     * update may miss that update.
     */
    fun addListener(listener: (Any?) -> Unit) {
        executor.runOnBackground {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: (Any?) -> Unit) {
        executor.runOnBackground {
            listeners.remove(listener)
        }
    }

    fun setSelectedSite(
        site: Site?,
        animationType: PTRMapAnimationType,
        onFinish: ((Any?) -> Unit)?,
        onError: ((Any?) -> Unit)?
    ) {
        Plog.v("Selected site updated. Site = $site - anim: $animationType")
        // A changed site, including a change to null, takes this branch; a non-null site that is
        // already selected takes the next one, which does the same work.
        if (this.selectedSite != site) {
            val defaultLevel = site?.buildings?.firstOrNull()?.defaultLevel
            // Only the level is reset here, to the default level of the site's first building;
            // building and site fields are not updated with it.
            this.selectedLevel = defaultLevel
            // An empty list makes the filter use the buildings of the new level's site. When the
            // site is null or has no buildings, the level is null and the filter update stops
            // early.
            this.updateBuildingFilter(emptyList())

            focusOnSiteBounds(
                site = site,
                focus = true,
                canAutoFocus = false,
                animationType = animationType,
                onFinish = onFinish
            ) { result ->
                updateSelectedSite(site)
                // selectedSite changes only when focusOnSiteBounds calls its error callback. For
                // example, if a site is selected and null is passed, the null-site path reports
                // "Given site is null", which clears the selection before the caller's onError
                // runs.
                onError?.invoke(result)
            }
        } else if (site != null) {
            val defaultLevel = site.buildings.firstOrNull()?.defaultLevel
            this.selectedLevel = defaultLevel
            this.updateBuildingFilter(emptyList())

            focusOnSiteBounds(
                site = site,
                focus = true,
                canAutoFocus = false,
                animationType = animationType,
                onFinish = onFinish
            ) { result ->
                updateSelectedSite(site)
                onError?.invoke(result)
            }
        } else {
            // Both the requested and the current site are null, so each callback gets null.
            Plog.v("Will not focus on site")
            onFinish?.invoke(null)
            onError?.invoke(null)
        }
    }

    /**
     * Returns at once for the building that is already selected, so the search update and level
     * refresh run only on a real change.
     */
    fun updateSelectedBuilding(building: Building?) {
        if (this.selectedBuilding == building) {
            return
        }
        this.selectedBuilding = building

        fragmentRef.get()?.let { fragment ->
            fragment.mapDidEndLoadingTaskHandler.handle(SearchBuildingUpdater(fragment, building))
        }
        // Reads selectedLevel at this point, which is why setSelectedLevel assigns the level
        // before calling this method.
        fragmentRef.get()?.mapFragment?.levelSelectorWorker?.let { levelWorker ->
            levelWorker.updateLevels(fragmentRef.get(), selectedLevel, currentLocation, null)
        } ?: return
    }

    /**
     * Passing null clears selectedSite but keeps lastNonNullSite and starts no data loading.
     */
    fun updateSelectedSite(site: Site?) {
        if (this.selectedSite == site) {
            return
        }
        this.selectedSite = site
        if (site != null) {
            lastNonNullSite = site
            fragmentRef.get()?.let { fragment ->
                fragment.mapDidEndLoadingTaskHandler.handle(SetSearchSiteAction(fragment, site))
            }
            // Loads the site's data on the calling thread, unlike refreshMapData.
            Pointr.getPointr()?.dataManager?.loadDataForSite(site)
        }
    }

    fun setSelectedLevel(
        level: Level?, focus: Boolean, canAutoFocus: Boolean, animationType: PTRMapAnimationType,
        zoomToMinZoom: Double, zoomToMaxZoom: Double,
        onFinish: ((Any?) -> Unit)?, onError: ((Any?) -> Unit)?
    ) {
        Plog.v("Selected level updated. Level = $level - anim: $animationType")
        // The order matters here. The level is stored first so that the building and site updates
        // and the filter see it. The site is taken from selectedBuilding, so a level without a
        // building clears the site to null.
        if (this.selectedLevel != level) {
            this.selectedLevel = level
            updateSelectedBuilding(level?.building)
            updateSelectedSite(selectedBuilding?.site)
            if (level != null) {
                level.building?.let { building ->
                    buildingLevels[building] = level
                }

                this.updateLevelSelector(level)

                // Redraws the fragment's current path after the level change.
                fragmentRef.get()?.mapFragment?.pathWorker?.drawPath(fragmentRef.get()?.mapFragment!!.currentPath)

                this.updateBuildingFilter(emptyList())

                // Returns so that the shared refocus below does not run a second time.
                focusOnLevelBounds(level, focus, canAutoFocus, animationType, zoomToMinZoom, zoomToMaxZoom, onFinish, onError)
                return
            }
        }
        // Reached when the level is unchanged, or when it has just changed to null; in the second
        // case the clearing calls below are no-ops because the fields are already null.
        if (level != null) {
            focusOnLevelBounds(level, focus, canAutoFocus, animationType, zoomToMinZoom, zoomToMaxZoom, onFinish, onError)
        } else {
            // Clears the selection and reports null to both callbacks.
            updateSelectedBuilding(null)
            updateSelectedSite(null)
            Plog.v("Will not zoom to level")
            onFinish?.invoke(null)
            onError?.invoke(null)
        }
    }

    /**
     * Filters to every building of the given site and allows autofocus. For a null site, the empty
     * list falls back to the selected level's site, and focusOnSiteBounds reports "Given site is
     * null" through complete.
     */
    fun focusOnSiteBuildings(site: Site?, complete: ((Any?) -> Unit)?) {
        this.updateBuildingFilter(site?.buildings?.map { it.internalIdentifier }.orEmpty())

        focusOnSiteBounds(
            site,
            focus = true,
            canAutoFocus = true,
            animationType = PTRMapAnimationType.none,
            onFinish = complete
        )
    }

    /**
     * Clears the building filter to the selected level's site before checking the argument, so the
     * filter changes even when the building is null.
     */
    fun focusOnBuilding(building: Building?, error: (Any?) -> Unit) {
        this.updateBuildingFilter(emptyList())
        val param = PTRMapAnimationType.none
        if (building == null) {
            Plog.w("Cannot focus on null building")
            error("Given building is null")
            return
        }

        // With autofocus allowed, a user located in the selected building gets the camera moved to
        // their location instead of to the building's bounds.
        if (canAutoFocus(true, PTRMapFocus.BUILDING)) {
            focusOnCurrentLocation(error, null)
            return
        }

        val buildingsBoundingBox = building.boundingBox
        // Passes -1.0 for both zoom limits, as focusOnSiteBounds does. The error callback is
        // handed over as onFinish.
        CameraController.animateToBounds(
            boundingBox = buildingsBoundingBox,
            animType = param,
            minZoomLevel = -1.0,
            maxZoomLevel = -1.0,
            onFinish = error,
            onError = {}
        )
    }

    /**
     * A null level does nothing and never calls complete. The selection is left unchanged and
     * autofocus is turned off.
     */
    fun focusOnLevel(level: Level?, complete: ((Any?) -> Unit)?) {
        if (level != null) {
            this.updateBuildingFilter(emptyList())
            focusOnLevelBounds(level, true, false, PTRMapAnimationType.none, -1.0, -1.0, complete, null)
        }
    }

    private fun updateBuildingFilter(buildingsList: List<Int>) {

        // An empty list means "all buildings of the selected level's site". Without a selected
        // level, building or site, the method returns before listeners are notified.
        val buildings: List<Int> = if (buildingsList.isEmpty()) {
            val buildingId = selectedLevel?.building?.site?.buildings?.map { it.internalIdentifier }
                ?: return
            buildingId
        } else {
            buildingsList
        }

        if (buildings.isEmpty()) {
            Plog.v("Building list is empty. Not updating the filter")
            return
        }

        // Layer work is posted to the UI thread and to getMapAsync, so the listener loop at the
        // end of this method does not wait for the filters to be applied.
        executor.runOnUiThread {
            mapViewRef.get()?.let { mapView ->

                mapView.getMapAsync { mapboxMap ->
                    val layers = mapboxMap.style?.layers
                    if (layers != null) {
                        for (layercopy in layers) {
                            val layer: Layer = layercopy

                            // Expression.all() with no arguments matches every feature, so site
                            // and building outline layers lose any earlier filter and show
                            // everything.
                            if (layer.id.contains("building-outline")) {
                                when (layer) {
                                    is FillExtrusionLayer -> layer.setFilter(Expression.all())
                                    is FillLayer -> layer.setFilter(Expression.all())
                                    is SymbolLayer -> layer.setFilter(Expression.all())
                                }
                            }

                            else if (layer.id.contains("site-outline")) {
                                when (layer) {
                                    is FillExtrusionLayer -> layer.setFilter(Expression.all())
                                    is FillLayer -> layer.setFilter(Expression.all())
                                    is SymbolLayer -> layer.setFilter(Expression.all())
                                }
                            }

                            // Check if layer is from pointr
                            else if (layer.id.contains("_ptr")) {
                                // Only layers that already have a filter are changed, because
                                // buildFilterExpression builds its result from the parts the
                                // existing filter mentions. Layer types not listed here are left
                                // as they are.
                                when (layer) {
                                    is LineLayer -> {
                                        val filter = layer.filter
                                        if (filter != null) {
                                            layer.setFilter(buildFilterExpression(filter, buildings))
                                        }
                                    }
                                    is HeatmapLayer -> {
                                        val filter = layer.filter
                                        if (filter != null) {
                                            layer.setFilter(buildFilterExpression(filter, buildings))
                                        }
                                    }
                                    is CircleLayer -> {
                                        val filter = layer.filter
                                        if (filter != null) {
                                            layer.setFilter(buildFilterExpression(filter, buildings))
                                        }
                                    }
                                    is SymbolLayer -> {
                                        val filter = layer.filter
                                        if (filter != null) {
                                            layer.setFilter(buildFilterExpression(filter, buildings))
                                        }
                                    }
                                    is FillLayer -> {
                                        val filter = layer.filter
                                        if (filter != null) {
                                            layer.setFilter(buildFilterExpression(filter, buildings))
                                        }
                                    }
                                    is FillExtrusionLayer -> {
                                        val filter = layer.filter
                                        if (filter != null) {
                                            layer.setFilter(buildFilterExpression(filter, buildings))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Update listeners with the selected level
        listeners.forEach { listener ->
            selectedLevel?.let {
                // Listeners are skipped while no level is selected.
                listener.invoke(it)
            }
        }
    }

    // Replaces the building and level parts of an existing pointr layer filter
    private fun buildFilterExpression(baseFilter: Expression, buildings: List<Int>): Expression {

        // With no selected level, the level comparison uses PositioningTypes.INVALID_INTEGER.
        val levelIndex =
            selectedLevel?.index ?: PositioningTypes.INVALID_INTEGER
        val levelFilterExpression = buildLevelIndexExpression(levelIndex)
        val buildingFilterExpression = buildBuildingIdMatchExpression(buildings)
        // Detection works on the expression's string form. Any filter that mentions "lvl" or "bid"
        // is replaced whole, so other conditions it held are dropped.
        val existingFilterString = baseFilter.toString()
        val existingHasLevelFilter = existingFilterString.contains("lvl")
        val existingHasBuildingFilter = existingFilterString.contains("bid")

        // Example: a filter that mentions both keys, with buildings [3, 7] and level index 2,
        // becomes all(any(bid == 3, bid == 7), lvl == 2). A filter that mentions neither key is
        // kept as it is.
        val finalFilter = when {
            existingHasBuildingFilter && existingHasLevelFilter -> Expression.all(buildingFilterExpression, levelFilterExpression)
            existingHasBuildingFilter -> buildingFilterExpression
            existingHasLevelFilter -> levelFilterExpression
            else -> baseFilter
        }

        return finalFilter
    }

    private fun focusOnSiteBounds(
        site: Site?,
        focus: Boolean,
        canAutoFocus: Boolean,
        animationType: PTRMapAnimationType,
        onFinish: ((Any?) -> Unit)? = null,
        onError: ((Any?) -> Unit)? = null
    ) {
        // Every early exit calls onError before onFinish, and both receive the same value.
        if (site == null) {
            Plog.w("Cannot focus on null site")
            onError?.invoke("Given site is null")
            onFinish?.invoke("Given site is null")
            return
        }

        // The autofocus check comes before the bounding-box check, so a site without bounds can
        // still be focused on the user's location.
        if (canAutoFocus(canAutoFocus, PTRMapFocus.SITE)) {
            focusOnCurrentLocation(onFinish, onError)
            return
        }

        val sitesBoundingBox = site.boundingBox
        if (sitesBoundingBox == null) {
            Plog.w("Could not get bounding box for site: ${site.title} - will not focus.")
            onError?.invoke("Could not get bounding box")
            onFinish?.invoke("Could not get bounding box")
            return
        }

        // Every caller in this class passes focus = true, so this branch is not reached from here.
        if (!focus) {
            Plog.v("No need to focus on level")
            onError?.invoke(null)
            onFinish?.invoke(null)
            return
        }

        CameraController.animateToBounds(
            boundingBox = sitesBoundingBox,
            animType = animationType,
            minZoomLevel = -1.0,
            maxZoomLevel = -1.0,
            onFinish = onFinish ?: {},
            onError = onError ?: {}
        )
    }

    /**
     * Focuses on the bounds of the level's building, because a level has no bounds of its own
     * here. A level without a building takes the "Could not get bounding box" path.
     */
    private fun focusOnLevelBounds(
        level: Level,
        focus: Boolean,
        canAutoFocus: Boolean,
        animationType: PTRMapAnimationType,
        zoomToMinZoom: Double,
        zoomToMaxZoom: Double,
        onFinish: ((Any?) -> Unit)? = null,
        onError: ((Any?) -> Unit)? = null
    ) {

        // Autofocus on current user location only if location is received
        if (canAutoFocus(canAutoFocus, PTRMapFocus.LEVEL)) {
            focusOnCurrentLocation(onFinish, onError)
            return
        }

        val levelsBoundingBox = level.building?.boundingBox
        if (levelsBoundingBox == null) {
            Plog.w("Could not get bounding box for level: $level - will not focus.")
            onError?.invoke("Could not get bounding box")
            onFinish?.invoke("Could not get bounding box")
            return
        }

        if (!focus) {
            Plog.v("No need to focus on level")
            onError?.invoke(null)
            onFinish?.invoke(null)
            return
        }

        CameraController.animateToBounds(
            boundingBox = levelsBoundingBox,
            animType = animationType,
            minZoomLevel = zoomToMinZoom,
            maxZoomLevel = zoomToMaxZoom,
            onFinish = onFinish ?: {},
            onError = onError ?: {}
        )
    }

    /**
     * Does nothing once the fragment is gone; otherwise the UI work runs on the fragment's
     * UI-thread executor.
     */
    private fun updateLevelSelector(level: Level) {
        fragmentRef.get()?.let { fragment ->
            fragment.executor.runOnUiThread {
                updateLevelSelectorUi(level, fragment, this)
            }
        }
    }

    /**
     * Returns 0 when there is no valid location, no Pointr instance or path manager, or no
     * distance; otherwise the approximate distance is converted with toInt.
     */
    fun getDistanceToPoi(poi: Poi): Int {
        return (
                currentLocation?.takeIf { it.isValid() }?.let {
                    Pointr.getPointr()?.pathManager?.getApproximateDistance(it, poi)?.toInt()
                } ?: 0
                )
    }

    /** The walking distance to the point of interest, in meters (0 when unknown). */
    fun getDurationInMeters(poi: Poi): Int = getDistanceToPoi(poi)

    /**
     * Looks the POI up in the last non-null site, so details can still be found after the
     * selection is cleared. Returns null if no site was ever selected or the id is not found.
     */
    fun getPoiDetails(id: String): PoiDetailsModel? {
        val site = lastNonNullSite

        val poi = site?.let {
            Pointr.getPointr()?.poiManager?.getPoiByIdentifier(site, id)
        }

        return poi?.let {
            val distance = getDistanceToPoi(poi)
            PoiDetailsModel(poi, distance, true)
        }
    }

    /**
     * Drops queued executor work, such as pending listener changes and refreshMapData jobs.
     */
    fun cancelPendingJobs() {
        executor.cancelJobs()
    }

    fun updateZoomLevels(minZoom: Double, infraLevelsMinimumZoom: Double) {
        val mapFragment = fragmentRef.get()?.mapFragment
        val mapboxMap = mapFragment?.mapBoxMap?.get()
        val style = mapboxMap?.style
        if (style != null) {
            // The minimum-zoom adjustment is on when the configuration flag is true or cannot be
            // read.
            val displayBuildingOutlineMinimumZoomLevel = Pointr.getPointr()?.configurationManager
                ?.globalConfiguration?.userInterfaceConfiguration?.enableDynamicMinimumZoomLevel ?: true
            // The tiny offset moves each cutoff just below its threshold. With minZoom 17 and
            // infraLevelsMinimumZoom 18, site outlines show until about 16.999999 and building
            // outlines until about 17.999999, while "_ptr" layers start at 18.
            val minZoomInfra = minZoom.toFloat() - 1e-06f
            val minZoomInfraLevels = infraLevelsMinimumZoom.toFloat() - 1e-06f
            if (displayBuildingOutlineMinimumZoomLevel) {
                // Only lowers the map's minimum zoom, never raises it.
                fragmentRef.get()?.mapFragment?.let { widgetMapFragment ->
                    if (widgetMapFragment.minimumZoomLevel > minZoomInfra.toDouble()) {
                        widgetMapFragment.minimumZoomLevel = minZoomInfra.toDouble()
                    }
                }
            }
            // The checks run as an else-if chain, so an outline match wins over the "_ptr" check.
            // Here the id must end with "_ptr", while the filter code accepts it anywhere in the
            // id.
            for (layer in style.layers) {
                if (layer.id.contains("site-outline")) {
                    layer.setMinZoom(0f)
                    layer.setMaxZoom(minZoomInfra)
                }

                else if (layer.id.contains("building-outline")) {
                    layer.setMinZoom(0f)
                    layer.setMaxZoom(minZoomInfraLevels)
                }

                else if (layer.id.endsWith("_ptr")) {
                    layer.setMinZoom(infraLevelsMinimumZoom.toFloat())
                }
                else if (layer.id == "buildings" || layer.id == "buildings-3D" || layer.id == "meta-buildings") {
                    layer.setMinZoom(0f)
                    layer.setMaxZoom(minZoomInfra)
                }
            }
        }
        else {
            Plog.w("style is null")
        }
    }

    /**
     * Relies on canAutoFocus having just seen a valid currentLocation. It is read again with !!
     * each time.
     */
    private fun focusOnCurrentLocation(
        onFinish: ((Any?) -> Unit)? = null,
        onError: ((Any?) -> Unit)? = null
    ) {
        val poiManager = Pointr.getPointr()?.poiManager
        poiManager?.let {
            // When the farthest POI from the user is found and both points have geopoints, the
            // camera turns toward that POI. Any missing piece falls back to a plain zoom on the
            // user's location.
            val pois = poiManager.getFarthestPoi(currentLocation!!)
            if (pois != null) {
                val geopoint1: GeoPoint = currentLocation!!.geoPoint ?: run {
                    Plog.v("Focusing to location")
                    CameraController.animateToCoordinatesWithZoom(
                        currentLocation!!.lat,
                        currentLocation!!.lon,
                        true,
                        CombinedStringCallback2(onError, onFinish)
                    )
                    return
                }
                val geopoint2: GeoPoint = pois.location.geoPoint ?: run {
                    Plog.v("Poi location does not have a valid geopoint. Focusing to location")
                    CameraController.animateToCoordinatesWithZoom(
                        currentLocation!!.lat,
                        currentLocation!!.lon,
                        true,
                        CombinedStringCallback2(onError, onFinish)
                    )
                    return
                }

                val distancePair = Utils.computeDistanceAndBearing(geopoint1, geopoint2)
                // Math.toDegrees is applied below, so the bearing is treated as radians.
                val orientation: Double = distancePair.initialBearing
                Plog.v("Focusing to location with orientation")
                CameraController.animateToPoint(
                    currentLocation!!.lat,
                    currentLocation!!.lon,
                    Math.toDegrees(orientation),
                    CombinedStringCallback2(onError, onFinish)
                )
                return
            }
        }

        Plog.v("Focusing to location only")
        CameraController.animateToCoordinatesWithZoom(
            currentLocation!!.lat,
            currentLocation!!.lon,
            true,
            CombinedStringCallback2(onError, onFinish)
        )
    }

    /**
     * Every condition must hold: a valid location, focus-on-first-location enabled, the search
     * layout in Base, no highlighted POI, the allowed flag set, and tracking not reported
     * inactive. A null tracking worker does not block, because only false is rejected.
     */
    private fun canAutoFocus(allowed: Boolean, focus: PTRMapFocus): Boolean {
        val location = currentLocation
        if (location == null || !location.isValid() ||
            fragmentRef.get()?.widgetConfig?.getShouldFocusOnFirstUserLocation() != true ||
            fragmentRef.get()?.searchFragment?.layoutState != PTRSearchLayoutState.Base ||
            fragmentRef.get()?.mapFragment?.highlightedPoi != null ||
            !allowed ||
            fragmentRef.get()?.mapFragment?.trackingModeWorker?.isTrackingActive() == false
        ) {
            return false
        }
        // Then the user's own site, building or level must match the selection. For example,
        // focusOnBuilding with the user in another building returns false and falls back to the
        // building's bounds.
        return when (focus) {
            PTRMapFocus.SITE -> currentLocation?.level?.building?.site == selectedSite
            PTRMapFocus.BUILDING -> currentLocation?.level?.building == selectedBuilding
            else -> currentLocation?.level == selectedLevel
        }
    }

    override fun onDataManagerCompleteAllForSite(
        site: Site,
        isSuccess: Boolean,
        isOnlineData: Boolean,
        errors: List<ErrorMessage>
    ) {
        // Events for other sites and for offline data are ignored. For the selected site, the
        // search site is set again and the up-to-date notice is advertised whatever isSuccess and
        // errors hold.
        if (site != selectedSite) {
            return
        }
        if (!isOnlineData) {
            return
        }
        fragmentRef.get()?.let { fragment ->
            fragment.mapDidEndLoadingTaskHandler.handle(SetSearchSiteAction(fragment, site))
        }
        fragmentRef.get()?.advertise(UpToDateNotifier)
    }

    override fun onDataManagerStartDataManagementForSite(site: Site, isOnlineData: Boolean) {
        super.onDataManagerStartDataManagementForSite(site, isOnlineData)
        if (site == selectedSite && isOnlineData) {
            // isContentReady is null when no Pointr instance or data manager exists, and it is
            // passed on as null in that case.
            val isContentReady = Pointr.getPointr()?.dataManager?.isSiteContentReady(site)
            fragmentRef.get()?.advertise(MapLoadStateNotifier(isContentReady))
        }
    }

    companion object {

        /**
         * Matches features whose "lvl" property equals the level index.
         */
        fun buildLevelIndexExpression(levelIndex: Int): Expression =
            Expression.eq(Expression.get("lvl"), Expression.literal(levelIndex))

        /**
         * Matches features whose "bid" equals any listed id; for example, [3, 7] gives any(bid ==
         * 3, bid == 7). updateBuildingFilter never passes an empty list.
         */
        fun buildBuildingIdMatchExpression(buildings: List<Int>): Expression =
            Expression.any(
                *buildings.map { Expression.eq(Expression.get("bid"), Expression.literal(it)) }.toTypedArray()
            )

        private fun updateLevelSelectorUi(level: Level, fragment: PTRMapWidgetFragment, controller: MapFocusController) {
            val currentLevel: Level? = fragment.mapFragment?.locationWorker?.currentLocation?.level
            // The level is marked as current only when it is the level of the user's location.
            val isCurrentLevel = currentLevel == level
            val levelViewModel = LevelViewModel(level, isCurrentLevel, true)
            val binding = fragment.mapWidgetBinding ?: return
            binding.levelSelectorView.setSelectedLevelModel(levelViewModel)
            if (fragment.mapFragment?.levelSelectorWorker != null) {
                // The list is built from the fragment's building and level, not from the level
                // passed in.
                val levels: List<LevelViewModel>? = LevelSelectorHelper.buildLevelViewModels(fragment.building, fragment.level, controller.currentLocation)
                if (levels != null) {
                    binding.levelSelectorView.updateLevelsList(levels)
                }
            }
        }

        // Each set bit of mask selects the default value of the matching argument
        fun setSelectedLevelWithDefaults(
            controller: MapFocusController,
            level: Level?,
            animationType: PTRMapAnimationType,
            onFinish: ((Any?) -> Unit)?,
            onError: ((Any?) -> Unit)?,
            mask: Int
        ) {
            // In this method a set bit 2 turns focus on. Bit 1 is never read, and autofocus stays
            // off for every mask.
            val focus = (mask and 2) != 0
            val canAutoFocus = false
            val finalAnimationType = if ((mask and 8) != 0) {
                PTRMapAnimationType.standard
            } else {
                animationType
            }
            // Example: mask 58 (bits 2, 8, 16 and 32) gives focus on, standard animation, -1.0 for
            // both zooms and both callbacks kept. Mask 0 gives no focus, the given animation and
            // 0.0 for both zooms.
            val zoomToMinZoom = if ((mask and 16) != 0) -1.0 else 0.0
            val zoomToMaxZoom = if ((mask and 32) != 0) -1.0 else 0.0
            // Bits 64 and 128 drop the matching callback, so it is never called.
            val finalOnFinish = if ((mask and 64) != 0) null else onFinish
            val finalOnError = if ((mask and 128) != 0) null else onError

            controller.setSelectedLevel(
                level = level,
                focus = focus,
                canAutoFocus = canAutoFocus,
                animationType = finalAnimationType,
                zoomToMinZoom = zoomToMinZoom,
                zoomToMaxZoom = zoomToMaxZoom,
                onFinish = finalOnFinish,
                onError = finalOnError
            )
        }

    }

}
