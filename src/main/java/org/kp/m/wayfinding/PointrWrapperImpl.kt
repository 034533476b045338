/*
 * Wraps the Pointr indoor-positioning SDK for wayfinding. initializeAndStartPointrSDK stores the
 * caller's WayfindingListener, then initializes, configures and starts the SDK inside an Rx
 * Completable. The class registers itself as a Pointr state listener, a site-manager listener and
 * a position-manager listener at different stages, and removes each registration again once its
 * purpose is served. SDK callbacks are turned into calls on that one listener, direction models
 * published on pathSubject, and trace events. Each trace event is tagged with the shared
 * facilityId and onPrem state. Many overrides only forward to the interfaces' default
 * implementations.
 */
package org.kp.m.wayfinding

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.content.pm.PackageManager
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import com.brabevel.core.configuration.MutableConfiguration
import com.brabevel.core.geojson.Feature
import com.brabevel.core.management.Pointr
import com.brabevel.core.management.PositionManager
import com.brabevel.core.management.interfaces.PointrListener
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.PTRParams
import com.brabevel.core.management.models.PointrEnvironment
import com.brabevel.core.management.models.Site
import com.brabevel.core.map.models.MapTrackingMode
import com.brabevel.core.map.models.PTRMapViewBounds
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.map.models.RouteSummaryViewAction
import com.brabevel.core.map.models.events_listeners.ExitButtonEventsListener
import com.brabevel.core.map.models.events_listeners.MapEventsListener
import com.brabevel.core.map.models.events_listeners.PathFindingEventsListener
import com.brabevel.core.map.models.events_listeners.PathUpdatesEventsListener
import com.brabevel.core.map.models.events_listeners.RouteSummaryEventsListener
import com.brabevel.core.map.models.events_listeners.TrackingModeEventsListener
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.map.views.route.RouteSummaryView
import com.brabevel.core.map.views.tracking_mode.PTRMapTrackingModeButton
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.PathFindingMode
import com.brabevel.core.pathfinding.model.LiveDirection
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.pathfinding.model.PathDirection
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.pathfinding.session.PathSessionState
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.positioning.model.CalculatedLocation
import com.brabevel.core.positioning.model.PositioningTypes
import com.brabevel.core.site.SiteManager
import io.reactivex.subjects.Subject
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.dynatrace.TraceManager
import org.kp.m.wayfinding.model.DirectionsRawDataModel
import org.kp.m.wayfinding.usecase.model.SiteInfoModel
import org.kp.m.wayfinding.viewmodel.NavigationAccuracy
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Implements every SDK listener interface plus PointrManager, so one instance is both the
 * app-facing manager and the object handed to the SDK as a listener. That is why `this` is passed
 * to addListener and removeListener calls throughout.
 */
internal class PointrWrapperImpl(
    private val appContext: Context,
    private val buildConfiguration: BuildConfiguration,
    private val logger: KaiserDeviceLog,
    private val traceManager: TraceManager,
    private val pointrUtils: PointrUtils,
) :
    PointrListener, SiteManager.Listener, PathFindingEventsListener, PathUpdatesEventsListener,
    PositionManager.Listener, ExitButtonEventsListener, MapEventsListener, TrackingModeEventsListener,
    RouteSummaryEventsListener, PointrManager {
    /**
     * Action names passed to traceManager, plus the keys and values of the map that tags those
     * actions.
     */
    companion object {
        const val LOG_TAG = "Wayfinding:PointrWrapperImpl"
        const val PATH_SESSION_INITIALIZE = "PointrPathSessionInitialized"
        const val PATH_SESSION_ACTIVATED = "PointrPathSessionActivated"
        const val PATH_SESSION_FADED = "PointrPathSessionFaded"
        const val PATH_SESSION_FAILED = "PointrPathSessionFailed"
        const val PATH_SESSION_ABORTED = "PointrPathSessionAborted"
        const val DESTINATION_ARRIVED = "PointrArrivedAtDestination"
        const val EXIT_BUTTON_CLICKED = "PointrExitClicked"
        const val LOCATION_LOST = "PointrLocationLost"
        const val FACILITY_NOT_FOUND = "FacilityNotFoundOnPointrCloud"
        const val SDK_START = "PointrStart"
        const val SDK_RUNNING = "PointrRunning"
        const val SDK_STOPPED = "PointrStop"
        const val SDK_START_ERROR = "PointrSDKStartError"
        const val SDK_FAILED_VALIDATION = "PointrSDKFailedValidation"
        const val SDK_FAILED_REGISTRATION = "PointrSDKFailedRegistration"
        const val SDK_NO_INTERNET = "PointrNoInternet"
        const val SITE_DATA_NULL = "PointrSiteDataNull"
        const val MAP_LOADED_SUCCESSFULLY = "PointrMapLoadedSuccessfully"
        const val MAP_LOADING_FAILED = "PointrMapLoadingFailed"
        /**
         * Keys and values for the tag maps built by reportEvent and findSite.
         */
        const val FACILITY_ID = "FacilityId"
        const val USER_LOCATION_STATE = "userLocationState"
        const val ON_PREM_FACILITY_ID = "OnPrem"
        const val OFF_PREM_FACILITY_ID = "OffPrem"
        const val ON_PREM_FACILITY_ID_ARGUMENT = "OnPremFacilityId"
        const val POINTR_EXTERNAL_IDS = "PointrExternalIDs"
    }

    /**
     * Assigned only by initializeAndStartPointrSDK. Every callback uses a safe call, so while this
     * is null the notifications are simply dropped.
     */
    private var listener: WayfindingListener? = null
    /**
     * Written inside the Completable in initializeAndStartPointrSDK. Read by prefetchFacility and
     * by the tags that reportEvent builds.
     */
    private var facilityId: Int? = null
    /**
     * Controls both the permission flags in applyPermissions and the OnPrem/OffPrem tag on trace
     * events. It stays false until the Completable has run.
     */
    private var onPrem: Boolean = false
    /**
     * A PublishSubject emits only to observers subscribed at the moment onNext is called; earlier
     * direction models are not replayed.
     */
    private val pathSubject: Subject<DirectionsRawDataModel> =
        io.reactivex.subjects.PublishSubject.create<DirectionsRawDataModel>()
    /**
     * 0f is the "not yet captured" marker. Init resets it, and the first path update after that
     * stores the session's starting walking distance.
     */
    private var initialWalkingDistance = 0f
    /**
     * Latest walking distance reported for the current path. Together with initialWalkingDistance
     * it feeds the progress value computed on abort.
     */
    private var walkingDistance = 0f
    /**
     * Kotlin's lazy runs Pointr.getPointr() once and keeps that result, null included. Every later
     * getPointr() call returns the same value, whatever happens after the first call.
     */
    private val pointrLazy: Lazy<Pointr?> = lazy { Pointr.getPointr() }

    /**
     * Called with each recalculated path. It condenses the path into one DirectionsRawDataModel
     * and records walking distances for later progress reporting.
     */
    override fun onPathSession(
        pathSession: PathSession,
        calculatedPath: Path
    ) {
        super.onPathSession(pathSession, calculatedPath)
        // The arrival flag comes from the session state, not from the path contents.
        val isArrivedAtDestination = pathSession.state == PathSessionState.Arrived
        // Only the first direction of the path is used. Its message, duration and icon describe
        // the step the user is currently on.
        val pathDirection = calculatedPath.directions[0] as PathDirection
        val destination = pathSession.destination.let { it as Poi }.name
        // The "remaining" count is the number of directions left in the path, not a distance.
        val totalRemaining = calculatedPath.directions.size
        val message = pathDirection.message
        val timeRemaining = pathDirection.durationInSeconds
        val pointrDrawableRes = pointrUtils.calculateImageResForPathDirection(pathDirection)
        // The starting distance is captured only once per session. For example, if the first
        // update after Init reports 120 and a later one reports 45, the fields hold 120 and 45.
        // The Aborted branch then passes 120 and 45 to pointrUtils.getProgress.
        if (initialWalkingDistance == 0f) {
            initialWalkingDistance = calculatedPath.walkingDistance.toFloat()
        }
        walkingDistance = calculatedPath.walkingDistance.toFloat()

        // The arguments are positional. Their order has to match the DirectionsRawDataModel
        // constructor.
        pathSubject.onNext(
            DirectionsRawDataModel(
                isArrivedAtDestination,
                pointrDrawableRes,
                message,
                totalRemaining,
                destination,
                timeRemaining
            )
        )
    }

    /**
     * Reacts to path-session state changes. Every listed state reports a trace event, and some
     * also notify the listener or change the position-listener registration.
     */
    override fun onPathSession(pathSession: PathSession, state: PathSessionState) {
        super.onPathSession(pathSession, state)
        when (state) {
            // Position updates, and therefore onAccuracyUpdate calls, start flowing only once a
            // session begins. The baseline reset lets the next path update capture this session's
            // starting distance.
            PathSessionState.Init -> {
                addPositionListener()
                listener?.onPathSessionStarted()
                initialWalkingDistance = 0f
                reportEvent(PATH_SESSION_INITIALIZE)
                logger.d(LOG_TAG, "onPathSession init")
            }
            PathSessionState.Active -> {
                logger.d(LOG_TAG, "Wayfinding: Session active", true)
                reportEvent(PATH_SESSION_ACTIVATED)
            }
            // The position listener is removed before the listener is notified, so no accuracy
            // updates arrive after arrival.
            PathSessionState.Arrived -> {
                logger.d(LOG_TAG, "onPathSession Arrived")
                removePositionListener()
                listener?.onDestinationArrived()
                logger.d(LOG_TAG, "Wayfinding: User arrived at destination", true)
                reportEvent(DESTINATION_ARRIVED)
            }
            PathSessionState.Failed -> {
                logger.d(LOG_TAG, "Wayfinding: Session failed", true)
                reportEvent(PATH_SESSION_FAILED)
            }
            PathSessionState.Faded -> {
                logger.d(LOG_TAG, "Wayfinding: Session faded", true)
                reportEvent(PATH_SESSION_FADED)
            }
            // Progress uses the baseline and the latest distance. If no path update arrived after
            // Init, both values are still 0f when passed to getProgress.
            PathSessionState.Aborted -> {
                removePositionListener()
                val progress = pointrUtils.getProgress(initialWalkingDistance, walkingDistance)
                logger.d(LOG_TAG, "Pathfinding - progress is$progress")
                listener?.onPathSessionAborted(progress)
                logger.d(LOG_TAG, "Wayfinding: Session aborted", true)
                reportEvent(PATH_SESSION_ABORTED)
            }
            else -> {
                logger.d(LOG_TAG, "Wayfinding: Session default", true)
            }
        }
    }

    override fun onExitClicked(mapWidget: PTRMapWidgetFragment, exitButton: TextView) {
        super.onExitClicked(mapWidget, exitButton)
        reportEvent(EXIT_BUTTON_CLICKED)
        logger.d(LOG_TAG, "Wayfinding: exit from map", true)
    }

    /**
     * A null location is ignored. The result is LOW only when the fix is INDOOR and its heading
     * accuracy class is LOW; an outdoor fix with low heading accuracy still gives HIGH.
     */
    override fun onPositionManagerCalculatedLocation(location: CalculatedLocation?) {
        location?.let {
            val accuracy =
                if (it.type == CalculatedLocation.LocationType.INDOOR && it.headingAccuracyClass == CalculatedLocation.HeadingAccuracyClass.LOW) {
                    NavigationAccuracy.LOW
                } else {
                    NavigationAccuracy.HIGH
                }
            logger.d(LOG_TAG, "PositionManager.Listener onPositionManagerCalculatedLocation = $accuracy")
            listener?.onAccuracyUpdate(accuracy)
        }
    }

    /**
     * This callback and the next three only log. The level, fading, lost and service-state signals
     * are not forwarded to the listener.
     */
    override fun onPositionManagerDetectedPositionLevelChange(level: Level) {
        logger.d(LOG_TAG, "PositionManager.Listener onPositionManagerDetectedPositionLevelChange")
    }

    @VisibleForTesting
    override fun onPositionManagerPositionIsFading() {
        logger.d(LOG_TAG, "PositionManager.Listener onPositionManagerPositionIsFading")
    }

    @VisibleForTesting
    override fun onPositionManagerPositionIsLost() {
        logger.d(LOG_TAG, "PositionManager.Listener onPositionManagerPositionIsLost")
    }

    @VisibleForTesting
    override fun onPositionManagerPositioningServiceStateChangedTo(state: PositioningTypes.PositioningServiceState?) {
        logger.d(LOG_TAG, "PositionManager.Listener onPositionManagerPositioningServiceStateChangedTo ${state?.name}")
    }

    /**
     * This override and the path-finding show/close overrides further down only delegate to the
     * interface defaults.
     */
    override fun onMapTrackingModeButtonStateChanged(
        button: PTRMapTrackingModeButton,
        prevState: MapTrackingMode,
        newState: MapTrackingMode
    ) {
        super.onMapTrackingModeButtonStateChanged(button, prevState, newState)
    }

    /**
     * Route-summary actions are only logged. NAVIGATE and DISMISS get distinct messages, and other
     * actions are ignored.
     */
    override fun onRouteSummaryViewAction(
        routeSummaryViewAction: RouteSummaryViewAction,
        routeSummaryView: RouteSummaryView
    ) {
        super.onRouteSummaryViewAction(routeSummaryViewAction, routeSummaryView)
        when (routeSummaryViewAction) {
            RouteSummaryViewAction.NAVIGATE -> {
                logger.d(LOG_TAG, "Wayfinding: Navigation to destination", true)
            }
            RouteSummaryViewAction.DISMISS -> {
                logger.d(LOG_TAG, "Wayfinding: route summary closed", true)
            }
            else -> { // Intentionally blank
            }
        }
    }

    /**
     * Acts as a one-shot callback. It is registered by getSiteInfoModel when no sites were loaded,
     * unregisters itself, and then tells the listener that site data is now available.
     */
    override fun onSiteManagerDataChanged() {
        logger.d(LOG_TAG, "Wayfinding: Triggered sitemanager Listener")
        getPointr()?.siteManager?.removeListener(this)
        listener?.onSiteManagerDataChanged()
    }

    /**
     * Receives SDK state changes after startPointrIfNeeded registers this object. On RUNNING the
     * state listener is removed, so later state changes are not observed. The failure states keep
     * it registered and only report the event. NO_INTERNET additionally tells the listener that
     * the map failed to load.
     */
    override fun onStateUpdated(state: Pointr.State?) {
        logger.d(LOG_TAG, "onStateUpdated $state")
        when (state) {
            Pointr.State.RUNNING -> {
                getPointr()?.removeListener(this)
                logger.d(LOG_TAG, "Wayfinding: remove state listener")
                listener?.onRunningState()
                // Runs after onRunningState. It is reached only through a state transition;
                // startPointrIfNeeded's already-RUNNING branch does not call it.
                prefetchFacility()
            }
            Pointr.State.FAILED_REGISTRATION -> {
                logger.d(LOG_TAG, "Wayfinding: Failed to register")
                reportEvent(SDK_FAILED_REGISTRATION)
            }
            Pointr.State.FAILED_VALIDATION -> {
                logger.d(LOG_TAG, "Wayfinding: Failed to validate")
                reportEvent(SDK_FAILED_VALIDATION)
            }
            Pointr.State.NO_INTERNET -> {
                logger.d(LOG_TAG, "Wayfinding: No Internet connection")
                reportEvent(SDK_NO_INTERNET)
                listener?.onMapFailedToLoad()
            }
            else -> { // Intentionally blank
            }
        }
    }

    override fun pathFindingDidShown() {
        super.pathFindingDidShown()
    }

    override fun pathFindingDidTapClose() {
        super.pathFindingDidTapClose()
    }

    /**
     * Looks up a site by its external identifier. On a miss it reports FACILITY_NOT_FOUND with the
     * requested id, every known external id and the location state. It returns the lookup result
     * either way, so the caller sees null on a miss.
     */
    fun findSite(onPremFacilityId: String): Site? {
        val site = getPointr()?.siteManager?.getSite(onPremFacilityId)
        if (site == null) {
            // Get the pointr external ids for all facilities.
            val pointrExternalIdNames = getPointr()?.siteManager?.getSites()?.map {
                "${it.externalIdentifier} "
            }
            val onPremFacilityIdModel = HashMap<String, String>()
            onPremFacilityIdModel[ON_PREM_FACILITY_ID_ARGUMENT] = onPremFacilityId
            // Each id carries a trailing space, so ids A and B become "A B ". When Pointr or its
            // site manager is null the value falls back to "".
            onPremFacilityIdModel[POINTR_EXTERNAL_IDS] = pointrExternalIdNames?.joinToString("") ?: ""
            onPremFacilityIdModel[USER_LOCATION_STATE] = if (onPrem) ON_PREM_FACILITY_ID
            else OFF_PREM_FACILITY_ID
            traceManager.reportValuesForAction(
                FACILITY_NOT_FOUND,
                onPremFacilityIdModel
            )
        }
        return site
    }

    /**
     * The single access point to the SDK instance; it returns the value cached by pointrLazy.
     */
    private fun getPointr(): Pointr? {
        return pointrLazy.value
    }

    /**
     * Stops the SDK if an instance exists. The trace action is sent through reportAction without
     * the facility and location tags that reportEvent adds.
     */
    override fun stopPointrSDK() {
        getPointr()?.stop()
        logger.d(LOG_TAG, "Stopping Pointr sdk", true)
        traceManager.reportAction(SDK_STOPPED)
    }

    /**
     * Has three outcomes. With no Pointr instance, or with an empty site list, it returns a model
     * without a site. In the empty-list case it also registers for onSiteManagerDataChanged so the
     * caller can retry later. Otherwise it looks up siteId through findSite. Every model carries
     * this manager.
     */
    override fun getSiteInfoModel(siteId: Int?): SiteInfoModel {
        val pointr = getPointr()
        return if (pointr != null) {
            val siteManager = pointr.siteManager
            val siteData = siteManager?.getSites()

            if (siteData == null || siteData.isEmpty()) {
                logger.d(LOG_TAG, "Wayfinding: site info not found")
                reportEvent(SITE_DATA_NULL)
                pointr.siteManager?.addListener(this)
                SiteInfoModel(null, this)
            } else {
                SiteInfoModel(findSite(siteId.toString()), this)
            }
        } else SiteInfoModel(null, this)
    }

    /**
     * The listener is assigned immediately on the calling thread. facilityId and onPrem are
     * assigned only when the Completable runs, so callbacks arriving before then see the previous
     * values.
     */
    override fun initializeAndStartPointrSDK(
        listener: WayfindingListener?,
        facilityId: Int?,
        onPrem: Boolean
    ) {
        this.listener = listener
        val errorHandler: (Throwable) -> Unit = {
            logger.e(LOG_TAG, "Error on starting pointr SDK $it")
            reportEvent(SDK_START_ERROR)
        }
        // The steps run in this order on purpose. Pointr.with must come before configurePointr and
        // startPointrIfNeeded reach the instance through getPointr. The permission flags also need
        // onPrem to be set first.
        io.reactivex.Completable.fromAction {
            this.facilityId = facilityId
            this.onPrem = onPrem
            initPointrSdk()
            configurePointr()
            startPointrIfNeeded()
        }.doOnError(errorHandler).onErrorComplete().iOSubscribeMainThreadObserve().subscribe()
    }

    /**
     * Removes every listener registered on the Pointr instance, including this object's
     * state-listener registration if it is still present.
     */
    override fun unregisterListeners() {
        logger.d(LOG_TAG, "unregistering listeners")
        getPointr()?.removeAllListeners()
    }

    /**
     * Reads the license key from the application's manifest meta-data. Release builds then select
     * the PROD environment with ERROR logging, and all other builds select QA with DEBUG logging.
     * Any exception thrown here reaches the errorHandler in initializeAndStartPointrSDK.
     */
    private fun initPointrSdk() {
        val app = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
        val pointrLicenceKey = app.metaData.getString("com.pointr.LICENSE_KEY") ?: ""
        logger.d(LOG_TAG, "initializing pointr sdk")

        val params = PTRParams()
        params.licenseKey = pointrLicenceKey

        if (buildConfiguration.isRunningReleaseVariant()) {
            params.environment = PointrEnvironment.PROD
            params.logLevel = Plog.LogLevel.ERROR
        } else {
            params.environment = PointrEnvironment.QA
            params.logLevel = Plog.LogLevel.DEBUG
        }

        Pointr.with(appContext, params)
    }

    /**
     * Accessible path-finding mode is set only when a spoken-feedback service is active. Otherwise
     * the SDK's current mode is left unchanged.
     */
    private fun configurePointr() {
        applyPermissions()
        applyDistanceUnit()
        if (isAccessibilityEnabled(appContext)) {
            getPointr()?.pathManager?.setCurrentMode(PathFindingMode.ACCESSIBLE)
        }
    }

    /**
     * Applies a runtime configuration override to the SDK's user interface. Nothing happens when
     * the configuration manager is unavailable.
     */
    private fun applyDistanceUnit() {
        getPointr()?.configurationManager?.let { configurationManager ->
            val configuration = MutableConfiguration()
            // Runtime override of the distance unit shown in the Pointr UI
            configuration.userInterfaceConfiguration.setDistanceUnit(2)
            configurationManager.updateRuntimeConfiguration(configuration)
        }
    }

    // True when a spoken-feedback service such as a screen reader is active
    private fun isAccessibilityEnabled(context: Context): Boolean {
        // isEnabled alone is not enough; at least one enabled service must also offer spoken
        // feedback.
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return manager.isEnabled &&
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
    }

    /**
     * All four request flags follow onPrem. For an off-premises user the SDK is not asked to
     * request location or Bluetooth permissions, nor the Bluetooth service.
     */
    private fun applyPermissions() {
        getPointr()?.permissionManager?.apply {
            shouldRequestLocationPermissionForWhileInUse = onPrem
            shouldRequestLocationPermissionForAlways = onPrem
            shouldRequestBluetoothPermission = onPrem
            shouldRequestBluetoothService = onPrem
        }
    }

    /**
     * Starts the SDK only from OFF or a failed state. This object is registered before start() so
     * that the transition to RUNNING reaches onStateUpdated. If the SDK is already RUNNING, the
     * listener is notified at once without registering. Any other state only registers and waits
     * for the next transition.
     */
    private fun startPointrIfNeeded() {
        getPointr()?.let {
            logger.d(LOG_TAG, "Starting Pointr: current state  ${it.state}")
            when (it.state) {
                Pointr.State.RUNNING -> {
                    reportEvent(SDK_RUNNING)
                    listener?.onRunningState()
                }
                Pointr.State.OFF,
                Pointr.State.FAILED_REGISTRATION,
                Pointr.State.FAILED_VALIDATION -> {
                    it.addListener(this)
                    logger.d(LOG_TAG, "Wayfinding: start pointr sdk")
                    reportEvent(SDK_START)
                    it.start()
                }
                else -> it.addListener(this)
            }.exhaustive
        } ?: run {}
    }

    /**
     * Asks the site manager for the configured facility and discards the result. Nothing happens
     * when facilityId is null.
     */
    private fun prefetchFacility() {
        logger.d(LOG_TAG, "Prefetching the facility info for id $facilityId")
        facilityId?.let {
            getPointr()?.siteManager?.getSite(it.toString())
        } ?: run {}
    }

    /**
     * Called from the Init branch so that onPositionManagerCalculatedLocation fires only during a
     * session. Arrived and Aborted undo it through removePositionListener.
     */
    private fun addPositionListener() {
        getPointr()?.positionManager?.addListener(this)
    }

    private fun removePositionListener() {
        getPointr()?.positionManager?.removeListener(this)
    }

    /**
     * Every event sent through here carries the current facility id and an OnPrem or OffPrem
     * location state. The tag values therefore depend on what initializeAndStartPointrSDK last
     * stored.
     */
    private fun reportEvent(eventName: String) {
        val siteInfoModel = HashMap<String, String>()
        siteInfoModel[FACILITY_ID] = facilityId.toString()
        siteInfoModel[USER_LOCATION_STATE] = if (onPrem) ON_PREM_FACILITY_ID
        else OFF_PREM_FACILITY_ID
        traceManager.reportValuesForAction(eventName, siteInfoModel)
    }

    /**
     * Scroll, rotation, POI-highlight, click, live-direction and level-change overrides in this
     * part of the class only delegate to the interface defaults.
     */
    override fun handleMapScroll() {
        super.handleMapScroll()
    }

    override fun handleMapRotation() {
        super.handleMapRotation()
    }

    /**
     * Only logs the detection; the noLocationAvailable flag is not inspected.
     */
    override fun handleUserLocationDetected(noLocationAvailable: Boolean) {
        super.handleUserLocationDetected(noLocationAvailable)
        logger.d(LOG_TAG, "Wayfinding: User location detected", true)
    }

    override fun handlePoiHighlighted() {
        super.handlePoiHighlighted()
    }

    /**
     * Reports LOCATION_LOST as a tagged event but does not notify the listener.
     */
    override fun handleUserLocationLost() {
        super.handleUserLocationLost()
        reportEvent(LOCATION_LOST)
        logger.d(LOG_TAG, "Wayfinding: User location lost", true)
    }

    override fun onClick() {
        super.onClick()
    }

    override fun onLiveDirectionUpdate(pathSession: PathSession, liveDirection: LiveDirection) {
        super.onLiveDirectionUpdate(pathSession, liveDirection)
    }

    override fun handleLevelChange() {
        super.handleLevelChange()
    }

    /**
     * Path-finding start and stop are only logged.
     */
    override fun handlePathFindingStarted() {
        super.handlePathFindingStarted()
        logger.d(LOG_TAG, "Wayfinding: path finding started", true)
    }

    override fun handlePathFindingStopped() {
        super.handlePathFindingStopped()
        logger.d(LOG_TAG, "Wayfinding: path finding ended", true)
    }

    /**
     * Tracking-mode changes are logged with both the old and new mode.
     */
    override fun mapDidChangeTrackingMode(
        mapFragment: PTRMapFragment,
        previousTrackingMode: MapTrackingMode,
        newTrackingMode: MapTrackingMode
    ) {
        super.mapDidChangeTrackingMode(mapFragment, previousTrackingMode, newTrackingMode)
        logger.d(LOG_TAG, "Wayfinding: Map tracking mode changed from $previousTrackingMode to $newTrackingMode", true)
    }

    override fun mapDidDetectFocusedSite(
        mapFragment: PTRMapFragment,
        site: Site?,
        buildings: List<Building>
    ) {
        super.mapDidDetectFocusedSite(mapFragment, site, buildings)
    }

    override fun mapDidDetectVisibleSites(
        mapFragment: PTRMapFragment,
        visibleSites: List<Site>,
        siteMarkers: List<Building>
    ) {
        super.mapDidDetectVisibleSites(mapFragment, visibleSites, siteMarkers)
    }

    /**
     * A successful map load is reported as a tagged event. The listener is not called from here.
     */
    override fun mapDidEndLoading(mapFragment: PTRMapFragment) {
        super.mapDidEndLoading(mapFragment)
        reportEvent(MAP_LOADED_SUCCESSFULLY)
        logger.d(LOG_TAG, "Wayfinding: Map loaded successfully", true)
    }

    /**
     * A failed map load is reported and logged with the exception text. Unlike the NO_INTERNET
     * state, it does not call onMapFailedToLoad.
     */
    override fun mapDidFailToLoad(mapFragment: PTRMapFragment, failure: Exception) {
        super.mapDidFailToLoad(mapFragment, failure)
        reportEvent(MAP_LOADING_FAILED)
        logger.d(LOG_TAG, "Wayfinding: error in loading map $failure", true)
    }

    /**
     * Fling, tap, rotate, scroll, style and zoom callbacks from here to the end only forward to
     * the interface defaults, apart from the logging in mapDidStartLoading.
     */
    override fun mapDidReceiveFling(mapFragment: PTRMapFragment) {
        super.mapDidReceiveFling(mapFragment)
    }

    override fun mapDidReceiveTap(mapFragment: PTRMapFragment, calculatedLocation: CalculatedLocation) {
        super.mapDidReceiveTap(mapFragment, calculatedLocation)
    }

    override fun mapDidReceiveTapOnFeature(mapFragment: PTRMapFragment, feature: Feature) {
        super.mapDidReceiveTapOnFeature(mapFragment, feature)
    }

    override fun mapDidReceiveTapOnMarker(ptrMapViewMarker: PTRMapViewMarker) {
        super.mapDidReceiveTapOnMarker(ptrMapViewMarker)
    }

    override fun mapDidReceiveTapOnPoi(mapFragment: PTRMapFragment, poi: Poi) {
        super.mapDidReceiveTapOnPoi(mapFragment, poi)
    }

    override fun mapDidRotate(mapFragment: PTRMapFragment, angle: Double) {
        super.mapDidRotate(mapFragment, angle)
    }

    override fun mapDidScrollTo(mapFragment: PTRMapFragment, mapViewBounds: PTRMapViewBounds) {
        super.mapDidScrollTo(mapFragment, mapViewBounds)
    }

    /**
     * Loading start is only logged; no trace event is reported for it.
     */
    override fun mapDidStartLoading(mapFragment: PTRMapFragment) {
        super.mapDidStartLoading(mapFragment)
        logger.d(LOG_TAG, "Wayfinding: Map loading started", true)
    }

    override fun mapDidUpdateStyle(mapFragment: PTRMapFragment) {
        super.mapDidUpdateStyle(mapFragment)
    }

    override fun mapDidZoom(mapFragment: PTRMapFragment, zoom: Double) {
        super.mapDidZoom(mapFragment, zoom)
    }
}
