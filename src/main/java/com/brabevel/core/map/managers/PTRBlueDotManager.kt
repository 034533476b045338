/*
 * Overlays a translucent OpenGL surface on the map view and answers the blue-dot renderer's
 * requests for what to draw. attachMapFragment builds the surface and renderer, makes this object
 * the renderer's listener and registers it for app-wide start and stop events; dispose undoes
 * those steps. On each request, onBlueDotParametersRequested picks a fresh or last-rendered
 * location and sets the visibility flags. It then projects the location to view-relative screen
 * coordinates on the main thread, waiting at most 100 ms, and stores the result as the fallback
 * for later requests.
 */
package com.brabevel.core.map.managers

import android.graphics.PixelFormat
import android.graphics.PointF
import android.opengl.GLSurfaceView
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.mapbox.mapboxsdk.geometry.LatLng
import com.brabevel.core.map.models.PTRBlueDotRendererListener
import com.brabevel.core.map.models.PTRRenderComponentInfo
import com.brabevel.core.map.models.PTRRenderInfo
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.map.views.bluedot.PTRBlueDotRenderer
import com.brabevel.core.positioning.model.CalculatedLocation
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PTRBlueDotManager: LifecycleObserver, PTRBlueDotRendererListener {
    /**
     * Held weakly, so this singleton does not keep the fragment from being collected; every read
     * goes through get() and may yield null.
     */
    private var mapFragmentRef: WeakReference<PTRMapFragment>? = null

    private var glSurfaceRef: WeakReference<GLSurfaceView>? = null
    private var blueDotRenderer: PTRBlueDotRenderer? = null
    private val glSurfaceView
        get() = glSurfaceRef?.get()

    /**
     * Fallback source when the current location is older than 400 ms or the projection did not
     * finish in time.
     */
    private var lastRenderComponentInfo: PTRRenderComponentInfo? = null
    /**
     * Read from the current map view on each access, so size changes and reattach are seen.
     * If no view exists, it is 0.
     */
    private val viewWidth: Float
        get() = mapFragmentRef?.get()?.mapFragmentBinding?.pointrMapView?.width?.toFloat() ?: 0f

    private val viewHeight: Float
        get() = mapFragmentRef?.get()?.mapFragmentBinding?.pointrMapView?.height?.toFloat() ?: 0f

    /**
     * Read on every access from the current map, so it may be null before the map is ready or
     * after the fragment is gone.
     */
    private val projection get() = mapFragmentRef?.get()?.mapBoxMap?.get()?.projection

    fun dispose() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // The surface is paused and removed while glSurfaceRef still points to it; clearing the
        // reference first would turn both calls into no-ops.
        glSurfaceView?.onPause()
        (glSurfaceView?.parent as? ViewGroup)?.removeView(glSurfaceView)
        blueDotRenderer?.apply { listener = null }
        blueDotRenderer = null
        glSurfaceRef?.clear()
        glSurfaceRef = null
        headingAccurate = false
        blueDotVisible = false
        blueDotActive = false
        mapFragmentRef?.clear()
        mapFragmentRef = null
    }

    fun attachMapFragment(mapFragment: WeakReference<PTRMapFragment>) {
        mapFragmentRef = mapFragment
        // Only weakly held here; once added to the map view, that view hierarchy keeps the surface
        // alive.
        glSurfaceRef = WeakReference(GLSurfaceView(mapFragment.get()?.context))
        blueDotRenderer = PTRBlueDotRenderer()
        blueDotRenderer?.apply { listener = this@PTRBlueDotManager }

        glSurfaceView?.apply {
            // OpenGL ES 3 with 8 bits per RGBA channel, a 16-bit depth buffer and no stencil;
            // these must be set before setRenderer starts the GL thread.
            setEGLContextClientVersion(3)
            setEGLConfigChooser(8, 8, 8, 8, 16, 0)

            holder?.setFormat(PixelFormat.RGBA_8888)

            // With the RGBA format this lets the dot draw over the map's own surface with a
            // transparent background.
            setZOrderMediaOverlay(true)

            layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = 0
                topMargin = 0
                // The size is copied once from the fragment's view at attach time and is 0 if that
                // view does not exist yet.
                width = mapFragment.get()?.view?.width ?: 0
                height = mapFragment.get()?.view?.height ?: 0
            }

            blueDotRenderer?.let {
                setRenderer(it)
            }
        }

        mapFragment.get()?.mapFragmentBinding?.pointrMapView?.addView(glSurfaceView)

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * All three flags are recomputed on every render request.
     */
    private var blueDotVisible = false
    private var blueDotActive = false
    private var headingAccurate = false

    override fun onBlueDotParametersRequested(): PTRRenderInfo {
        val currentLocation = mapFragmentRef?.get()?.locationWorker?.currentLocation ?: run {
            blueDotVisible = false
            blueDotActive = false
            headingAccurate = false

            return PTRRenderInfo(false, false, false, null)
        }

        if (!currentLocation.isGeoValid()) {
            blueDotVisible = false
            blueDotActive = false
            headingAccurate = false

            return PTRRenderInfo(false, false, false, null)
        }

        // A location at most 399 ms old is used as is; at 500 ms the last rendered position is
        // reused instead.
        val mapLocation = currentLocation.takeIf { (Date().time - it.timestamp) < 400 } ?: lastRenderComponentInfo?.blueDotPosition

        if(mapLocation == null || !mapLocation.isGeoValid()) {
            blueDotVisible = false
            blueDotActive = false
            headingAccurate = false

            return PTRRenderInfo(false, false, false, null)
        }

        if(mapLocation.isGeoValid()) {
            blueDotVisible = false
            blueDotActive = false
            headingAccurate = false

            // A fully valid location is shown only when the user is on the displayed level; one
            // that is only geo-valid is always shown as active.
            if(mapLocation.isValid()) {
                val userOnLevel = mapFragmentRef?.get()?.isUserOnDisplayedLevel ?: false

                blueDotVisible = userOnLevel

                if(blueDotVisible) {
                    blueDotActive = true
                    headingAccurate = (mapLocation.headingAccuracyClass == CalculatedLocation.HeadingAccuracyClass.HIGH)
                }
            } else {
                blueDotVisible = true
                blueDotActive = true
                headingAccurate = (mapLocation.headingAccuracyClass == CalculatedLocation.HeadingAccuracyClass.HIGH)
            }
        }

        val mapLatLng = LatLng(mapLocation.lat, mapLocation.lon)
        val accuracy = mapLocation.accuracy

        var accuracyScreenCircleRatio = 0f
        // Float.MIN_VALUE is the smallest positive float and marks a position the projection did
        // not deliver.
        var centerX = Float.MIN_VALUE
        var centerY = Float.MIN_VALUE
        val resultLock = Any()
        var resultClosed = false

        // The projection is read on the main thread; wait for it at most 100 ms
        Semaphore(1).apply {
            // The calling thread takes the only permit, and the coroutine gives it back after
            // writing its results. If projection is null, nothing is written or released, and the
            // caller waits the full 100 ms.
            acquire()
            CoroutineScope(Dispatchers.Main).launch {
                val blueDotScreenPosition = projection?.toScreenLocation(mapLatLng)
                    ?: PointF(0f, 0f)

                projection?.apply {
                    val metersPerPixelAtCurrentLatitude = getMetersPerPixelAtLatitude(mapLatLng.latitude)

                    // Accuracy in meters over meters per pixel gives a radius in pixels: 5 m at
                    // 0.25 m/px gives 20.
                    val screenRatio = (accuracy / metersPerPixelAtCurrentLatitude).toFloat()

                    // Normalized by view size: x 540 in a 1080-wide view gives 0.5.
                    val screenX = blueDotScreenPosition.x / viewWidth

                    val screenY = blueDotScreenPosition.y / viewHeight

                    synchronized(resultLock) {
                        if (!resultClosed) {
                            accuracyScreenCircleRatio = screenRatio
                            centerX = screenX
                            centerY = screenY
                        }
                    }

                    release()
                }
            }

            tryAcquire(100, TimeUnit.MILLISECONDS)
            // Once closed under the lock, a late coroutine can no longer overwrite values the
            // caller is already using.
            synchronized(resultLock) { resultClosed = true }

            release()
        }

        if(abs(centerX - Float.MIN_VALUE) < 0.0001) {
            // With no earlier render, the timestamp is 0, the difference is huge and the sentinel
            // position is kept.
            if((Date().time - (lastRenderComponentInfo?.blueDotPosition?.timestamp ?: 0L)) < 400L) {
                // Fall back to the last rendered position
                centerX = lastRenderComponentInfo?.blueDotScreenPosition?.x ?: centerX
                centerY = lastRenderComponentInfo?.blueDotScreenPosition?.y ?: centerY
                accuracyScreenCircleRatio = lastRenderComponentInfo?.accuracyCircleRadius ?: accuracyScreenCircleRatio
            }
        }

        val blueDotScreenPosition = Pair(centerX, centerY)
        var cameraAngle = mapFragmentRef?.get()?.mapBoxMap?.get()?.cameraPosition?.bearing ?: 0.0

        // A bearing of 270 degrees becomes -90, mapping 0..360 into -180..180.
        if(cameraAngle > 180) {
            cameraAngle -= 360
        }

        val cameraAngleRad = Math.toRadians(cameraAngle)
        // The heading is combined with radians, so it is drawn relative to the camera's bearing in
        // radians.
        val heading = mapLocation.heading - cameraAngleRad

        val renderComponentInfo = PTRRenderComponentInfo(mapLocation, PointF(blueDotScreenPosition.first, blueDotScreenPosition.second), mapFragmentRef?.get()?.mapBoxMap?.get()?.cameraPosition?.tilt?.toFloat() ?: 0f, accuracyScreenCircleRatio, heading.toFloat(), mapLocation.headingAccuracy)

        // Stored even when the position is still the sentinel, so the next call's fallback sees it
        // too.
        lastRenderComponentInfo = renderComponentInfo

        return PTRRenderInfo(blueDotVisible, blueDotActive, headingAccurate, renderComponentInfo)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    internal fun onEnterBackground() {
        // Follows the whole app's stop event rather than the fragment's, pausing the GL thread
        // while the app is in the background.
        glSurfaceView?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    internal fun onEnterForeground() {
        glSurfaceView?.onResume()
    }
}
