/*
 * Runs a map screen as a fragment that wraps a PTRMapFragment child and layers search, POI
 * details, route summary, level selector, tracking mode and exit controls over it. Most public
 * show, focus and loadAndSet calls pass their work to taskHandler, resolve sites, buildings,
 * levels or POIs through MapWidgetDataManager, and then ask the map fragment to load tiles or
 * start a route, reporting through a String? completion where null means success. Some failures
 * are also pushed to registered listeners through the advertiser, with a retry closure stored on
 * the PTRError. View state lives in mapWidgetBinding, which exists only between onCreateView and
 * onDestroyView, so most helpers return early without it. View work is posted with
 * executor.runOnUiThread, while several error completions are delivered on a cached thread pool.
 */
package com.brabevel.core.map.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.brabevel.PositionListener
import com.brabevel.MapEventDispatcher
import com.brabevel.MapWidgetBinding
import com.brabevel.MapWidgetDataManager
import com.brabevel.core.R
import com.brabevel.core.analytics.model.PTRPoiEventOrigin
import com.brabevel.core.analytics.model.PTRPoiInteractionEventAction
import com.brabevel.core.management.PTRListener
import com.brabevel.core.management.Pointr
import com.brabevel.core.management.PtrDataLoadState
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.handlers.ArEventsHandler
import com.brabevel.core.map.handlers.ExitButtonEventsHandler
import com.brabevel.core.map.handlers.LevelSelectorEventsHandler
import com.brabevel.core.map.handlers.LocationUpdatesEventsHandler
import com.brabevel.core.map.handlers.MapEventsHandler
import com.brabevel.core.map.handlers.MapWidgetEventsHandler
import com.brabevel.core.map.handlers.PathFindingEventsHandler
import com.brabevel.core.map.handlers.PathUpdatesEventHandler
import com.brabevel.core.map.handlers.PoiDetailsEventsHandler
import com.brabevel.core.map.handlers.RouteSummaryEventsHandler
import com.brabevel.core.map.handlers.SearchEventsHandler
import com.brabevel.core.map.handlers.TrackingModeEventsHandler
import com.brabevel.core.map.helpers.PTRAnimationTimer
import com.brabevel.core.map.helpers.PTRHandler
import com.brabevel.core.map.helpers.PendingTasksHandler
import com.brabevel.core.map.helpers.extensions.setMargins
import com.brabevel.core.map.helpers.extensions.setViewVisible
import com.brabevel.core.map.models.PTRDeepLinkAction
import com.brabevel.core.map.models.PTRError
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.map.models.PoiDetailViewAction
import com.brabevel.core.map.models.PoiDetailsModel
import com.brabevel.core.map.models.RouteSummaryViewAction
import com.brabevel.core.map.models.events_listeners.MapWidgetEventsListener
import com.brabevel.core.map.models.events_listeners.SearchEventsListener
import com.brabevel.core.map.models.events_listeners.TrackingModeEventsListener
import com.brabevel.core.map.models.titleId
import com.brabevel.core.map.viewmodels.PTRMapWidgetConfiguration
import com.brabevel.core.map.views.helper_views.PTRDialog
import com.brabevel.core.map.views.helper_views.PTRFragment
import com.brabevel.core.map.views.poi.PoiDetailsView
import com.brabevel.core.map.views.search.SearchFragment
import com.brabevel.core.map.views.tracking_mode.PTRMapTrackingModeButton
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.PointrExecutor
import com.brabevel.core.util.Utils
import com.brabevel.core.util.internal.advertise
import com.brabevel.core.util.internal.orElse
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * Can be built with the plain constructor or through newInstance; newInstance also stores the
 * configuration in the arguments and creates the map fragment up front, while onCreate fills in
 * whatever is still missing.
 */
class PTRMapWidgetFragment() : PTRFragment() {

    /**
     * Receives TrackingModeEventsListener registrations alongside the advertiser in addListener
     * and removeListener; while it is null, those listeners are registered only with the
     * advertiser.
     */
    var mapTrackingModeButton: PTRMapTrackingModeButton? = null

    /**
     * Read from the arguments bundle in onCreate, falling back to the default configuration, and
     * cleared in onDestroy; initializeComponents and setupComponentsAndHandlers return early while
     * it is null.
     */
    internal var widgetConfig: PTRMapWidgetConfiguration? = null
        private set
    /**
     * Holds the timer of the last forced toast so that the next forced toast can cancel it before
     * starting its own.
     */
    private var animationTimer: PTRAnimationTimer? = null
    var searchFragment: SearchFragment? = null
    /**
     * setPoiSelection sets this back to false on each programmatic selection; the setter logs only
     * when it is assigned true, and it stores any value.
     */
    var userInteractionOccurred: Boolean = false
        set(value) {
            if (value) {
                Plog.v("User interaction occurred")
            }
            field = value
        }
    /**
     * Set in onCreateView and nulled in onDestroyView; methods copy it into a local before posting
     * to the UI thread, so the posted block works on the binding that was checked.
     */
    internal var mapWidgetBinding: MapWidgetBinding? = null
        private set
    var mapFragment: PTRMapFragment? = null

    // map events handler kept aside while map controls are hidden during a fly over
    private var previousMapEventsHandler: MapEventsHandler? = null

    /**
     * Receives the work of the public show, focus and route calls; each of those calls does its
     * work inside the block passed to handle rather than in its own body.
     */
    private val taskHandler: PendingTasksHandler = PendingTasksHandler()
    /**
     * Cached pool used only to deliver completions from focusMapOnPoi, focusMapOnPoiWithTiltedMap
     * and onPoiClicked, so those callbacks arrive on a pool thread rather than on the UI thread.
     */
    private val executorService = Executors.newCachedThreadPool()
    /**
     * Each handler property is delegated to PTRHandler; setupComponentsAndHandlers creates
     * defaults for some of them only when none was assigned, and onDestroy sets most of them back
     * to null.
     */
    internal var mapWidgetEventsHandler: MapWidgetEventsHandler? by PTRHandler(null)
    var searchEventsHandler: SearchEventsHandler? by PTRHandler(null)
    var poiDetailEventsHandler: PoiDetailsEventsHandler? by PTRHandler(null)
    var routeSummaryEventsHandler: RouteSummaryEventsHandler? by PTRHandler(null)
    var levelSelectorEventsHandler: LevelSelectorEventsHandler? by PTRHandler(null)
    var pathFindingEventsHandler: PathFindingEventsHandler? by PTRHandler(null)
    var pathUpdatesEventsHandler: PathUpdatesEventHandler? by PTRHandler(null)
    var mapEventsHandler: MapEventsHandler? by PTRHandler(null)
    var exitButtonEventsHandler: ExitButtonEventsHandler? by PTRHandler(null)
    var locationUpdatesEventsHandler: LocationUpdatesEventsHandler? by PTRHandler(null)
    var trackingModeEventsHandler: TrackingModeEventsHandler? by PTRHandler(null)
    var arEventsHandler: ArEventsHandler? by PTRHandler(null)

    /**
     * Named after this class; runOnUiThread posts view work to it, and onDestroyView cancels its
     * jobs.
     */
    internal val executor = PointrExecutor(PTRMapWidgetFragment::class.java.toString())
    /**
     * Its operations are cancelled in onDestroyView, before the binding is cleared.
     */
    internal val mapDidEndLoadingTaskHandler = PendingTasksHandler()

    /**
     * Listener registry shared with the search fragment through a weak reference; addListener and
     * removeListener maintain it, and advertise forwards operations to it.
     */
    private val advertiser = PTRAdvertiserImpl<PTRListener>()

    /**
     * Resolves identifiers to sites, buildings, levels and POIs and starts routes; each lookup
     * reports back through a callback that gets null or an error message on a miss.
     */
    private val mapActionWorker: MapWidgetDataManager = MapWidgetDataManager()

    /**
     * These four fields record what the last programmatic show call targeted; setPoiSelection
     * writes all four together, so at most the one that was passed is non-null.
     */
    internal var userSelectedBuilding: Building? = null
    internal var userSelectedLevel: Level? = null
    internal var userSelectedPoi: Poi? = null
    internal var userSelectedSite: Site? = null
    /**
     * Snapshot of the tracking handler's toast flag, taken before a fly over hides the controls
     * and written back when restoreMapControls shows them again.
     */
    private var shouldShowTrackingModeToast = true

    /**
     * These getters read through to the map fragment, so they are null before it exists and after
     * onDestroy clears it.
     */
    val building: Building? get() = mapFragment?.building
    val level: Level? get() = mapFragment?.level
    val site: Site? get() = mapFragment?.site
    internal val mapDataWorker get() = mapFragment?.mapDataWorker

    /**
    set Map custom pins in the form of PTRMapViewMarker instance
    @param ptrMapViewMarker PTRMapViewMarker instance containing annotation details
    @param level Level on which the annotation will be placed
     */
    fun addAnnotation(ptrMapViewMarker: PTRMapViewMarker, level: Level) {
        // Forwards to the map fragment; while mapFragment is null, as after onDestroy, the marker
        // is silently dropped.
        mapFragment?.addAnnotation(ptrMapViewMarker, level)
    }

    fun addAnnotation(ptrMapViewMarker: PTRMapViewMarker) {
        mapFragment?.addAnnotation(ptrMapViewMarker)
    }

    /**
    set list of Map custom pins in the form of PTRMapViewMarker objects
    @param ptrMapViewMarkerList list of PTRMapViewMarker objects containing annotation details
    @param level Level on which the annotations will be placed
     */
    fun addAnnotations(ptrMapViewMarkerList: ArrayList<PTRMapViewMarker>, level: Level) {
        mapFragment?.addAnnotations(ptrMapViewMarkerList, level)
    }

    fun addAnnotations(ptrMapViewMarker: ArrayList<PTRMapViewMarker>) {
        mapFragment?.addAnnotations(ptrMapViewMarker)
    }

    /**
    Draws and sets the input Level on the map. The input level will replace the existing level
    @param level The level we want to display on the map
    @param animated Set to true if we want the Level change to be animated
     */
    fun loadAndSet(level: Level, animated: Boolean = true) {
        // Goes through showLevel with the standard animation type and an empty completion, so load
        // failures are reported only to the advertiser's listeners.
        showLevel(level, animated = animated)
    }

    fun loadAndSet(siteExternalIdentifier: String, buildingExternalIdentifier: String, level: Int, animated: Boolean = true) {
        // The Int is a level index, passed as is to the external-identifier lookup in showLevel; a
        // miss reports NoLevel only to the empty completion.
        showLevel(siteExternalIdentifier, buildingExternalIdentifier, level, animated = animated)
    }

    fun loadAndSet(building: Building) {
        showBuilding(building)
    }

    fun loadAndSet(siteExternalIdentifier: String, buildingExternalIdentifier: String) {
        showBuilding(siteExternalIdentifier, buildingExternalIdentifier)
    }

    fun loadAndSet(site: Site) {
        showSite(site)
    }

    fun loadAndSet(siteExternalIdentifier: String) {
        showSite(siteExternalIdentifier)
    }

    /**
    Shows the map widget fragment in the main activity. This function displays UI immediately.
    @param fragmentManager The FragmentManager of the main activity where the map widget fragment will be manipulated.
    @param container The id of the container part of the activity layout that will hold the map fragment.
     */
    fun show(fragmentManager: FragmentManager, @IdRes container: Int): PTRMapWidgetFragment {
        // Without a Pointr instance the fragment is not attached and the same instance is
        // returned; an OFF state only logs a warning, and the fragment is still shown.
        val isPointrAvailable = if (pointr == null) {
            Plog.w("Pointr is null. Did you call Pointr.with() before?")
            false
        } else {
            if (pointr?.state == Pointr.State.OFF) {
                Plog.w("Pointr state is ${Pointr.State.OFF}. Did you start pointr before?")
            }
            true
        }
        if (!isPointrAvailable) {
            return this
        }

        // A fragment already holding the widget tag is removed in its own transaction before this
        // instance is placed in the container under the same tag.
        fragmentManager.findFragmentByTag(PTR_MAP_WIDGET_FRAGMENT)?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }

        fragmentManager.beginTransaction()
            .replace(container, this, PTR_MAP_WIDGET_FRAGMENT)
            .commit()

        // Returns this in both the early-return case and the attached case, so calls can be
        // chained either way.
        return this
    }

    /**
    Shows the map widget fragment in the main activity and then shows the details of the given Poi.
    @param fragmentManager The FragmentManager of the main activity.
    @param container The id of the container of the activity that will hold the map fragment.
    @param highlightPoi The POI that gets highlighted in the map
     */
    fun show(fragmentManager: FragmentManager, @IdRes container: Int, highlightPoi: Poi): PTRMapWidgetFragment {
        val isPointrAvailable = if (pointr == null) {
            Plog.w("Pointr is null. Did you call Pointr.with() before?")
            false
        } else {
            if (pointr?.state == Pointr.State.OFF) {
                Plog.w("Pointr state is ${Pointr.State.OFF}. Did you start pointr before?")
            }
            true
        }
        if (!isPointrAvailable) {
            return this
        }

        fragmentManager.findFragmentByTag(PTR_MAP_WIDGET_FRAGMENT)?.let {
            fragmentManager.beginTransaction().remove(it).commit()
        }

        fragmentManager.beginTransaction()
            .replace(container, this, PTR_MAP_WIDGET_FRAGMENT)
            .commit()

        // commit only schedules the transaction, so this details request is issued before the view
        // exists; like the other show calls, it goes through taskHandler.
        showPoiDetails(highlightPoi)
        return this
    }

    /**
    Displays a map showing the whole building in the MapFragment
    @param building  Building instance that will be shown in the map
    @param animationType The available animations to the showBuilding function.
    @param onComplete Callback to be called once the map has loaded the requested data
     */
    fun showBuilding(
        building: Building,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            // Hides the controls only for a fly over, then loads the building;
            // showBuildingInternal adds failure advertising with a retry.
            hideWidgetComponents(animationType)
            showBuildingInternal(building, animationType, onComplete)
        }
    }

    fun showBuilding(
        siteId: Int,
        buildingId: Int,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            hideWidgetComponents(animationType)
            // A lookup miss reports NoBuilding to onComplete only, without advertising to
            // listeners; tile load failures after a hit are advertised by showBuildingInternal.
            mapActionWorker.getBuilding(siteId, buildingId) { building ->
                if (building == null) {
                    onComplete(PTRError.NoBuilding.name)
                } else {
                    showBuildingInternal(building, animationType, onComplete)
                }
            }
        }
    }

    /**
     * Looks up the building by its external identifiers and displays it on the map
     * @param siteExternalIdentifier siteExternalIdentifier of the site of the building.
     * @param buildingExternalIdentifier the buildingExternalIdentifier of the Building to show.
     * @param onComplete Callback to be called once the map has loaded the requested data
     */
    fun showBuilding(
        siteExternalIdentifier: String,
        buildingExternalIdentifier: String,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            // Captured by the retry closure below, and only ever NoBuilding in this method.
            var error: PTRError = PTRError.NoBuilding
            hideWidgetComponents(animationType)
            // When the lookup fails, listeners receive onFailure with a retry that calls this method
            // again with the same arguments, and then onComplete gets the message.
            val onCompleteInternal: (String?) -> Unit = { errorMessage ->
                if (errorMessage != null) {
                    advertise { listener ->
                        advertiseFailureToListener(error, {
                            showBuilding(siteExternalIdentifier, buildingExternalIdentifier, animationType, onComplete)
                        }, listener, errorMessage)
                    }
                }
                onComplete(errorMessage)
            }
            // On a hit, the caller's own onComplete goes to showBuildingInternal, which adds its
            // own advertising, so a load failure is advertised once, not twice.
            mapActionWorker.getBuildingByExternalIdentifier(siteExternalIdentifier, buildingExternalIdentifier) { building ->
                if (building == null) {
                    error = PTRError.NoBuilding
                    onCompleteInternal(error.name)
                } else {
                    showBuildingInternal(building, animationType, onComplete)
                }
            }
        }
    }

    /**
    Displays a map showing a level along with its POIs
    @param level Level instance that will be shown in the map
    @param animationType The available animations to the showLevel function.
    @param animated This boolean determines if the camera should logically zoom to the existing level or animated transition used
    @param onComplete Callback to be called once the map has loaded the requested data
     */
    fun showLevel(
        level: Level,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        animated: Boolean = true,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            // Unlike the id-based overloads, this one advertises tile load failures to listeners
            // with a retry that repeats the same call with the same arguments.
            val error = PTRError.NoLevel
            hideWidgetComponents(animationType)
            val onCompleteInternal: (String?) -> Unit = { errorMessage ->
                if (errorMessage != null) {
                    advertise { listener ->
                        advertiseFailureToListener(error, {
                            showLevel(level, animationType, animated, onComplete)
                        }, listener, errorMessage)
                    }
                }
                onComplete(errorMessage)
            }
            showLevelInternal(level, animationType, animated, onCompleteInternal)
        }
    }

    fun showLevel(
        siteId: Int,
        buildingId: Int,
        levelIndex: Int,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        animated: Boolean = true,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            hideWidgetComponents(animationType)
            // A missing level reports NoLevel to onComplete alone; after a hit, load errors pass
            // straight through showLevelInternal without any advertising.
            mapActionWorker.getLevel(siteId, buildingId, levelIndex) { level ->
                if (level == null) {
                    onComplete(PTRError.NoLevel.name)
                } else {
                    showLevelInternal(level, animationType, animated, onComplete)
                }
            }
        }
    }

    /**
     * Looks up the level and its POIs and displays it on the map
     * @param siteExternalIdentifier siteExternalIdentifier of the site of the level.
     * @param buildingExternalIdentifier the buildingExternalIdentifier of the Building of the level.
     * @param level index of the level that will be shown in the map
     * @param animated This boolean determines if the camera should logically zoom to the existing level or animated transition used
     * @param onComplete Callback to be called once the map has loaded the requested data
     */
    fun showLevel(
        siteExternalIdentifier: String,
        buildingExternalIdentifier: String,
        level: Int,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        animated: Boolean = true,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            hideWidgetComponents(animationType)
            // level is an index here, handed as is to the external-identifier lookup; a miss and a
            // load error are both reported only through onComplete.
            mapActionWorker.getFloorByExternalIdentifiers(siteExternalIdentifier, buildingExternalIdentifier, level) { foundLevel ->
                if (foundLevel == null) {
                    onComplete(PTRError.NoLevel.name)
                } else {
                    showLevelInternal(foundLevel, animationType, animated, onComplete)
                }
            }
        }
    }

    /**
    Displays a map with a route calculated from the user's current location to the destination poi on a specified site
    @param siteExternalIdentifier siteExternalIdentifier of the site in which the user wants to navigate.
    @param poiExternalIdentifier the poiExternalIdentifier of the destination POI the user wants to navigate to.
    @param animationType The available animations to the showPathFinding function.
    @param onComplete Callback to be called once the map has loaded the requested data
     */
    fun showPathFinding(
        siteExternalIdentifier: String,
        poiExternalIdentifier: String,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: ((String?) -> Unit)? = null
    ) {
        taskHandler.handle {
            advertise { }
            // Ends any running path session and dismisses the highlighted POI's details before a
            // new route is requested.
            resetToDefaultViewingState()

            // On failure, listeners receive NoPath with a retry and the POI identifier as the
            // message, while onComplete receives the NoPath name rather than the worker's message.
            var error: PTRError = PTRError.NoPath
            val errorCall: () -> Unit = {
                advertise { listener ->
                    advertiseFailureToListener(error, {
                        showPathFinding(siteExternalIdentifier, poiExternalIdentifier, animationType, onComplete)
                    }, listener, poiExternalIdentifier)
                }
                onComplete?.invoke(error.name)
            }
            mapActionWorker.startPathToPoi(siteExternalIdentifier, poiExternalIdentifier) { errorMessage ->
                if (errorMessage != null) {
                    error = PTRError.NoPath
                    errorCall()
                } else {
                    onComplete?.invoke(null)
                }
            }
        }
    }

    fun showPathFinding(
        siteId: Int,
        poiInternalIdentifier: String,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: ((String?) -> Unit)? = null
    ) {
        taskHandler.handle {
            advertise { }
            resetToDefaultViewingState()

            // Same failure handling as the external-identifier overload, with the internal
            // identifier as the listener message.
            var error: PTRError = PTRError.NoPath
            val errorCall: () -> Unit = {
                advertise { listener ->
                    advertiseFailureToListener(error, {
                        showPathFinding(siteId, poiInternalIdentifier, animationType, onComplete)
                    }, listener, poiInternalIdentifier)
                }
                onComplete?.invoke(error.name)
            }
            mapActionWorker.startPathToPoiByInternalIdentifier(siteId, poiInternalIdentifier) { errorMessage ->
                if (errorMessage != null) {
                    error = PTRError.NoPath
                    errorCall()
                } else {
                    onComplete?.invoke(null)
                }
            }
        }
    }

    /**
    Displays a map with a route calculated from the user's current location to a Poi
    @param site site in which the user wants to navigate.
    @param poi destination POI the user wants to navigate to.
    @param animationType The available animations to the showPathFinding function.
    @param onComplete Callback to be called once the map has loaded the requested data
     */
    fun showPathFinding(
        site: Site,
        poi: Poi,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: ((String?) -> Unit)? = null
    ) {
        taskHandler.handle {
            advertise { }
            resetToDefaultViewingState()
            // Without a level, onComplete gets PTRError.NoLevel.name. The level is shown first, and the route is
            // calculated only after it loads without error.
            poi.level?.let { level ->
                showLevel(level, animationType, onComplete = { errorMessage ->
                    if (errorMessage == null) {
                        // True marks this as a route computed before navigation starts, which
                        // drawPathWhenMapReady turns into a route summary instead of a navigation
                        // start.
                        calculateRouteSummaryForPoi(poi, true)
                    }
                    onComplete?.invoke(errorMessage)
                })
            } ?: onComplete?.invoke(PTRError.NoLevel.name)
        }
    }

    /**
    Displays a map with the route of the given path session
    @param pathSession the session whose source location is shown
    @param animationType The available animations to the showPathFinding function.
    @param onComplete Callback to be called once the map has loaded the requested data
     */
    fun showPathFinding(
        pathSession: PathSession,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: ((String?) -> Unit)? = null
    ) {
        taskHandler.handle {
            // Shows the level of the session's source first and starts navigation only when that
            // level loads without error.
            resetToDefaultViewingState()

            pathSession.source.location.level?.let {
                showLevel(it, animationType, onComplete = { errorMessage ->
                    if (errorMessage == null) {
                        startNavigation(pathSession)
                    }
                    onComplete?.invoke(errorMessage)
                })
            }
        }
    }

    fun showPoiCategory(
        site: Site,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        categoryName: String,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            resetToDefaultViewingState()
            // Any lookup error is reported as NoSite, with the category name as the listener
            // message and a retry of this same call.
            var error: PTRError = PTRError.NoSite
            val errorCall: () -> Unit = {
                advertise { listener ->
                    advertiseFailureToListener(error, {
                        showPoiCategory(site, animationType, categoryName, onComplete)
                    }, listener, categoryName)
                }
                onComplete(error.name)
            }
            mapActionWorker.getPoisByCategory(site, categoryName) { errorMessage ->
                if (errorMessage != null) {
                    error = PTRError.NoSite
                    errorCall()
                } else {
                    onComplete(null)
                }
            }
        }
    }

    fun showPoiCategory(
        siteExternalIdentifier: String,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        categoryName: String,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            resetToDefaultViewingState()
            var error: PTRError = PTRError.NoSite
            val errorCall: () -> Unit = {
                advertise { listener ->
                    advertiseFailureToListener(error, {
                        showPoiCategory(siteExternalIdentifier, animationType, categoryName, onComplete)
                    }, listener, categoryName)
                }
                onComplete(error.name)
            }
            mapActionWorker.getPoisByCategoryForSite(siteExternalIdentifier, categoryName) { errorMessage ->
                if (errorMessage != null) {
                    error = PTRError.NoSite
                    errorCall()
                } else {
                    onComplete(null)
                }
            }
        }
    }

    fun showPoiCategory(
        siteId: Int,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        categoryName: String,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            resetToDefaultViewingState()
            var error: PTRError = PTRError.NoSite
            val errorCall: () -> Unit = {
                advertise { listener ->
                    advertiseFailureToListener(error, {
                        showPoiCategory(siteId, animationType, categoryName, onComplete)
                    }, listener, categoryName)
                }
                onComplete(error.name)
            }
            mapActionWorker.getPoisByCategoryForSiteId(siteId, categoryName) { errorMessage ->
                if (errorMessage != null) {
                    error = PTRError.NoSite
                    errorCall()
                } else {
                    onComplete(null)
                }
            }
        }
    }

    /**
    Displays a map showing a Poi and attempts to show its details in the widget's RichModel View
    @param poi Poi instance that will be shown in the map
    @param animationType The available animations to the showPoiDetails function.
    @param onComplete Callback to be called once the map has loaded the requested data
     */
    fun showPoiDetails(
        poi: Poi,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        origin: PTRPoiEventOrigin = PTRPoiEventOrigin.Unknown,
        onComplete: ((String?) -> Unit)? = null
    ) {
        taskHandler.handle {
            advertise { }
            // The reset and the level check run on the UI thread; a POI without a level ends with
            // NoLevel before anything is loaded.
            executor.runOnUiThread {
                this.resetToDefaultViewingState()
                val poiLevel = poi.level ?: run {
                    onComplete?.invoke(PTRError.NoLevel.name)
                    return@runOnUiThread
                }
                // The POI's level is shown first, and the click handling runs only after it loads;
                // for example, a POI on level 3 while level 1 is on screen loads level 3, then
                // onPoiClicked focuses the map and fills the details view.
                showLevel(poiLevel, animationType, onComplete = { errorMessage ->
                    if (errorMessage != null) {
                        onComplete?.invoke(errorMessage)
                    } else {
                        onPoiClicked(poi.id, animationType = animationType, completion = onComplete, origin = origin)
                    }
                })
            }
        }
        // Runs at call time on the caller's thread, outside the block passed to taskHandler, so
        // the selection and the analytics event are recorded before the level is loaded.
        setPoiSelection(selectedPoi = poi)
        pointr?.analyticsManager?.addDisplayMapEvent(poi)
    }

    /**
     * Looks up the poi by its external identifiers and displays it on the map
     * @param siteExternalIdentifier siteExternalIdentifier of the site of the poi.
     * @param poiExternalIdentifier the poiExternalIdentifier of the POI to show.
     * @param onComplete Callback to be called once the map has loaded the requested data
     */
    fun showPoiDetails(
        siteExternalIdentifier: String,
        poiExternalIdentifier: String,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: ((String?) -> Unit)? = null
    ) {
        taskHandler.handle {
            // No origin is passed on, so the event origin here is Unknown.
            mapActionWorker.getPoiByExternalIdentifiers(siteExternalIdentifier, poiExternalIdentifier) { poi ->
                if (poi == null) {
                    onComplete?.invoke("Could not find poi details for poi id $poiExternalIdentifier")
                } else {
                    showPoiDetails(poi, animationType, onComplete = onComplete)
                }
            }
        }
    }

    fun showPoiDetails(
        siteId: Int,
        poiInternalIdentifier: String,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: ((String?) -> Unit)? = null
    ) {
        // Passing origin explicitly selects the five-argument overload; with only four arguments,
        // this call would resolve to this same function.
        showPoiDetails(siteId, poiInternalIdentifier, animationType, onComplete, PTRPoiEventOrigin.Unknown)
    }

    /**
     * Looks up the poi by its internal identifier and displays it on the map
     * @param poiInternalIdentifier internalIdentifier of the Poi to show.
     * @param animationType The available animations to the showPoiDetails function.
     * @param onComplete Callback to be called once the map has loaded the requested data
     */
    fun showPoiDetails(
        siteId: Int,
        poiInternalIdentifier: String,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: ((String?) -> Unit)? = null,
        origin: PTRPoiEventOrigin = PTRPoiEventOrigin.Unknown
    ) {
        taskHandler.handle {
            advertise { }
            // A missing POI yields a plain text message rather than a PTRError name.
            mapActionWorker.getPoiByInternalIdentifier(siteId, poiInternalIdentifier) { poi ->
                if (poi == null) {
                    onComplete?.invoke("Could not find poi details for poi id $poiInternalIdentifier")
                } else {
                    showPoiDetails(poi, animationType, origin, onComplete)
                }
            }
        }
    }

    /**
    Displays a map showing a Sites boundary and other sites in the region.
    @param site Site instance that will be shown in the map
    @param animationType The available animations to the showSite function.
    @param onComplete Callback to be called once the map has loaded the requested data
     */
    fun showSite(
        site: Site,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            hideWidgetComponents(animationType)
            // Site loads are never advertised to listeners; showSiteInternal only forwards the
            // error to onComplete.
            showSiteInternal(site, animationType, onComplete)
        }
    }

    fun showSite(
        siteId: Int,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            hideWidgetComponents(animationType)
            mapActionWorker.getSite(siteId) { site ->
                if (site == null) {
                    onComplete(PTRError.NoSite.name)
                } else {
                    showSiteInternal(site, animationType, onComplete)
                }
            }
        }
    }

    fun showSite(
        siteExternalIdentifier: String,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            advertise { }
            hideWidgetComponents(animationType)
            mapActionWorker.getSiteByExternalIdentifier(siteExternalIdentifier) { site ->
                if (site == null) {
                    onComplete(PTRError.NoSite.name)
                } else {
                    showSiteInternal(site, animationType, onComplete)
                }
            }
        }
    }

    fun focusOnCoordinate(
        siteId: Int,
        buildingId: Int,
        levelIndex: Int,
        latitude: Double,
        longitude: Double,
        animationType: PTRMapAnimationType = PTRMapAnimationType.standard,
        onComplete: (String?) -> Unit = {}
    ) {
        taskHandler.handle {
            // The level lookup only checks that the ids resolve; the map fragment is not asked to
            // focus here.
            mapActionWorker.getLevel(siteId, buildingId, levelIndex) { level ->
                if (level == null) {
                    onComplete(PTRError.NoLevel.name)
                } else {
                    // A hit starts a route to the coordinate through startPathToLocation, passing
                    // the raw ids and coordinates again.
                    showPathfindingToLocation(siteId, buildingId, levelIndex, latitude, longitude, animationType, onComplete)
                }
            }
        }
    }

    // Restores the widget components that were hidden for a fly over animation
    internal fun initializeComponents() {
        val binding: MapWidgetBinding = mapWidgetBinding ?: return Plog.e("ViewBinding is null")
        mapFragment?.locationWorker?.let { Pointr.getPointr()?.positionManager?.addListener(it) }
        val currentConfig = this.widgetConfig ?: return

        if (currentConfig.isSearchEnabled) {
            // Search visibility is settled from the bottom sheet peek heights before the other
            // controls are restored.
            executor.runOnUiThread { hideSearchIfBottomSheetVisible() }
        }
        executor.runOnUiThread { restoreMapControls(binding, currentConfig) }
    }

    fun showRouteSummary(destination: Poi) {
        taskHandler.handle {
            executor.runOnUiThread {
                searchFragment?.hide()
                this.resetToDefaultViewingState()
                // Sends the Navigate action for the destination to the POI details handler, then
                // highlights the destination and moves the camera to its details model when the
                // data worker has one.
                mapWidgetBinding?.let { poiDetailEventsHandler?.onPoiDetailViewAction(it.poiDetailsView, PoiDetailViewAction.Navigate, destination) }
                mapFragment?.highlightPoi(destination)
                mapFragment?.mapDataWorker?.getPoiDetails(destination.id)?.let {
                    focusMapOnPoi(it)
                }
            }
        }
    }

    /**
     * Each field takes its argument or null, so setPoiSelection(building = b) sets the building
     * and clears the POI, level and site; it also marks the state as not caused by the user.
     */
    private fun setPoiSelection(
        site: Site? = null,
        building: Building? = null,
        level: Level? = null,
        selectedPoi: Poi? = null
    ) {
        userSelectedPoi = selectedPoi
        userSelectedLevel = level
        userSelectedBuilding = building
        userSelectedSite = site

        userInteractionOccurred = false
    }

    private fun hideWidgetComponents(animationType: PTRMapAnimationType) {
        val viewBinding: MapWidgetBinding = mapWidgetBinding ?: return Plog.e("ViewBinding is null")
        // Only a fly over hides the controls; every other animation type leaves the widget as it
        // is.
        if (animationType != PTRMapAnimationType.flyOver) {
            return
        }
        executor.runOnUiThread {
            viewBinding.cloudView.setViewVisible(true)
        }
        //save the current mode so it can be restored when the map animation completes
        shouldShowTrackingModeToast = trackingModeEventsHandler?.shouldShowTrackingModeToast ?: true
        // The snapshot above is taken on the calling thread before this post, so it still holds
        // the value that hideMapControls is about to overwrite with false.
        executor.runOnUiThread { hideMapControls(viewBinding) }
    }

    private fun hideMapControls(viewBinding: MapWidgetBinding) {
        searchFragment?.hide()
        viewBinding.exitButton.visibility = View.GONE
        trackingModeEventsHandler?.shouldShowTrackingModeToast = false
        viewBinding.bottomControlsLayout.animate().cancel()
        viewBinding.mapTrackingModeChangeFab.visibility = View.GONE
        // The handler is parked rather than dropped so that restoreMapControls can reinstate the
        // same instance; clearing mapEventsWorker detaches the dispatcher until a new one is
        // created.
        previousMapEventsHandler = mapEventsHandler
        mapEventsHandler = null
        mapFragment?.mapEventsWorker = null
        // Hiding the selector with null here is paired with setLevelSelectorVisibility(level) in
        // restoreMapControls.
        viewBinding.levelSelectorView.setLevelSelectorVisibility(null)
        viewBinding.levelSelectorView.showLevelSelectorView = false
    }

    private fun hideSearchIfBottomSheetVisible() {
        searchFragment?.clearSearchLayoutStack()
        // the search stays visible only while every bottom sheet has a peek height of zero
        val allBottomSheetsHidden = mapWidgetBinding?.poiDetailsView?.bottomSheet?.behavior?.peekHeight == 0 &&
                mapWidgetBinding?.routeSummaryView?.bottomSheet?.behavior?.peekHeight == 0 &&
                mapWidgetBinding?.pathFindingView?.binding?.navigationFooterView?.bottomSheet?.behavior?.peekHeight == 0
        // For example, a POI details sheet peeking at 120 pixels makes the check false, and the
        // search is hidden.
        if (!allBottomSheetsHidden) {
            searchFragment?.hide()
        }
    }

    private fun restoreMapControls(viewBinding: MapWidgetBinding, currentConfig: PTRMapWidgetConfiguration) {
        // Mirrors hideMapControls: each control comes back according to the configuration, not
        // according to its state before the fly over.
        viewBinding.exitButton.setViewVisible(currentConfig.isExitButtonShown)
        if (currentConfig.isMapTrackingModeButtonEnabled()) {
            viewBinding.mapTrackingModeChangeFab.visibility = View.VISIBLE
            // Puts back the toast flag saved in hideWidgetComponents.
            trackingModeEventsHandler?.shouldShowTrackingModeToast = shouldShowTrackingModeToast
        } else {
            viewBinding.mapTrackingModeChangeFab.visibility = View.GONE
        }
        // Prefers a handler assigned during the fly over, then the parked one, then a new one;
        // previousMapEventsHandler is not cleared afterwards.
        mapEventsHandler = mapEventsHandler ?: previousMapEventsHandler ?: MapEventsHandler(this)
        // A fresh dispatcher is created each time rather than reusing the one removed in
        // hideMapControls.
        mapFragment?.mapEventsWorker = MapEventDispatcher(this)
        if (currentConfig.isBuildingLevelSelectorEnabled) {
            viewBinding.levelSelectorView.showLevelSelectorView = true
            viewBinding.levelSelectorView.setLevelSelectorVisibility(level)
        }
        mapFragment?.invokeSiteDetection()
    }

    private fun setupComponentsAndHandlers() {
        val viewBinding: MapWidgetBinding = mapWidgetBinding ?: return Plog.e("ViewBinding is null")
        val currentConfig = this.widgetConfig ?: return

        // Each default is created only while the property is still null, so handlers assigned
        // before the view is created are kept.
        this.mapWidgetEventsHandler = mapWidgetEventsHandler ?: MapWidgetEventsHandler(this)
        this.mapEventsHandler = mapEventsHandler ?: MapEventsHandler(this)

        //Observe events of the map view
        mapFragment?.mapEventsWorker = MapEventDispatcher(this)

        if (currentConfig.isLocationEnabled()) {
            //Observe the user's location
            this.locationUpdatesEventsHandler = locationUpdatesEventsHandler ?: LocationUpdatesEventsHandler(this)
            // The location worker exists only with location enabled; initializeComponents and the
            // search setup act on it only when it is present.
            mapFragment?.locationWorker = PositionListener(this)
        } else {
            // Without location, the tracking mode button is hidden here, but restoreMapControls
            // later decides again from isMapTrackingModeButtonEnabled alone.
            viewBinding.mapTrackingModeChangeFab.visibility = View.GONE
        }

        if (currentConfig.isExitButtonShown) {
            this.exitButtonEventsHandler = exitButtonEventsHandler ?: ExitButtonEventsHandler()

            with(viewBinding.exitButton) {
                setViewVisible(true)
                setOnClickListener {
                    advertise { }
                }
            }
        } else {
            viewBinding.exitButton.setViewVisible(false)
        }

        // The loader's exit button only leaves the loading state through setLoading(false); it
        // does nothing to the load itself.
        viewBinding.loaderExitButton.setOnClickListener {
            setLoading(false)
        }

        // The controls are shown for the first time when the map fragment runs this block, through
        // the same path used after a fly over.
        mapFragment?.fragmentReadyTaskHandler?.handle {
            restoreMapControls(viewBinding, currentConfig)
        }

        if (currentConfig.isSearchEnabled) {
            //Setup the SearchFragment
            searchFragment = SearchFragment().also {
                // The search fragment holds this widget and the advertiser through weak
                // references, so it does not keep either of them alive.
                it.ptrMapWidget = WeakReference(this@PTRMapWidgetFragment)
            }
            searchFragment?.advertiser = WeakReference(advertiser)
            // commitAllowingStateLoss lets the add go ahead even after the state has been saved;
            // the search is hidden right after it is created.
            childFragmentManager.beginTransaction()
                .add(R.id.searchFragmentHolder, searchFragment!!)
                .commitAllowingStateLoss()

            mapFragment?.locationWorker?.let {
                searchFragment?.fragmentReadyTaskHandler?.handle { }
            }

            searchEventsHandler = searchEventsHandler ?: SearchEventsHandler(this)
            searchFragment?.hide()
        } else {
            // Without search, the controls get no extra bottom offset beyond their base margins.
            setBottomMargin(0)
        }
    }

    private fun applyLoadingState(viewBinding: MapWidgetBinding, isLoading: Boolean) {
        advertise { }

        // The route summary's bottom button stays disabled for the whole loading period, even when
        // the loader itself is not shown.
        viewBinding.routeSummaryView.setBottomButtonEnabled(!isLoading)
        // With the loading view disabled, the start of loading stops here, but the end of loading
        // still hides the loader and refocuses the map.
        if (widgetConfig?.isLoadingViewEnabled == false && isLoading) {
            return
        }
        viewBinding.loader.setViewVisible(isLoading)
        if (!isLoading) {
            // When loading ends, the map returns to whichever sheet is open, checking POI details
            // before the route summary.
            if (viewBinding.poiDetailsView.isExpandedOrPeeking()) {
                viewBinding.poiDetailsView.poiDetailsModel?.let { focusMapOnPoi(it) }
            } else if (viewBinding.routeSummaryView.isExpandedOrPeeking()) {
                viewBinding.routeSummaryView.routeSummaryModel.poi?.let { poi ->
                    mapFragment?.animateMapViewToPoi(poi, onComplete = {})
                }
            }
        }
    }

    @UiThread
    internal fun advertiseSetRichModelAndShow(poiDetailsView: PoiDetailsView, poiDetailsModel: PoiDetailsModel, isFromNavigation: Boolean) {
        poiDetailEventsHandler?.let {
            advertise { }
        }
    }

    fun showDataLoadMessages(ptrDataLoadState: PtrDataLoadState) {
        // Preparing and updating show a spinner without a fade or a timer; only the up-to-date
        // state forces a redisplay, with a green tick; other states show nothing.
        when (ptrDataLoadState) {
            PtrDataLoadState.PREPARING -> {
                // requireContext throws when the fragment is not attached to a context.
                val preparingString = requireContext().getString(R.string.preparing_content)
                showToastMessage(preparingString, false, null, null)
            }
            PtrDataLoadState.UPDATING -> {
                val updatingString = requireContext().getString(R.string.updating_content)
                showToastMessage(updatingString, false, null, null)
            }
            PtrDataLoadState.UPTO_DATE -> {
                val upToDateString = requireContext().getString(R.string.up_to_date)
                showToastMessage(upToDateString, true, ContextCompat.getColor(requireContext(), R.color.done_green), ContextCompat.getDrawable(requireContext(), R.drawable.ic_tick))
            }
            else -> {
            }
        }
    }

    private fun showToastMessage(message: String, forceRedisplay: Boolean, textColor: Int?, icon: Drawable?) {
        executor.runOnUiThread {
            // Ends without any message when there is no view.
            val customToastContainer: View = mapWidgetBinding?.customToastContainer ?: return@runOnUiThread
            mapWidgetBinding?.statusToastMessage?.text = message
            mapWidgetBinding?.statusToastMessage?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
            // The spinner is shown only when no icon is given, so the tick message hides it.
            mapWidgetBinding?.progressCircular?.setViewVisible(icon == null)
            // A null color leaves the text color set by an earlier message in place.
            textColor?.let { mapWidgetBinding?.statusToastMessage?.setTextColor(it) }
            customToastContainer.visibility = View.VISIBLE
            if (forceRedisplay) {
                // Start a new timer every time we show a message
                customToastContainer.animate().cancel()
                animationTimer?.cancel()
                // The new timer is built with the container and two 1000 ms values, and it is
                // started only when the 400 ms fade-in below ends.
                animationTimer = PTRAnimationTimer(customToastContainer, 1000L, 1000L)
                // Alpha is reset to zero so that the fade-in always starts from invisible.
                customToastContainer.alpha = 0f
                val animator = customToastContainer.animate()
                animator.alpha(1f)
                animator.duration = 400L
                animator.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animationTimer?.start()
                    }
                })
                animator.start()
            }
        }
    }

    companion object {

        /**
         * Key of the parcelable configuration in the arguments bundle.
         */
        private const val CONFIG_BUNDLE_KEY = "CONFIG_BUNDLE_KEY"
        /**
         * Tag the widget is attached under; show removes any fragment holding this tag first.
         */
        private const val PTR_MAP_WIDGET_FRAGMENT = "NewMapWidgetFragment_tag"

        @JvmStatic
        fun newInstance(configuration: PTRMapWidgetConfiguration = PTRMapWidgetConfiguration()): PTRMapWidgetFragment {
            val fragment = PTRMapWidgetFragment()
            val bundle = Bundle().also {
                // Stored in the arguments so that a recreated fragment reads the same
                // configuration in onCreate.
                it.putParcelable(CONFIG_BUNDLE_KEY, configuration)
            }

            fragment.arguments = bundle
            // An instance built with the plain constructor gets its map fragment in onCreate, so
            // calls that forward to it before then do nothing.
            fragment.mapFragment = PTRMapFragment()
            fragment.mapFragment?.mapWidget = WeakReference(fragment)
            return fragment
        }
    }

    fun removeAllAnnotations() {
        mapFragment?.removeAllAnnotations()
    }

    fun removeAnnotation(ptrMapViewMarker: PTRMapViewMarker) {
        mapFragment?.removeAnnotation(ptrMapViewMarker)
    }

    internal fun setLoading(isLoading: Boolean) {
        // With no view there is nothing to update, so the call is dropped without logging.
        val binding: MapWidgetBinding = mapWidgetBinding ?: return
        executor.runOnUiThread {
            applyLoadingState(binding, isLoading)
        }
    }

    internal fun focusMapOnPoi(poiDetailsModel: PoiDetailsModel, zoomToDefault: Boolean = false, onComplete: ((String?) -> Unit)? = null) {
        // Without a view, the error is logged, and the completion receives the message on a pool
        // thread.
        val binding: MapWidgetBinding = mapWidgetBinding ?: run {
            Plog.e("ViewBinding is null")
            executorService.submit {
                onComplete?.invoke("ViewBinding is null")
            }
            return
        }

        // The completion is tied only to the camera move; the level switch below reports nothing
        // to it.
        mapFragment?.animateMapViewToPoi(poiDetailsModel.poi, zoomToDefault, onComplete ?: {})

        // A POI without a level, or on the level the selector already shows, needs no level
        // change.
        val poiLevel = poiDetailsModel.poi.location.level ?: return
        val selectedLevel = binding.levelSelectorView.selectedLevelModel
        if (poiLevel == selectedLevel?.level) {
            return
        }
        // Shows the POI's level without animation and notifies level listeners once it has loaded;
        // for example, a POI on level 2 with the selector on level 0 triggers this switch.
        mapFragment?.show(poiLevel, false, onComplete = {
            mapFragment?.mapEventsWorker?.notifyLevelChanged(poiLevel, false)
        })
    }

    /**
     * Each outcome, success or failure, reaches onComplete through executorService rather than on
     * the calling thread.
     */
    internal fun focusMapOnPoiWithTiltedMap(poi: Poi, onComplete: ((String?) -> Unit)? = null) {
        val binding: MapWidgetBinding = mapWidgetBinding ?: run {
            Plog.e("ViewBinding is null")
            executorService.submit {
                onComplete?.invoke("ViewBinding is null")
            }
            return
        }

        // Tracking is turned off before any check, so it stays off even when the call fails below.
        mapFragment?.trackingModeWorker?.disableTracking()

        // Level, building and zoom must all resolve; each missing one ends the call with its own
        // message.
        val poiLevel = poi.location.level
        if (poiLevel == null) {
            executorService.submit {
                onComplete?.invoke("Poi does not have a valid level")
            }
            return
        }

        val poiBuilding = poi.location.building
        if (poiBuilding == null) {
            executorService.submit {
                onComplete?.invoke("Poi does not have a valid building")
            }
            return
        }

        // The zoom comes from the building's geometry, so the POI is framed at the scale of its
        // building.
        val buildingZoom = mapFragment?.siteBuildingGeometryManager?.getZoomLevelForBuilding(poiBuilding) ?: run {
            val message = "Could not find zoom level for building: ${poiBuilding.title}"
            executorService.submit {
                onComplete?.invoke(message)
            }
            return
        }
        val selectedLevel = binding.levelSelectorView.selectedLevelModel
        // Here the level change is announced before the level is shown, and the camera is focused
        // at a 55 degree tilt once the level loads; a load error skips the focus and is passed on.
        if (poiLevel != selectedLevel?.level) {
            mapFragment?.mapEventsWorker?.notifyLevelChanged(poiLevel, false)
            mapFragment?.show(poiLevel, true, animationType = PTRMapAnimationType.none, tilt = 55.0, onComplete = { errorMessage ->
                if (errorMessage != null) {
                    executorService.submit {
                        onComplete?.invoke(errorMessage)
                    }
                } else {
                    mapFragment?.focus(poi.location.lat, poi.location.lon, tilt = 55.0, zoomLevel = buildingZoom, animated = false, onComplete = { focusError ->
                        executorService.submit {
                            onComplete?.invoke(focusError)
                        }
                    })
                }
            })
            return
        }

        // The POI's level is already shown, so only the camera moves, without animation.
        mapFragment?.focus(poi.location.lat, poi.location.lon, tilt = 55.0, zoomLevel = buildingZoom, animated = false, onComplete = { errorMessage ->
            executorService.submit {
                onComplete?.invoke(errorMessage)
            }
        })
    }

    @UiThread
    internal fun calculateRouteSummaryForPoi(poi: Poi, isBeforeNavigationStarts: Boolean) {
        val binding: MapWidgetBinding = mapWidgetBinding ?: return Plog.e("ViewBinding is null")

        advertise { }

        // Gives the details view weak references to the map fragment's data and location workers
        // before the route is requested.
        mapFragment?.mapDataWorker?.let {
            binding.poiDetailsView.mapDataWorker = WeakReference(it)
        }

        mapFragment?.locationWorker?.let {
            binding.poiDetailsView.locationWorker = WeakReference(it)
        }

        // The callback gets either an error or a path and a session; an error is only logged, and
        // drawing is skipped.
        mapFragment?.routeWorker?.navigateToPoi(this, poi, isBeforeNavigationStarts) { pathCalculationError: String?, path: Path?, session: PathSession? ->
            pathCalculationError?.let {
                Plog.e(it)
            }

            if (pathCalculationError == null) {
                // only draw when the route worker has not been cancelled in the meantime
                if (mapFragment?.routeWorker?.isCancelled() == false) {
                    // The callback's thread is not fixed by this code, so drawing is posted to the
                    // UI thread.
                    executor.runOnUiThread {
                        drawPathWhenMapReady(isBeforeNavigationStarts, path, poi, session)
                    }
                }
            }
            advertise { }
        }
    }

    internal fun showErrorDialog(error: PTRError, primaryButton: PTRDialog.PtrDialogButtonModel? = null, secondaryButton: PTRDialog.PtrDialogButtonModel? = null) {
        taskHandler.handle {
        }
    }

    internal fun showFailedToCalculatePathError() {
        taskHandler.handle {
            executor.runOnUiThread {
                val model = PTRDialog.PtrDialogModel(
                    R.drawable.ic_no_path_image,
                    getString(PTRError.NoPath.titleId),
                    null,
                    PTRDialog.PtrDialogButtonModel(getString(R.string.ok)) { dialogInterface, _ -> dialogInterface.dismiss() }
                )
                // The model is built before the context check; without a context, nothing is
                // shown.
                val context = context ?: return@runOnUiThread
                val ptrDialog: Dialog = PTRDialog(context, model)
                // The dialog is shown only while the activity is at least resumed; otherwise it is
                // dropped, not deferred.
                if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                    ptrDialog.show()
                }
            }
        }
    }

    private fun showRouteSummaryView(path: Path, poi: Poi) {
        mapDidEndLoadingTaskHandler.handle {
        }
    }

    internal fun showPoiDetailsView(poiDetailsModel: PoiDetailsModel, isFromNavigation: Boolean) {
        val viewBinding = mapWidgetBinding ?: return Plog.e("ViewBinding is null: $isFromNavigation")
        // The binding checked above is the one that the posted block fills.
        executor.runOnUiThread {
            populatePoiDetails(viewBinding, poiDetailsModel, isFromNavigation)
        }
    }

    private fun populatePoiDetails(viewBinding: MapWidgetBinding, poiDetailsModel: PoiDetailsModel, isFromNavigation: Boolean) {
        searchFragment?.hide()
        advertiseSetRichModelAndShow(viewBinding.poiDetailsView, poiDetailsModel, isFromNavigation)
        // Removes the highlight from the currently highlighted POI before highlighting the new
        // one.
        mapFragment?.highlightedPoi?.let { highlightedPoi -> mapFragment?.unhighlightPoi(highlightedPoi) }
        mapFragment?.highlightPoi(poiDetailsModel.poi)
    }

    private fun startNavigation(session: PathSession) {
        mapDidEndLoadingTaskHandler.handle {
        }
    }

    fun performDeepLinkAction(deepLinkAction: PTRDeepLinkAction, animationType: PTRMapAnimationType = PTRMapAnimationType.standard, onComplete: (String?) -> Unit = {}) {
        taskHandler.handle {
        }
    }

    internal fun onPoiClicked(poiId: String, shouldFocusOnMap: Boolean = false, navigationUI: Boolean = false, animationType: PTRMapAnimationType = PTRMapAnimationType.standard, completion: ((String?) -> Unit)? = null, origin: PTRPoiEventOrigin = PTRPoiEventOrigin.Unknown) {
        // Disallow poi selection if there is an active route
        if (mapFragment?.currentPathSession != null) {
            Plog.v("There is an active path session. Will not act on poi click.")
            return
        }

        // The search layout stack is kept when the click comes from the navigation UI.
        if (!navigationUI) searchFragment?.clearSearchLayoutStack()

        mapWidgetBinding?.pathFindingView?.hide()

        val binding = mapWidgetBinding ?: return

        // Any open route summary is dismissed before the POI details replace it.
        routeSummaryEventsHandler?.onRouteSummaryViewAction(
            RouteSummaryViewAction.DISMISS,
            binding.routeSummaryView
        )

        // A null result, including when the map fragment or its data worker is missing, takes the
        // orElse branch.
        val richModel = mapFragment?.mapDataWorker?.getPoiDetails(poiId)

        richModel?.let {
            // The camera move is posted to the UI thread, the details view is filled through its
            // own post, and the Selected event is recorded with the given origin.
            executor.runOnUiThread {
                runPoiClick(animationType, it, completion, shouldFocusOnMap)
            }

            showPoiDetailsView(it, navigationUI)

            Pointr.getPointr()?.analyticsManager?.addPoiInteractionEvent(it.poi, PTRPoiInteractionEventAction.Selected, origin)
            // Ends the block with Unit so that the value passed to orElse does not depend on what
            // the analytics call returns.
            Unit
        }.orElse {
            advertise { }
            // The completion receives the message on a pool thread.
            executorService.submit {
                completion?.invoke("Could not find poi details for poi id $poiId")
            }
            Plog.e("Could not find poi details for poi id $poiId")
        }
    }

    private fun drawPathWhenMapReady(
        navigationUI: Boolean,
        path: Path?,
        poi: Poi,
        session: PathSession?
    ) {
        searchFragment?.hide()

        // The route preview wins when it was requested and a path exists; otherwise a session
        // means navigation, and with neither, the search returns to its last active state. For
        // example, navigationUI false with a session skips the summary even when a path exists.
        when {
            navigationUI && path != null -> showRouteSummaryView(path, poi)
            session != null -> startNavigation(session)
            else -> {
                Plog.v("Path could not be calculated")
                searchFragment?.redirectToLastActiveState()
            }
        }
    }

    private fun runPoiClick(
        animationType: PTRMapAnimationType,
        richModel: PoiDetailsModel,
        completion: ((String?) -> Unit)?,
        shouldFocusOnMap: Boolean
    ) {
        // A fly over uses the tilted, building-zoom view; any other type uses the plain focus,
        // passing shouldFocusOnMap as zoomToDefault.
        if (animationType == PTRMapAnimationType.flyOver) {
            focusMapOnPoiWithTiltedMap(richModel.poi, completion)
        } else {
            focusMapOnPoi(richModel, shouldFocusOnMap, completion)
        }
    }

    private fun advertiseFailureToListener(error: PTRError, failedAction: () -> Unit, listener: PTRListener, message: String) {
        // The retry is stored on the error object itself, so a later failure with the same error
        // value replaces it.
        error.failedAction = failedAction
        // Listeners that are not MapWidgetEventsListener are skipped; matching ones get onFailure
        // first, then onDidEndLoading with the message.
        val mapWidgetEventsListener = listener as? MapWidgetEventsListener
        mapWidgetEventsListener?.onFailure(error)
        mapWidgetEventsListener?.onDidEndLoading(message)
    }

    private fun resetToDefaultViewingState() {
        //Reset path
        val currentSession = mapFragment?.pathWorker?.getCurrentSession()
        // An active session is closed through the path finding handler's close-on-arrival path.
        if (currentSession != null) {
            pathFindingEventsHandler?.handleDidTapCloseWhenArrived()
        }

        val viewBinding: MapWidgetBinding = mapWidgetBinding ?: return Plog.e("ViewBinding is null")

        // Without a highlighted POI there is no details view to dismiss.
        val highlightedPoi = mapFragment?.highlightedPoi ?: return

        poiDetailEventsHandler?.onPoiDetailViewAction(
            viewBinding.poiDetailsView,
            PoiDetailViewAction.Dismiss,
            highlightedPoi
        )
    }

    private fun showBuildingInternal(building: Building, animationType: PTRMapAnimationType, onComplete: (String?) -> Unit) {
        val error = PTRError.NoBuilding
        val onCompleteInternal: (String?) -> Unit = { errorMessage ->
            if (errorMessage != null) {
                advertise { listener ->
                    advertiseFailureToListener(error, {
                        // The retry calls the public showBuilding, so it goes through taskHandler
                        // again and hides the controls again for a fly over.
                        showBuilding(building, animationType, onComplete)
                    }, listener, errorMessage)
                }
            }
            onComplete(errorMessage)
        }
        // The load is started before the selection and the analytics below, which therefore run
        // without waiting for it to finish.
        mapFragment?.loadTilesForBuilding(building) { errorMessage ->
            onCompleteInternal(errorMessage)
        }
        setPoiSelection(building = building)

        pointr?.analyticsManager?.addDisplayMapEvent(building)
    }

    private fun showLevelInternal(level: Level, animationType: PTRMapAnimationType, animated: Boolean, onComplete: (String?) -> Unit) {
        // Does not advertise failures; callers that need this wrap onComplete themselves, as
        // showLevel(Level) does.
        mapFragment?.loadTilesForLevel(level) { errorMessage ->
            onComplete(errorMessage)
        }
        setPoiSelection(level = level)
        pointr?.analyticsManager?.addDisplayMapEvent(level)
    }

    private fun showPathfindingToLocation(
        siteId: Int,
        buildingId: Int,
        levelIndex: Int,
        latitude: Double,
        longitude: Double,
        animationType: PTRMapAnimationType,
        onComplete: (String?) -> Unit
    ) {
        mapActionWorker.startPathToLocation(siteId, buildingId, levelIndex, latitude, longitude) { errorMessage ->
            onComplete(errorMessage)
        }
    }

    private fun showSiteInternal(site: Site, animationType: PTRMapAnimationType, onComplete: (String?) -> Unit) {
        val onCompleteInternal: (String?) -> Unit = { errorMessage ->
            onComplete(errorMessage)
        }
        mapFragment?.loadTilesForSite(site) { errorMessage ->
            onCompleteInternal(errorMessage)
        }
        setPoiSelection(site = site)
        pointr?.analyticsManager?.addDisplayMapEvent(site)
    }

    fun setBottomMargin(marginPx: Int) {
        // Each control's bottom margin is its base dp value converted to pixels plus marginPx;
        // with marginPx 200, the tracking button sits dpToPx(10) + 200 pixels from the bottom.
        mapWidgetBinding?.mapTrackingModeChangeFab?.setMargins(Utils.dpToPx(16), 0, 0, Utils.dpToPx(10) + marginPx)
        // The bottom controls leave 82 dp on the right for the level selector only when the
        // selector is enabled.
        mapWidgetBinding?.bottomControlsLayout?.setMargins(
            Utils.dpToPx(74),
            0,
            if (widgetConfig?.isBuildingLevelSelectorEnabled == true) Utils.dpToPx(82) else 0,
            Utils.dpToPx(12) + marginPx
        )
        mapWidgetBinding?.customToastContainer?.setMargins(0, 0, 0, Utils.dpToPx(12) + marginPx)
        mapWidgetBinding?.rightSideButtonsContainer?.setMargins(0, 0, Utils.dpToPx(16), Utils.dpToPx(10) + marginPx)
    }

    /**
     * Listener notifications from this class are routed here to the advertiser with the given
     * operation.
     */
    internal fun advertise(op: (PTRListener) -> Unit) {
        advertiser.advertise { listener -> op(listener) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check applies only to a recreated fragment, when the Bluetooth or the always-on
        // location permission is missing.
        val isPermissionMissing = savedInstanceState != null &&
                (pointr?.permissionManager?.hasBluetoothPermission == false
                        || pointr?.permissionManager?.hasLocationPermissionAlways == false)

        if (isPermissionMissing) {
            // Schedules the removal of this fragment; the rest of onCreate still runs.
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        }

        val bundle = this.arguments
        // Falls back to the default configuration when the fragment was built with the plain
        // constructor or the key is absent.
        widgetConfig = bundle?.getParcelable(CONFIG_BUNDLE_KEY) ?: PTRMapWidgetConfiguration.defaultConfiguration()

        if (mapFragment == null) {
            // A recreated widget takes back its restored map fragment, or creates a new one.
            mapFragment = (childFragmentManager.findFragmentById(R.id.mapFragmentHolder) as? PTRMapFragment) ?: PTRMapFragment()
            // The back reference is weak, so the map fragment does not keep the widget alive.
            mapFragment?.mapWidget = WeakReference(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding lives until onDestroyView nulls it.
        mapWidgetBinding = MapWidgetBinding.inflate(inflater, container)
        return mapWidgetBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapFragment?.let {
            // Places the map fragment into its holder each time the view is created; commit only
            // schedules this transaction.
            childFragmentManager.beginTransaction().replace(R.id.mapFragmentHolder, it).commit()
        }

        // The widget starts in the loading state; applyLoadingState refocuses the map when loading
        // is set back to false.
        setLoading(true)

        // Needs the binding and the map fragment, and both are set by this point.
        this.setupComponentsAndHandlers()

        // register the analytics manager as a search events listener
        (pointr?.analyticsManager as? SearchEventsListener)?.let {
            addListener(it)
        }

        // The pan mode applies to the whole activity window, not only to this fragment.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // The path finding view starts dismissed, without animation.
        mapWidgetBinding?.pathFindingView?.dismissInstant()
    }

    override fun onDestroy() {
        super.onDestroy()

        this.trackingModeEventsHandler = null
        this.routeSummaryEventsHandler = null
        this.poiDetailEventsHandler = null
        this.pathFindingEventsHandler = null
        this.pathUpdatesEventsHandler = null
        this.exitButtonEventsHandler = null
        this.levelSelectorEventsHandler = null
        this.searchEventsHandler = null
        this.locationUpdatesEventsHandler = null
        this.mapEventsHandler = null
        this.arEventsHandler = null

        // Dropping the map fragment here makes building, level, site and the annotation calls
        // return null or do nothing.
        this.mapFragment = null
        this.searchFragment = null
        this.widgetConfig = null
    }

    override fun onDestroyView() {
        // Pending blocks and posted UI jobs are cancelled before the view is torn down, so they do
        // not run against a cleared binding.
        mapDidEndLoadingTaskHandler.cancelOperations()
        executor.cancelJobs()
        super.onDestroyView()

        (pointr?.analyticsManager as? SearchEventsListener)?.let {
            // Mirrors the registration in onViewCreated, so the analytics manager is registered
            // once per view.
            removeListener(it)
        }
        mapWidgetBinding = null
    }

    /**
     * Tracking mode listeners are also given to the tracking button when it exists; each listener
     * is registered with the advertiser.
     */
    fun addListener(listener: PTRListener) {
        if (listener is TrackingModeEventsListener) {
            mapTrackingModeButton?.addListener(listener)
        }
        advertiser.addListener(listener)
    }

    fun removeListener(listener: PTRListener) {
        if (listener is TrackingModeEventsListener) {
            mapTrackingModeButton?.removeListener(listener)
        }
        advertiser.removeListener(listener)
    }
}
