/*
 * Links path sessions to the map widget. It keeps at most one current session, listens to it, and
 * sends each session callback on to the widget's listeners as a notifier object. It also draws a
 * path onto a fixed map layer. Sessions must be swapped through replaceSession so that the old one
 * is aborted and detached first. Drawing moves to the UI thread through the executor, waits for
 * the map asynchronously, then fills the line source from the path's nodes on the shown level. The
 * widget is held weakly, so each step quietly stops once the widget is gone.
 */
package com.brabevel

import android.graphics.Color
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.brabevel.core.configuration.UserInterfaceConfiguration
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.pathfinding.model.LiveDirection
import com.brabevel.core.pathfinding.model.Path
import com.brabevel.core.pathfinding.session.PathSession
import com.brabevel.core.pathfinding.session.PathSessionListener
import com.brabevel.core.pathfinding.session.PathSessionState
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.util.PointrExecutor
import com.brabevel.core.util.internal.orElse
import java.lang.ref.WeakReference

class PathNavigationController constructor(mapWidget: PTRMapWidgetFragment) : PathSessionListener {
    /**
     * Starts true and only enable() here changes it; while it is false, replaceSession ignores
     * every call.
     */
    private var enabled = true
    private var currentSession: PathSession? = null
    /**
     * Copied from each new session in replaceSession and cleared by clearDestination, including
     * through SessionClearAction when the session is null.
     */
    internal var destination: LocationAware? = null

    private val executor = PointrExecutor(PathNavigationController::class.java.toString())
    /**
     * Held weakly so the controller does not keep the widget alive; each use checks get() and
     * skips the work when it returns null.
     */
    private val mapWidgetRef = WeakReference(mapWidget)

    fun replaceSession(session: PathSession?) {
        if (!enabled) {
            Plog.v("PathFinding is disabled. Won't take any action")
            return
        }

        // The old session is aborted and detached before the new one is attached, so it can no
        // longer deliver callbacks to this controller.
        currentSession?.let {
            it.abort()
            it.removeListener(this)
        }

        // Listeners hear the Init state before this controller registers for the session's
        // callbacks. When session is null, ?.run yields null and the SessionClearAction is handed
        // to orElse.
        session?.run {
            mapWidgetRef.get()?.advertise(PathSessionInitNotifier(session));
            addListener(this@PathNavigationController);
            this@PathNavigationController.destination = getDestination();
        }.orElse(SessionClearAction(this))

        // Stored last, so a null argument leaves no current session.
        currentSession = session;
    }

    fun getCurrentSession(): PathSession? {
        return currentSession;
    }

    fun getDestination(): LocationAware? {
        return destination;
    }

    fun cancelPendingWork() {
        executor.cancelJobs()
    }

    private fun drawPathWhenMapReady(controller: PathNavigationController, path: Path?) {
        // Reads the passed controller's widget reference; a missing widget, map fragment or map
        // view ends the call with nothing drawn.
        val mWidget: PTRMapWidgetFragment = controller.mapWidgetRef.get() ?: return;
        val view = (mWidget.mapFragment ?: return).mapView ?: return;
        view.getMapAsync { mapBoxMap ->
            renderPathLayer(path, controller, mapBoxMap)
        };
    }

    fun drawPath(path: Path?) {
        // Only schedules the work: the layer changes later, on the UI thread, once the map is
        // ready.
        executor.runOnUiThread { drawPathWhenMapReady(this@PathNavigationController, path) }
    }

    fun clearDestination() {
        this.destination = null;
    }

    fun enable() {
        this.enabled = true
    }

    override fun onPathSessionCalculatedLiveDirection(pathSession: PathSession, liveDirection: LiveDirection) {
        super.onPathSessionCalculatedLiveDirection(pathSession, liveDirection)
        mapWidgetRef.get()?.advertise(LiveDirectionNotifier(pathSession, liveDirection))
    }

    override fun onPathSessionCalculatedPath(pathSession: PathSession, calculatedPath: Path) {
        super.onPathSessionCalculatedPath(pathSession, calculatedPath)
        mapWidgetRef.get()?.advertise(PathCalculatedNotifier(pathSession, calculatedPath))
    }

    override fun onPathSessionUpdatedState(pathSession: PathSession, sessionState: PathSessionState) {
        // Terminal states detach the listener before the state is forwarded, so Arrived or Aborted
        // is the last update taken from that session. The state is still advertised to the widget.
        if (sessionState == PathSessionState.Arrived || sessionState == PathSessionState.Aborted) {
            pathSession.removeListener(this);
        }
        super.onPathSessionUpdatedState(pathSession, sessionState)
        mapWidgetRef.get()?.advertise(PathStateNotifier(pathSession, sessionState))
    }


    companion object {
        private fun renderPathLayer(path: Path?, controller: PathNavigationController,
                                    mapBoxMap: MapboxMap) {
            val style = mapBoxMap.style ?: return

            // Without the path layer in the current style there is nothing to show or hide, so the
            // call returns and leaves everything unchanged.
            val layer = style.getLayer("path_default_ptr") ?: return;

            // Every early exit from here on hides the layer, so a line left from an earlier path
            // never stays visible.
            if (path == null) {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
                return;
            }

            val source = style.getSourceAs<GeoJsonSource>("source_path_ptr") ?: run {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
                return;
            };

            val mWidget: PTRMapWidgetFragment = controller.mapWidgetRef.get() ?: run {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
                return;
            };

            val level = mWidget.mapFragment?.level ?: run {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
                return;
            }

            val userInterfaceConfiguration: UserInterfaceConfiguration? = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration;

            userInterfaceConfiguration?.let {
                // The width is applied before the color is parsed, so a color string that
                // Color.parseColor rejects leaves the new width and the previous color in place.
                try {
                    layer.setProperties(PropertyFactory.lineWidth(it.pathWidth.toFloat()));
                    layer.setProperties(PropertyFactory.lineColor(Color.parseColor(it.pathColor)));
                } catch (e: Exception) {
                    Plog.w("invalid hex provided for path color");
                }
            };

            val coordinates = ArrayList<Point>()

            // Only the first contiguous run of nodes on the shown level is drawn
            for (node in path.nodes) {
                // For node levels A, B, B, C, B with B shown, the second and third nodes are drawn
                // and the loop stops at C, so the last B is dropped.
                val nodeLevel = node.location.level
                if (nodeLevel == level) {
                    val point = Point.fromLngLat(node.location.lon, node.location.lat)
                    coordinates.add(point)
                } else if (coordinates.size > 0) {
                    break
                }
            }

            // No node lies on the shown level, so the layer is hidden rather than given an empty
            // line.
            if (coordinates.isEmpty()) {
                layer.setProperties(PropertyFactory.visibility(Property.NONE));
                return;
            }

            // Tags the line with the level index and its building and site identifiers; bid and
            // sid are still added when null.
            val properties = JsonObject();
            properties.addProperty("lvl", level!!.index);
            properties.addProperty("bid", level.building?.internalIdentifier);
            properties.addProperty("sid", level.building?.site?.internalIdentifier);


            val featureCollection = FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(coordinates), properties));

            // Replaces all of the source's content with this single line, then shows the layer.
            source.setGeoJson(featureCollection);
            layer.setProperties(PropertyFactory.visibility(Property.VISIBLE));
        }
    }
}
