/*
 * Public methods turn zoom, rotation, point, bounds and location requests into
 * PTRCameraUpdateRequest objects and append them to one shared synchronized list. setMapFragment
 * must be called first: it starts a background loop that about every 33 ms runs stepCamera on the
 * UI thread and waits for it to finish. Each step may first swap any queued Tracking requests for
 * a fresh one that follows the user's location, then takes the oldest request and hands it to the
 * Mapbox map by its type. All state lives in singleton fields shared by every caller: the fragment
 * reference, the queue and two flags.
 */
package com.brabevel

import android.os.Handler
import android.os.Looper
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.map.helpers.PTRCameraUpdate
import com.brabevel.core.map.helpers.PTRCameraUpdateRequest
import com.brabevel.core.map.models.CameraRequestType
import com.brabevel.core.map.models.MapTrackingMode
import com.brabevel.core.map.views.PTRMapAnimationType
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.positioning.model.BoundingBox
import com.brabevel.core.positioning.model.CalculatedLocation
import com.brabevel.core.util.PointrExecutor
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// Queues camera update requests and applies them to the map, one per frame, on the UI thread
object CameraController {

    /**
     * Passed as bearing, tilt or zoom where no value is meant, and used in stepCamera to mark an
     * unknown current bearing.
     */
    private const val NO_VALUE = -1
    private val trackingStopped = AtomicBoolean(false)
    /**
     * Computed once, when the object is first initialised, and never recalculated afterwards.
     */
    private val defaultZoom = computeInitialZoom()
    private val executor = PointrExecutor(CameraController::class.java.toString())

    /**
     * Producers on any thread append here, and stepCamera on the UI thread removes from the head,
     * so the order requests are added is the order they are applied, one per step.
     */
    private var syncCameraUpdateRequests = Collections.synchronizedList(LinkedList<PTRCameraUpdateRequest>())
    private var mapFragmentRef : WeakReference<PTRMapFragment>? = null

    /**
     * Set by stopCameraControl to end runCameraLoop after its current frame; cleared again by
     * setMapFragment.
     */
    private val loopStopped = AtomicBoolean(false)

    /**
     * Returns the flag object itself, so callers can set it; while it is true stepCamera returns
     * at once and queued requests wait untouched.
     */
    fun getTrackingStopped() = trackingStopped

    /**
     * Queued, not applied: the map changes only when the camera loop reaches this request; animate
     * picks Animate, otherwise Move.
     */
    fun zoomCamera(zoom: Double, animate: Boolean, onComplete: (refuseReason: String?) -> Unit) {
        val cameraUpdate = CameraUpdateFactory.zoomTo(zoom)
        val requestType = if (animate) CameraRequestType.Animate else  CameraRequestType.Move
        syncCameraUpdateRequests.add(PTRCameraUpdateRequest(cameraUpdate, requestType, onComplete))
    }

    fun animateToCoordinates(lat: Double, long: Double, callback: (refuseReason: String?) -> Unit) {
        animateToCoordinatesWithZoom(lat, long, true, callback)
    }

    /**
     * animate only chooses the zoom: true uses the larger of defaultZoom and the fragment's
     * default level (19.0 if none), e.g. 19.0 and 17.0 give 19.0, while false passes NO_VALUE. The
     * request is always queued as Ease, because false is passed on as animate.
     */
    fun animateToCoordinatesWithZoom(lat: Double, long: Double, animate: Boolean, onComplete: (refuseReason: String?) -> Unit) {
        val zoom : Double = if (animate) {
            Math.max(defaultZoom, mapFragmentRef?.get()?.defaultLocationZoomLevel ?: 19.0)
        } else
            NO_VALUE.toDouble()
        enqueueCameraUpdate(lat, long, NO_VALUE.toDouble(), NO_VALUE.toDouble(), zoom, null, false, onComplete)
    }

    fun animateToPoint(
        lat: Double,
        long: Double,
        bearing: Double,
        onComplete: (refuseReason: String?) -> Unit
    ) {
        // Same zoom rule as animateToCoordinatesWithZoom, but the request is always Animate and
        // carries the given bearing.
        val zoom = Math.max(defaultZoom, mapFragmentRef?.get()?.defaultLocationZoomLevel ?: 19.0)
        val cameraUpdate = PTRCameraUpdate(bearing, LatLng(lat, long), zoom = zoom)
        syncCameraUpdateRequests.add(PTRCameraUpdateRequest(cameraUpdate, CameraRequestType.Animate, onComplete))
    }

    /**
     * Falls back to the fragment's default location zoom, then to 19.0, when there is no fragment,
     * map or camera position.
     */
    private fun computeInitialZoom(): Double {

        val mapBoxMapRef = getMapboxMapRef()
        val mapbox = mapBoxMapRef?.get()
        val cameraPosition = mapbox?.cameraPosition
        return if (mapBoxMapRef == null || mapbox == null || cameraPosition == null) {
            val fragmentMapRef = mapFragmentRef?.get()
            fragmentMapRef?.defaultLocationZoomLevel ?: 19.0
        } else
            cameraPosition.zoom
    }

    private fun getMapboxMapRef() =
        mapFragmentRef?.get()?.mapBoxMap

    /**
     * loopStopped is cleared before the loop starts, otherwise after a stopCameraControl
     * runCameraLoop would exit at once.
     */
    fun setMapFragment(mapFragment: WeakReference<PTRMapFragment>) {
        mapFragmentRef = mapFragment
        loopStopped.set(false)
        executor.runOnBackground { runCameraLoop() }
    }

    fun rotateCamera(
        bearing: Double,
        animate: Boolean,
        onComplete: (refuseReason: String?) -> Unit
    ) {
        val cameraUpdate = CameraUpdateFactory.bearingTo(bearing)
        val requestType = if (animate) CameraRequestType.Animate else  CameraRequestType.Move
        syncCameraUpdateRequests.add(PTRCameraUpdateRequest(cameraUpdate, requestType, onComplete))
    }

    /**
     * Frames the bounds with the camera facing north, flat; min and max zoom -1 mean no limit.
     */
    @JvmName("animateToBoundsWithZoomLimits")
    fun animateToBounds(
        boundingBox: BoundingBox,
        animType: PTRMapAnimationType,
        minZoomLevel: Double,
        maxZoomLevel: Double,
        onFinish: (Any?) -> Unit,
        onError: (Any?) -> Unit
    ) {
        // A function taking Any? can take any String?, so the two callbacks fit the String?
        // parameters directly; the overload below is called with bearing 0 and tilt 0.
        val finish: (String?) -> Unit = onFinish
        val error: (String?) -> Unit = onError
        animateToBounds(boundingBox, animType, 0.0, 0.0, finish, error)
    }

    /**
     * After erasure this overload has the same JVM signature as the one above, which is why that
     * one carries a JvmName.
     */
    fun animateToBounds(
        boundingBox: BoundingBox,
        animationType: PTRMapAnimationType,
        bearing: Double,
        tilt: Double,
        onComplete: (refuseReason: String?) -> Unit,
        onInitialComplete: (refuseReason: String?) -> Unit
    ) {
        // If no bounds come back, both callbacks get the same reason and nothing is queued.
        val bounds =
            LatLngBounds.from(
                boundingBox.northLatitude,
                boundingBox.eastLongitude,
                boundingBox.southLatitude,
                boundingBox.westLongitude
            ) ?: run {
                onComplete.invoke("Unable to create bounds")
                onInitialComplete.invoke("Unable to create bounds")
                return
            }

        // A zero-padding fit of the bounds, used only to read the zoom that would frame them, not
        // queued itself.
        val temporaryUpdate = CameraUpdateFactory.newLatLngBounds(
            LatLngBounds.from(
                boundingBox.northLatitude,
                boundingBox.eastLongitude,
                boundingBox.southLatitude,
                boundingBox.westLongitude
            ), 0.0, 0.0, 0
        )
        // insetZoom stays NO_VALUE when the map is gone or getCameraPositionSync gives null, for
        // example after its 5 second timeout.
        val insetMap = getMapboxMapRef()?.get()
        val insetZoom = insetMap?.let {
            getCameraPositionSync(temporaryUpdate, it)?.zoom ?: NO_VALUE.toDouble()
        } ?: NO_VALUE.toDouble()
        // Clamped to the fragment's minimum zoom, or 0.0 without a fragment: a fitted 18.3 with
        // minimum 16 stays 18.3, while NO_VALUE with no fragment becomes 0.0.
        val zoom =
            Math.max(insetZoom, mapFragmentRef?.get()?.minimumZoomLevel ?: 0.0)
        val boundsUpdate = PTRCameraUpdate(bearing, bounds.center, tilt, zoom)
        val combinedCallback = CombinedStringCallback(onComplete, onInitialComplete)
        when (animationType) {
            PTRMapAnimationType.none -> {
                syncCameraUpdateRequests.add(PTRCameraUpdateRequest(boundsUpdate, CameraRequestType.Move, combinedCallback))

            }
            PTRMapAnimationType.standard -> {
                syncCameraUpdateRequests.add(PTRCameraUpdateRequest(boundsUpdate, CameraRequestType.Animate, combinedCallback))
            }
            PTRMapAnimationType.flyOver -> {
                // flyOver first jumps, flat and facing north, to the bounds' centre at 80% of the
                // target zoom, e.g. 18.0 gives 14.4; the full zoom and the original bearing are
                // not used in this branch.
                val preFlyOverUpdate = PTRCameraUpdate(
                    0.0,
                    bounds.center,
                    0.0,
                    zoom * 0.8
                )
                // The completion of this move is a FlyOverCameraAction holding the bounds, the
                // full zoom and both callbacks, with the combined callback as onFailure.
                syncCameraUpdateRequests.add(PTRCameraUpdateRequest(preFlyOverUpdate, CameraRequestType.Move,
                    FlyOverCameraAction(
                        onInitialComplete,
                        bounds,
                        zoom,
                        onComplete,
                        onFailure = combinedCallback
                    )
                ))
            }
        }
    }

    fun enqueueCameraUpdate(
        lat: Double?,
        long: Double?,
        bearing: Double,
        tilt: Double,
        zoom: Double,
        padding: DoubleArray?,
        animate: Boolean,
        onComplete: (refuseReason: String?) -> Unit
    ) {
        // A null latitude or longitude leaves the camera target unchanged rather than failing.
        val moveTo = if (lat == null || long == null) null else LatLng(lat, long)
        val cameraUpdate = PTRCameraUpdate(bearing, moveTo, tilt, zoom, padding)
        // Without animate this queues Ease, not Move.
        val requestType = if (animate) CameraRequestType.Animate else  CameraRequestType.Ease
        syncCameraUpdateRequests.add(PTRCameraUpdateRequest(cameraUpdate, requestType, onComplete))
    }

    fun enqueueLocationRequest(
        location: GeoPoint,
        zoom: Double?,
        onComplete: (refuseReason: String?) -> Unit
    ) {
        val distance = LatLng(
            location.lat,
            location.lon
        )
        // With a null zoom only the target changes and the current zoom is kept.
        val cameraUpdate = zoom?.let {
            CameraUpdateFactory.newLatLngZoom(distance, it)
        } ?: CameraUpdateFactory.newLatLng(distance)

        syncCameraUpdateRequests.add(
            PTRCameraUpdateRequest(
                cameraUpdate,
                CameraRequestType.Ease,
                onComplete
            )
        )
    }

    fun enqueueRequest(cameraUpdateRequest: PTRCameraUpdateRequest) {
        syncCameraUpdateRequests.add(cameraUpdateRequest)
    }

    /**
     * True only when a current location exists that is geo-valid yet not valid by isValid;
     * stepCamera uses it to keep tracking even when the user is not on the displayed level.
     */
    private fun isLocationInvalid(): Boolean {
        val worker = mapFragmentRef?.get()?.locationWorker
        return if (worker != null) {
            val location = worker.currentLocation
            location != null && location.isGeoValid() && !location.isValid()
        } else false
    }

    @Throws(InterruptedException::class)
    private fun runCameraLoop() {
        // Each pass blocks until the UI step finishes, then sleeps 33 ms, so frames never overlap
        // and run at most about 30 per second.
        while (!loopStopped.get()) {
            runFrameOnUiThread()
            Thread.sleep(33)
        }
    }

    private fun runFrameOnUiThread() {
        val future = FutureTask<Unit> { stepCamera() }
        executor.runOnUiThread(future)
        // Waits for the UI thread to run the step before returning to the loop.
        future.get()
    }

    /**
     * Dropped requests are cleared without invoking their callbacks, and trackingStopped is reset
     * so the next loop starts with tracking allowed.
     */
    fun stopCameraControl() {
        loopStopped.set(true)
        syncCameraUpdateRequests.clear()
        trackingStopped.set(false)
    }

    private fun stepCamera() {
        // Returns before any request is taken, so the queue keeps growing while tracking is
        // stopped.
        if (trackingStopped.get())
            return

        // A tracking request is built only when tracking is active and the user is on the
        // displayed level or the location is invalid.
        var trackingRequest: PTRCameraUpdateRequest? = null
        // setting the tracking camera update if necessary
        if (mapFragmentRef?.get()?.trackingModeWorker?.isTrackingActive() == true && (mapFragmentRef?.get()?.isUserOnDisplayedLevel == true || isLocationInvalid())) {
            val target = getMapboxMapRef()?.get()?.cameraPosition?.target
            val currentLocation = mapFragmentRef?.get()?.locationWorker?.currentLocation
            if (target != null && currentLocation != null) {
                val locationLatLong =
                    LatLng(currentLocation.lat, currentLocation.lon)
                val distanceAwayFromTarget = locationLatLong.distanceTo(target)
                // The move threshold is 1.5 m divided by the square of defaultZoom over the
                // default location zoom: 19.0 and 19.0 give 1.5 m, while 19.0 and 17.0 give about
                // 1.2 m.
                val zoomMultiplier = defaultZoom / (mapFragmentRef?.get()?.defaultLocationZoomLevel ?: 19.0)
                val adjustedThreshold = 1.5 / Math.pow(zoomMultiplier, 2.0)

                val trackWithTilt = currentLocation.heading.let {
                    val heading = it

                    val mapTrackingMode = mapFragmentRef?.get()?.currentTrackingMode ?: MapTrackingMode.NO_TRACKING
                    val currentBearing =getMapboxMapRef()?.let {
                        it.get()?.cameraPosition?.bearing
                    } ?: NO_VALUE.toDouble()

                    // True only in rotation or path tracking, with HIGH heading accuracy, a known
                    // bearing, and a gap of more than 0.1 degree from the heading, which is in
                    // radians: heading 1.5708 gives 90.0 degrees, so a bearing of 89.95 does not
                    // trigger it.
                    val enableTrackingWithTilt = (mapTrackingMode == MapTrackingMode.LOCATION_TRACKING_WITH_ROTATION
                            || mapTrackingMode == MapTrackingMode.PATH_TRACKING)
                            && (currentLocation.headingAccuracyClass == CalculatedLocation.HeadingAccuracyClass.HIGH
                            && currentBearing != NO_VALUE.toDouble()
                            && Math.abs(currentBearing - Math.toDegrees(heading)) > 0.1)

                    enableTrackingWithTilt
                }

                if (distanceAwayFromTarget > adjustedThreshold || trackWithTilt) {
                    val cameraUpdate = if (!trackWithTilt) {
                        PTRCameraUpdate(target = locationLatLong)
                    } else {
                        val x = Math.toDegrees(currentLocation.heading)
                        val cameraPosition = PTRCameraUpdate(x, target = locationLatLong)

                        cameraPosition
                    }
                    val cameraUpdateRequest = PTRCameraUpdateRequest(
                        cameraUpdate = cameraUpdate,
                        cameraRequestType = CameraRequestType.Tracking,
                        onComplete = NoOpStringAction
                    )
                    trackingRequest = cameraUpdateRequest
                }
            }
        }

        // The list's own lock is held because removeAll iterates it; every older Tracking request
        // is dropped with a cancel reason so only the newest one, appended at the tail, can run.
        trackingRequest?.let {
            synchronized(syncCameraUpdateRequests) {
                syncCameraUpdateRequests.removeAll {
                    if (it.cameraRequestType == CameraRequestType.Tracking) {
                        it.onComplete.invoke("tracking request to camera is cancelled")
                        true
                    } else false
                }
            }
            syncCameraUpdateRequests.add(it)
        }

        // Only the oldest request is applied per step, so a burst of requests is spread over
        // several frames.
        if (syncCameraUpdateRequests.isEmpty()) return
        val request = syncCameraUpdateRequests.removeFirst()
        val requestType = request.cameraRequestType
        val update = request.cameraUpdate


        val innerCallback = CameraRequestCallback(request)

        // If the fragment or map is gone the request is dropped here and its callback never runs.
        when (requestType) {
            CameraRequestType.Ease, CameraRequestType.Tracking -> {
                getMapboxMapRef()?.get()?.easeCamera(update, innerCallback)
            }
            CameraRequestType.Move -> {
                getMapboxMapRef()?.get()?.moveCamera(update, innerCallback)
            }
            CameraRequestType.Animate -> {
                getMapboxMapRef()?.get()?.animateCamera(update, innerCallback)
            }
            CameraRequestType.FlyOver -> {
                // The fly-over duration is truncated to whole seconds before turning into
                // milliseconds, e.g. 2.5 gives 2000.
                getMapboxMapRef()?.get()?.animateCamera(update, PTRMapFragment.flyOverAnimationDurationInSeconds.toInt() * 1000, innerCallback)
            }
        }
    }

    fun getCameraPositionSync(cameraUpdate: CameraUpdate, mapboxMap: MapboxMap): CameraPosition? {
        // On the UI thread the position is computed directly; from elsewhere the work is posted to
        // the main looper and waited on for up to 5 seconds, with any timeout, interruption or
        // error giving null.
        if (PointrExecutor.isUiThread()) {
            return cameraUpdate.getCameraPosition(mapboxMap)
        } else {
            val future = FutureTask<CameraPosition?> {
                cameraUpdate.getCameraPosition(mapboxMap)
            }

            Handler(Looper.getMainLooper()).post(future)
            return try {
                future.get(5, TimeUnit.SECONDS)
            } catch (exception: Exception) {
                null
            }
        }
    }

}
