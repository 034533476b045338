/*
 * Hosts a map view in a fragment. onCreateView inflates it, and onViewCreated builds the focus
 * controller and zoom manager, then waits for the map, sets zoom limits and tap and camera-idle
 * listeners, and loads the configured style. Work that needs a loaded style, such as filtering
 * points of interest and adding markers, goes through fragmentReadyTaskHandler, whose pending
 * operations run from the style-loaded callback. Camera moves go through focus and
 * animateToBounds, which report to an onComplete taking null on success or an error message, and
 * the show and loadTiles methods update site, building and level before moving the camera.
 * Lifecycle calls are forwarded to the map view, and onDestroyView cancels pending work and drops
 * the binding and the map.
 */
package com.brabevel.core.map.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brabevel.ARControllerListener
import com.brabevel.AnnotationManager
import com.brabevel.CameraController
import com.brabevel.CustomFeatureLayers
import com.brabevel.FragmentMapBinding
import com.brabevel.LevelSelectorHelper
import com.brabevel.MapFocusController
import com.brabevel.MapEventDispatcher
import com.brabevel.MapTrackingModeController
import com.brabevel.PathNavigationController
import com.brabevel.PathNavigator
import com.brabevel.PoiHighlightManager
import com.brabevel.PositionListener
import com.brabevel.SiteBuildingGeometryManager
import com.brabevel.ZoomLevelManager
import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.helpers.PendingTasksHandler
import com.brabevel.core.map.models.MapTrackingMode
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.brabevel.core.map.models.PTRMapViewAnnotationLayer
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.util.PointrExecutor
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapView
import com.brabevel.core.map.helpers.debugTools.DebugTools
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The map of the map widget: hosts the map view, shows sites, buildings and levels on it and keeps
 * the workers the widget drives the map with (camera, tracking, paths, markers, highlights).
 */
class PTRMapFragment : Fragment() {

    /** The widget this map belongs to. */
    var mapWidget: WeakReference<PTRMapWidgetFragment>? = null

    /**
     * Set in onCreateView and cleared in onDestroyView, so mapView is null outside that span.
     */
    internal var mapFragmentBinding: FragmentMapBinding? = null

    val mapView: MapView?
        get() = mapFragmentBinding?.pointrMapView

    /**
     * Held weakly and set only when getMapAsync delivers the map. It is null before then and after
     * onDestroyView, which is why the camera methods check it first.
     */
    var mapBoxMap: WeakReference<MapboxMap>? = null
        internal set

    /** The site, building and level the map shows. */
    var site: Site? = null
        internal set
    var building: Building? = null
        internal set
    var level: Level? = null
        internal set

    /** The point of interest drawn highlighted. */
    var highlightedPoi: Poi? = null
        internal set

    var currentPathSession: PathSession? = null
    /**
     * When no path was set directly, the getter falls back to the current path of the session.
     */
    var currentPath: Path? = null
        get() = field ?: currentPathSession?.currentPath

    /**
     * Set true once the style finishes loading and not reset anywhere in this class, not even by
     * onDestroyView.
     */
    val wasMapStyleLoaded = AtomicBoolean(false)

    /** Whether the user's position is on the level the map shows. */
    val isUserOnDisplayedLevel: Boolean
        get() = level != null && locationWorker?.currentLocation?.level == level

    /**
     * NOT_AVAILABLE while no tracking controller is attached.
     */
    val currentTrackingMode: MapTrackingMode
        get() = trackingModeWorker?.trackingMode ?: MapTrackingMode.NOT_AVAILABLE

    /** Lowest zoom level the map may be zoomed out to. */
    var minimumZoomLevel: Double = defaultMinimumZoomLevel

    /** Zoom level used when the map focuses on the user's location. */
    var defaultLocationZoomLevel: Double = 19.0

    /** Direction the map is turned to while tracking with rotation, in degrees. */
    var rotationalDirection: Double = 0.0

    internal val executor = PointrExecutor(PTRMapFragment::class.java.toString())
    /**
     * Runs the blocking ten-second sleeps of waitUntilFramesAreFullyRendered off the UI thread.
     */
    internal val executorService: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Queues map work. Its pending operations run from the style callback in onViewCreated and are
     * cancelled in onDestroyView.
     */
    internal val fragmentReadyTaskHandler = PendingTasksHandler()
    /**
     * Only the latest timeout task is kept, because each wait call overwrites it, and
     * onDestroyView cancels it with interruption.
     */
    internal var loadTileTimeoutRunner: Future<*>? = null

    /** The markers on the map by id. */
    internal val annotations = HashMap<String, PTRMapViewMarker>()

    internal var siteBuildingGeometryManager: SiteBuildingGeometryManager? = SiteBuildingGeometryManager()

    // Workers of the widget
    internal var locationWorker: PositionListener? = null
    internal var trackingModeWorker: MapTrackingModeController? = null
    internal var mapEventsWorker: MapEventDispatcher? = null
    internal var mapDataWorker: MapFocusController? = null
    internal var pathWorker: PathNavigationController? = null
    internal var routeWorker: PathNavigator? = PathNavigator()
    internal var markerWorker: AnnotationManager? = AnnotationManager()
    internal var poiHighlightWorker: PoiHighlightManager? = null
    internal var levelSelectorWorker: LevelSelectorHelper? = LevelSelectorHelper()
    internal var customDrawingsWorker: CustomFeatureLayers? = CustomFeatureLayers()
    internal var arWorker: ARControllerListener? = null
    internal var zoomLevelManager: ZoomLevelManager? = null
    private var debugTools: DebugTools? = null

    /**
     * Shows or hides the debug joystick that moves the user's pin over the map.
     */
    fun setJoystickEnabled(enabled: Boolean) {
        // Needs both a map view and a focus controller, which exist only after onViewCreated.
        // Before that the call does nothing.
        val mapView = mapView ?: return
        val worker = mapDataWorker ?: return
        // The debug tools are built on the first call and reused after that.
        val tools = debugTools ?: DebugTools(mapView, worker).also { debugTools = it }
        tools.enablePinJoystick(enabled)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The map renderer needs its instance before a map view is inflated.
        Mapbox.getInstance(requireContext().applicationContext)
        val binding = FragmentMapBinding.inflate(inflater, container)
        mapFragmentBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapView = mapView ?: return
        // The map view's lifecycle starts here, and the later lifecycle overrides forward onStart,
        // onResume, onPause, onStop, onLowMemory and onDestroy to it.
        mapView.onCreate(savedInstanceState)
        val widget = mapWidget?.get()
        mapDataWorker = MapFocusController(widget)
        zoomLevelManager = ZoomLevelManager(WeakReference(this))
        CameraController.setMapFragment(WeakReference(this))
        markerWorker?.setupMarkerViewManager(mapView)
        // The map arrives later through this callback, so zoom limits, the highlight manager and
        // the listeners exist only after it runs.
        mapView.getMapAsync { map ->
            mapBoxMap = WeakReference(map)
            // minimumZoomLevel may already have been changed by onSiteBuildingZoomLevelsChanged
            // before the map arrived.
            map.setMinZoomPreference(minimumZoomLevel)
            map.setMaxZoomPreference(defaultMaximumZoomLevel)
            poiHighlightWorker = PoiHighlightManager(map, this)
            map.addOnMapClickListener { latLng ->
                onMapTapped(latLng)
                // Returning true marks the tap as consumed by this listener.
                true
            }
            // Each time the camera settles, the marker scale and the event listeners get the new
            // zoom.
            map.addOnCameraIdleListener { handleZoomChange(map.cameraPosition.zoom) }
            val styleUrl = validateStyleAndBaseUrls()
            // Without a usable style URL the error action runs and setStyle is never called, so
            // the style callback that sets the flag and runs pending operations is never reached.
            if (styleUrl == null) {
                LoadStyleErrorAction(this).invoke()
                return@getMapAsync
            }
            map.setStyle(Style.Builder().fromUri(styleUrl)) {
                // The flag is set before the queued operations are run.
                wasMapStyleLoaded.set(true)
                fragmentReadyTaskHandler.runPendingOperations(StartFragmentReadyPendingOperationsAction(this))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        // Pause and stop reach the map view before the fragment's own super calls, the reverse of
        // the order used in onStart and onResume.
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        // Queued work and the frame timeout are cancelled before the map view is destroyed, and
        // the binding and map are dropped last.
        fragmentReadyTaskHandler.cancelOperations()
        loadTileTimeoutRunner?.cancel(true)
        markerWorker?.destroy()
        mapView?.onDestroy()
        mapFragmentBinding = null
        mapBoxMap = null
        super.onDestroyView()
    }

    /**
     * The style URL of the map, from the SDK configuration; null when it is not a usable URL.
     */
    internal fun validateStyleAndBaseUrls(): String? {
        // A null at any step of this chain gives null, which then fails the check below.
        val styleUrl = Pointr.getPointr()?.configurationManager?.globalConfiguration
            ?.userInterfaceConfiguration?.mapStyleUrl
        return styleUrl?.takeIf { it.startsWith("http://") || it.startsWith("https://") || it.startsWith("asset://") }
            ?: run {
                Plog.w("Map style url is not valid: $styleUrl")
                null
            }
    }

    private fun onMapTapped(latLng: LatLng) {
        val currentLevel = level
        // The tapped point is reported with the displayed level and that level's building and
        // site. All three are null when no level is shown.
        val location = com.brabevel.core.positioning.model.CalculatedLocation(
            latLng.latitude, latLng.longitude, currentLevel?.building?.site, currentLevel?.building, currentLevel
        )
        mapEventsWorker?.notifyLocationTapped(location)
    }

    /**
     * Shows the level (its building and site) on the map. A null level shows the site or building
     * already on the map. onComplete gets null on success, else the error message.
     */
    fun show(
        level: Level?,
        animated: Boolean,
        isForced: Boolean = false,
        animationType: PTRMapAnimationType = if (animated) PTRMapAnimationType.standard else PTRMapAnimationType.none,
        tilt: Double? = null,
        onComplete: ((String?) -> Unit)? = null
    ) {
        // A null level completes at once with success and changes neither the state nor the
        // camera.
        if (level == null) {
            onComplete?.invoke(null)
            return
        }
        // Unless forced, asking for the level already displayed completes with success and does
        // nothing. Forcing re-applies the level and moves the camera again.
        if (!isForced && this.level == level) {
            onComplete?.invoke(null)
            return
        }
        // State is set before the camera moves, so site, building and level change even when the
        // map is not ready.
        this.level = level
        this.building = level.building
        this.site = level.building?.site
        // Markers switch to the new level, and the highlight manager learns the level too, though
        // only once the map has created it.
        handleLevelChange(level)
        // Without a building bounding box the camera stays put, but the level still counts as
        // shown.
        val box = level.building?.boundingBox
        if (box != null) {
            animateToBounds(box.northLatitude, box.eastLongitude, box.southLatitude, box.westLongitude, animationType, tilt, onComplete)
        } else {
            onComplete?.invoke(null)
        }
    }

    /**
     * Shows the building on the map at its default level.
     */
    fun show(
        building: Building,
        animationType: PTRMapAnimationType,
        onComplete: ((String?) -> Unit)?,
        onError: ((String?) -> Unit)? = null
    ) {
        // Falls back to the first level when there is no default level, and a building with
        // neither fails.
        val level = building.defaultLevel ?: building.levels.firstOrNull()
        if (level == null) {
            val message = "Building ${building.internalIdentifier} has no levels"
            // The message goes to onError when it is given, and otherwise to onComplete.
            onError?.invoke(message) ?: onComplete?.invoke(message)
            return
        }
        // Always forced, so the level is shown again even when it is already displayed. Errors go
        // to onError when it is set, and success always goes to onComplete.
        show(level, animationType != PTRMapAnimationType.none, true, animationType, null) { error ->
            if (error != null && onError != null) onError(error) else onComplete?.invoke(error)
        }
    }

    /**
     * Moves the camera to the coordinate.
     */
    fun focus(
        lat: Double,
        lon: Double,
        tilt: Double? = null,
        zoomLevel: Double? = null,
        animated: Boolean = true,
        onComplete: ((String?) -> Unit)? = null
    ) {
        // Fails with a message when the map has not arrived yet or was dropped in onDestroyView.
        val map = mapBoxMap?.get() ?: run {
            onComplete?.invoke("Map is not ready")
            return
        }
        executor.runOnUiThread {
            val builder = CameraPosition.Builder().target(LatLng(lat, lon))
            // Zoom and tilt are added to the camera position only when given.
            zoomLevel?.let { builder.zoom(it) }
            tilt?.let { builder.tilt(it) }
            val update = CameraUpdateFactory.newCameraPosition(builder.build())
            if (animated) {
                map.animateCamera(update, object : MapboxMap.CancelableCallback {
                    override fun onCancel() {
                        // A cancelled animation reports an error here, unlike in animateToBounds.
                        onComplete?.invoke("Camera animation was cancelled")
                    }

                    override fun onFinish() {
                        onComplete?.invoke(null)
                    }
                })
            } else {
                map.moveCamera(update)
                onComplete?.invoke(null)
            }
        }
    }

    private fun animateToBounds(
        north: Double, east: Double, south: Double, west: Double,
        animationType: PTRMapAnimationType, tilt: Double?, onComplete: ((String?) -> Unit)?
    ) {
        // Unlike focus, a missing map reports success, so show and the tile loaders complete
        // without moving the camera.
        val map = mapBoxMap?.get() ?: run {
            onComplete?.invoke(null)
            return
        }
        executor.runOnUiThread {
            val bounds = LatLngBounds.from(north, east, south, west)
            // Zero padding, so the box is fitted to the view edges.
            val update = CameraUpdateFactory.newLatLngBounds(bounds, 0)
            // Tilt is applied only on this non-animated path, and animated moves ignore it.
            if (animationType == PTRMapAnimationType.none) {
                map.moveCamera(update)
                tilt?.let { map.moveCamera(CameraUpdateFactory.tiltTo(it)) }
                onComplete?.invoke(null)
            } else {
                map.animateCamera(update, object : MapboxMap.CancelableCallback {
                    // Cancellation counts as success here.
                    override fun onCancel() {
                        onComplete?.invoke(null)
                    }

                    override fun onFinish() {
                        onComplete?.invoke(null)
                    }
                })
            }
        }
    }

    fun zoomToLocation(point: GeoPoint, onComplete: (String?) -> Unit) {
        // Animates to the point at defaultLocationZoomLevel, with no tilt change, and hands
        // onComplete to the completion handler along with this fragment and the point.
        focus(point.lat, point.lon, null, defaultLocationZoomLevel, true, ZoomToLocationCompletionHandler(onComplete, this, point))
    }

    /**
     * Moves the camera to the point of interest, at the default zoom when zoomToDefault is set.
     */
    fun animateMapViewToPoi(poi: Poi, zoomToDefault: Boolean = false, onComplete: (String?) -> Unit) {
        // Without zoomToDefault the zoom is left out of the camera position.
        val zoom = if (zoomToDefault) defaultLocationZoomLevel else null
        focus(poi.location.lat, poi.location.lon, null, zoom, true, onComplete)
    }

    fun highlightPoi(poi: Poi) {
        // A different highlighted point is deselected first, so highlighting through this method
        // keeps one point highlighted at a time. Highlighting the same point again skips the
        // deselect.
        highlightedPoi?.let { if (it != poi) poiHighlightWorker?.deselectPoi(it) }
        highlightedPoi = poi
        executor.runOnUiThread { poiHighlightWorker?.highlightPoi(poi) }
    }

    fun unhighlightPoi(poi: Poi) {
        // The field is cleared only when it matches, but the worker deselects the given point
        // either way.
        if (highlightedPoi == poi) highlightedPoi = null
        executor.runOnUiThread { poiHighlightWorker?.deselectPoi(poi) }
    }

    fun unhighlightAllPois() {
        highlightedPoi = null
        executor.runOnUiThread { poiHighlightWorker?.clearSelection() }
    }

    /** Shows only these points of interest on the map. */
    fun filterPois(pois: List<Poi>) {
        // Goes through the ready-task handler rather than touching the map directly.
        fragmentReadyTaskHandler.handle(FilterPoisAction(this, pois))
    }

    fun addAnnotation(marker: PTRMapViewMarker, level: Level? = null) {
        // Each call builds a fresh annotation layer for its marker.
        val layer = PTRMapViewAnnotationLayer()
        fragmentReadyTaskHandler.handle(AddAnnotationTask(marker, this, layer))
    }

    fun addAnnotations(markers: ArrayList<PTRMapViewMarker>, level: Level? = null) {
        // Returns without doing anything when there is no map view.
        val view = mapView ?: return
        val layer = PTRMapViewAnnotationLayer()
        fragmentReadyTaskHandler.handle(AddAnnotationsTask(this, view, markers, layer))
    }

    fun removeAnnotation(marker: PTRMapViewMarker, completion: (() -> Unit)? = null) {
        // Without a map view the completion runs at once, and the marker stays in annotations.
        val view = mapView ?: run {
            completion?.invoke()
            return
        }
        // The id leaves annotations only inside the worker's callback. When there is no marker
        // worker, the elvis branch calls completion directly.
        markerWorker?.removeMarkerLayers(view, listOf(marker)) {
            annotations.remove(marker.id)
            completion?.invoke()
        } ?: completion?.invoke()
    }

    fun removeAllAnnotations() {
        val view = mapView ?: return
        // annotations is cleared only in the worker's callback, so it keeps its entries when there
        // is no map view or worker.
        markerWorker?.clearAnnotations(view) { annotations.clear() }
    }

    internal fun setCurrentPathSession(pathSession: PathSession?) {
        currentPathSession = pathSession
    }

    /**
     * Calls back once the map has rendered a full frame (or at once when there is no map view).
     */
    fun waitUntilFramesAreFullyRendered(callback: ((String?) -> Unit)?) {
        // Without a map view the callback fires at once with success.
        val view = mapView ?: run {
            callback?.invoke(null)
            return
        }
        // A frame listener and a timeout run side by side. After LOAD_TILE_TIMEOUT_SECONDS the
        // timeout removes the listener and reports success itself.
        val listener = MapFrameRenderedListener(this, callback)
        view.addOnDidFinishRenderingFrameListener(listener)
        // Interrupting this task, as cancel(true) in onDestroyView does, lands in the catch and
        // skips the callback.
        loadTileTimeoutRunner = executorService.submit {
            try {
                TimeUnit.SECONDS.sleep(LOAD_TILE_TIMEOUT_SECONDS)
                executor.runOnUiThread {
                    view.removeOnDidFinishRenderingFrameListener(listener)
                    callback?.invoke(null)
                }
            } catch (e: InterruptedException) {
                // rendered before the timeout
            }
        }
    }

    fun loadTilesForSite(site: Site, callback: ((String?) -> Unit)?) {
        // Only site is set, and building and level keep their values. The camera jumps to the site
        // box without animation.
        this.site = site
        val box = site.boundingBox
        animateToBounds(box.northLatitude, box.eastLongitude, box.southLatitude, box.westLongitude,
            PTRMapAnimationType.none, null, LoadTilesForSiteCallback(this, callback))
    }

    fun loadTilesForBuilding(building: Building, callback: ((String?) -> Unit)?) {
        // Sets building and its site but leaves level unchanged, then jumps the camera to the
        // building box without animation.
        this.building = building
        this.site = building.site
        val box = building.boundingBox
        animateToBounds(box.northLatitude, box.eastLongitude, box.southLatitude, box.westLongitude,
            PTRMapAnimationType.none, null, LoadTilesForBuildingCallback(this, callback))
    }

    fun loadTilesForLevel(level: Level, callback: ((String?) -> Unit)?) {
        // Forced and without animation, so the level is applied again and the camera jumps to the
        // building box even if the level is already displayed.
        show(level, false, true, PTRMapAnimationType.none, null, LoadTilesForLevelCallback(this, callback))
    }

    /** Tells the widget which sites and buildings are on the screen now. */
    fun invokeSiteDetection() {
        // Does nothing until the map exists or when there is no site list.
        val map = mapBoxMap?.get() ?: return
        val visible = map.projection.visibleRegion.latLngBounds
        val sites = Pointr.getPointr()?.siteManager?.getSites() ?: return
        val onScreen = sites.filter { s ->
            val box = s.boundingBox
            // intersect returns null when the boxes do not overlap, so a site lying wholly off
            // screen is left out.
            visible.intersect(LatLngBounds.from(box.northLatitude, box.eastLongitude, box.southLatitude, box.westLongitude)) != null
        }
        // The buildings reported are every building of the on-screen sites, without any check
        // against the visible region.
        mapEventsWorker?.notifySitesChanged(onScreen, onScreen.flatMap { it.buildings })
    }

    internal fun handleZoomChange(zoom: Double) {
        markerWorker?.updateMarkerScale(zoom)
        mapEventsWorker?.notifyZoomChanged(zoom)
    }

    internal fun handleLevelChange(level: Level) {
        markerWorker?.showMarkersForLevel(level)
        poiHighlightWorker?.setCurrentLevel(level)
    }

    /** Applies the zoom range worked out for the sites and buildings on the map. */
    internal fun onSiteBuildingZoomLevelsChanged(minimumZoom: Double, maximumZoom: Double) {
        // minimumZoomLevel changes at once, while the map's preferences change on the UI thread
        // and only if the map exists.
        minimumZoomLevel = minimumZoom
        executor.runOnUiThread {
            mapBoxMap?.get()?.setMinZoomPreference(minimumZoom)
            mapBoxMap?.get()?.setMaxZoomPreference(maximumZoom)
        }
    }

    fun startARActivity() {
        Plog.w("Augmented reality is not available in this SDK build")
    }

    companion object {
        /**
         * The starting zoom floor, which onSiteBuildingZoomLevelsChanged can replace. The maximum
         * is applied once in onViewCreated.
         */
        const val defaultMinimumZoomLevel: Double = 15.0
        const val defaultMaximumZoomLevel: Double = 22.0
        const val flyOverAnimationDurationInSeconds: Double = 3.0
        /**
         * How long waitUntilFramesAreFullyRendered waits before reporting success on its own.
         */
        private const val LOAD_TILE_TIMEOUT_SECONDS = 10L

        /** The layer new markers are drawn with when none is given. */
        @JvmStatic
        var defaultLayerForSelection: SymbolLayer? = null

        /** Heading of the camera at the end of a fly over, in degrees. */
        @JvmStatic
        fun getFlyOverAnimationHeading(): Double = 0.0
    }
}
