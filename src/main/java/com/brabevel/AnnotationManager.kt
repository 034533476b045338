/*
 * Shows two kinds of map annotations: view-based markers held in a MarkerViewManager and the
 * markers set, and GeoJSON symbol layers whose features are gathered per source id in
 * featuresBySource. setupMarkerViewManager has to run before marker calls reach the map. Before
 * that, addMarker only records the marker. Adding annotations first hops to the UI thread through
 * the executor, then waits for the map through getMapAsync. It reports through a completion that
 * carries a success flag and either the source id or an error text. Removing and clearing go
 * through featuresBySource and the style, and destroy drops the marker manager and all tracked
 * state.
 */
package com.brabevel

import android.graphics.drawable.Drawable
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.markerview.MarkerViewManager
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.helpers.PTRHashMap
import com.brabevel.core.map.helpers.PTRHashSet
import com.brabevel.core.map.models.PTRMapLayer
import com.brabevel.core.map.models.PTRMapMarker
import com.brabevel.core.map.models.PTRMapViewAnnotationLayer
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.positioning.model.PositioningTypes
import com.brabevel.core.util.PointrExecutor

class AnnotationManager {

    /**
     * Stays null until the getMapAsync callback in setupMarkerViewManager runs, so the safe calls
     * on it do nothing before then.
     */
    private var markerViewManager: MarkerViewManager? = null
    /**
     * Every marker added so far, so level and zoom changes can be applied to all of them at once.
     */
    private val markers: PTRHashSet<PTRMapMarker> = PTRHashSet()

    private val executor = PointrExecutor(AnnotationManager::class.java.toString())

    /**
     * Maps a source id to every feature added to that source so far; each add rebuilds the
     * source's whole collection from this list.
     */
    internal val featuresBySource: PTRHashMap<String, ArrayList<Feature>> = PTRHashMap()

    fun setupMarkerViewManager(mapView: MapView) {
        mapView.getMapAsync { map ->
            createMarkerViewManager(mapView, map)
        }
    }

    private fun createMarkerViewManager(mapView: MapView, mapboxMap: MapboxMap) {
        // Only the first map callback creates the manager, so repeated setup calls keep the first
        // instance.
        if (null == markerViewManager) {
            markerViewManager = MarkerViewManager(mapView, mapboxMap)
        }
    }

    fun addMarker(ptrMarkerView: PTRMapMarker) {
        // Removing first means re-adding the same marker never registers its view twice.
        removeMarker(ptrMarkerView)
        markerViewManager?.addMarker(ptrMarkerView.markerView)
        markers.add(ptrMarkerView)
    }

    fun removeMarker(ptrMapMarker: PTRMapMarker) {
        markers.remove(ptrMapMarker)
        markerViewManager?.removeMarker(ptrMapMarker.markerView)
    }

    fun showMarkersForLevel(level: Level) {
        // One LevelChangeAction, built once from the level, is applied to each tracked marker.
        markers.forEach(LevelChangeAction(level))
    }

    fun updateMarkerScale(zoomLevel: Double) {
        markers.forEach(ZoomChangeAction(zoomLevel))
    }

    fun addAnnotations(mapView: MapView,
                       markers: List<PTRMapViewMarker>,
                       layer: PTRMapViewAnnotationLayer?,
                       level: Level?,
                       completion: (success: Boolean, sourceId: String) -> Unit) {

        executor.runOnUiThread {
            addAnnotationsOnUiThread(mapView, layer, markers, completion, level)
        }
    }

    private fun addAnnotationsOnUiThread(mapView: MapView,
                                         layer: PTRMapViewAnnotationLayer?,
                                         markers: List<PTRMapViewMarker>,
                                         completion: (success: Boolean, sourceId: String) -> Unit,
                                         level: Level?) {
        mapView.getMapAsync { map ->
            addAnnotationsToMap(layer, markers, completion, level, map)
        }
    }

    /**
     * Either appends to a symbol layer that already exists or creates a new layer and source for a
     * named layer; with a null layer and no existing default symbol layer, neither branch runs and
     * completion is not invoked.
     */
    private fun addAnnotationsToMap(layer: PTRMapViewAnnotationLayer?,
                                    markers: List<PTRMapViewMarker>,
                                    completion: (success: Boolean, sourceId: String) -> Unit,
                                    level: Level?,
                                    map: MapboxMap) {
        try {
            val style = map.style
            if (null == style) {
                // On failure the second argument carries an error text in place of a source id.
                completion.invoke(false, "map style not available")
                return
            }
            // Supplies the styling copied into new layers, so it is required even when a named
            // layer is given.
            val defaultLayer = PTRMapFragment.defaultLayerForSelection
            if (null == defaultLayer) {
                completion.invoke(false, "default layer not available")
                return
            }

            // A layer with identifier "shops" gives "source_shops_ptr" and "symbol_shops_ptr"; a
            // null layer gives the default "source_annotations_ptr" and "symbol_annotations_ptr".
            val sourceId = layer?.let { "source_${it.identifier}_ptr" } ?: "source_annotations_ptr"
            val layerId = layer?.let { "symbol_${it.identifier}_ptr" } ?: "symbol_annotations_ptr"

            if (null != (style.getLayer(layerId) as SymbolLayer?)) {
                val source = style.getSource(sourceId) as GeoJsonSource?
                if (null != source) {
                    if (null == layer) {
                        // The default layer is made visible only when the annotations go into the
                        // default source.
                        defaultLayer.setProperties(PropertyFactory.visibility(Property.VISIBLE))
                    }
                    // Earlier features for this source are kept and the new ones are appended,
                    // with no check for duplicates: adding the same marker twice stores its
                    // feature twice.
                    val allFeatures = featuresBySource[sourceId] ?: ArrayList()

                    val newFeatures = ArrayList<Feature>()
                    markers.forEach { marker ->
                        val feature = marker.getMapboxFeature(layerId)
                        feature?.let {
                            newFeatures.add(it)
                        }
                    }
                    allFeatures.addAll(newFeatures)
                    featuresBySource[sourceId] = allFeatures

                    // The full accumulated list is sent, because setGeoJson replaces the source's
                    // data rather than adding to it.
                    val featureCollection = FeatureCollection.fromFeatures(allFeatures)
                    source.setGeoJson(featureCollection)
                    completion(true, source.id)
                } else {
                    completion(false, "source with id $sourceId is not available")
                }
            } else if (null != layer) {
                val symbolLayer = SymbolLayer(layerId, sourceId)

                // Any marker with true wins: [null, false, true] gives true, [null, false] gives
                // false, and all null gives null, which keeps the default layer's overlap values.
                val allowOverlap = when {
                    markers.any { it.shouldAllowOverlap == true } -> {
                        true
                    }
                    markers.any { it.shouldAllowOverlap == false } -> {
                        false
                    }
                    else -> null
                }

                configureSymbolLayer(
                    style,
                    defaultLayer,
                    symbolLayer,
                    allowOverlap,
                    layer.identifier,
                    layer.icon,
                    layer.color,
                    layer.text
                )

                // With no level, both the building id and the level index fall back to
                // INVALID_INTEGER.
                val buildingId = level?.building?.internalIdentifier ?: PositioningTypes.INVALID_INTEGER
                // A feature is drawn only when its building matches and its level index matches.
                symbolLayer.setFilter(
                    Expression.all(
                        MapExpressions.buildBuildingIdMatchExpression(listOf(buildingId)),
                        MapExpressions.buildLevelIndexExpression(level?.index ?: PositioningTypes.INVALID_INTEGER)
                    )
                )

                style.addLayer(symbolLayer)

                // An entry left under this source id by an earlier add is reused, so its features
                // are put into the new source as well.
                val allFeatures = featuresBySource[sourceId] ?: ArrayList()
                val newFeatures = ArrayList<Feature>()
                markers.forEach { marker ->
                    val feature = marker.getMapboxFeature(layerId)
                    feature?.let {
                        newFeatures.add(it)
                    }
                }
                allFeatures.addAll(newFeatures)
                featuresBySource[sourceId] = allFeatures

                style.addSource(
                    GeoJsonSource(sourceId, FeatureCollection.fromFeatures(allFeatures))
                )

                completion(true, sourceId)
            }
        } catch (ex: Exception) {
            // Any exception from the style calls is logged and reported as a failure, using its
            // message or "exception" when the message is null.
            Plog.e("Error while adding annotation: ${ex.localizedMessage}")
            completion.invoke(false, ex.message ?: "exception")
        }
    }

    /**
     * Copies the default layer's icon and text styling onto symbolLayer. The image is stored under
     * "<markerId>-image", for example "shops-image". It is added to the style only once and then
     * reused by later layers with the same id.
     */
    private fun configureSymbolLayer(style: Style,
                                     defaultLayer: SymbolLayer,
                                     symbolLayer: SymbolLayer,
                                     shouldAllowOverlap: Boolean?,
                                     markerId: String,
                                     markerImage: Drawable?,
                                     color: Int,
                                     text: String?): SymbolLayer {
        // image
        markerImage?.let { image ->
            if (null == style.getImage("$markerId-image")) {
                style.addImage("$markerId-image", image)
            }

            // A null override keeps the default layer's iconAllowOverlap.
            val iconImageAllowOverlap =
                    shouldAllowOverlap?.let(PropertyFactory::iconAllowOverlap) ?: defaultLayer.iconAllowOverlap

            // Icon properties are set only when an image is given; without one the layer shows
            // text only.
            symbolLayer.setProperties(
                PropertyFactory.iconImage("$markerId-image"),
                defaultLayer.iconPadding,
                defaultLayer.iconAnchor,
                iconImageAllowOverlap,
                defaultLayer.iconOffset,
                defaultLayer.iconOpacity,
                defaultLayer.iconPitchAlignment,
                defaultLayer.iconRotate,
                defaultLayer.iconRotationAlignment,
                defaultLayer.iconSize,
                defaultLayer.iconTextFit,
                defaultLayer.iconTextFitPadding,
                defaultLayer.iconTranslate,
                defaultLayer.iconTranslateAnchor,
                defaultLayer.iconTranslate,
                defaultLayer.iconKeepUpright
            )
        }

        // text
        val textAllowOverlapProperty =
                shouldAllowOverlap?.let(PropertyFactory::textAllowOverlap) ?: defaultLayer.textAllowOverlap
        val allowOverlap = PropertyFactory.textAllowOverlap(shouldAllowOverlap)
        symbolLayer.setProperties(
            allowOverlap,
            textAllowOverlapProperty,
            PropertyFactory.textColor(color),
            defaultLayer.textFont,
            defaultLayer.textJustify,
            defaultLayer.textLetterSpacing,
            defaultLayer.textLineHeight,
            defaultLayer.textTranslate,
            defaultLayer.textTransform,
            defaultLayer.textTranslateAnchor,
            defaultLayer.textVariableAnchor,
            defaultLayer.textWritingMode,
            if (null != text && !text.isBlank()) {
                // A non-blank text gives every feature in the layer the same label.
                PropertyFactory.textField(text)
            } else {
                // Otherwise each feature is labelled from its own "name" property.
                PropertyFactory.textField(Expression.get("name"))
            }
        )

        return symbolLayer
    }

    /**
     * Finds the map first, then does the removal on the UI thread; completion is optional.
     */
    fun removeMarkerLayers(mapView: MapView, ptrMapViewMarkers: List<PTRMapViewMarker>, completion: (() -> Unit)?) {
        mapView.getMapAsync { map ->
            removeMarkerLayersOnMap(completion, ptrMapViewMarkers, map)
        }
    }

    private fun removeMarkerLayersOnMap(completion: (() -> Unit)?, markers: List<PTRMapViewMarker>, map: MapboxMap) {
        val style = map.style
        // Without a style nothing is removed, but completion is still called.
        if (null == style) {
            completion?.invoke()
            return
        }
        executor.runOnUiThread {
            removeMarkerLayersFromStyle(markers, completion, style)
        }
    }

    fun clearAnnotations(mapView: MapView, completion: (() -> Unit)?) {
        mapView.getMapAsync { mapboxMap ->
            clearAnnotationsOnMap(completion, mapboxMap)
        }
    }

    private fun clearAnnotationsOnMap(completion: (() -> Unit)?, map: MapboxMap) {
        val style = map.style
        // When the style is null, nothing is cleared and completion is not called.
        if (null != style) {
            executor.runOnUiThread {
                clearAnnotationsFromStyle(completion, style)
            }
        }
    }

    private fun clearAnnotationsFromStyle(completion: (() -> Unit)?, style: Style) {
        // Each entry is handed to a SourceClearAction together with this manager. The map is
        // emptied only after the whole pass.
        featuresBySource.forEach(SourceClearAction(style, this))
        featuresBySource.clear()
        completion?.invoke()
    }

    private fun removeMarkerLayersFromStyle(markers: List<PTRMapViewMarker>, completion: (() -> Unit)?, style: Style) {
        markers.forEach { marker ->
            val sourceId = marker.id
            // Each marker's id is used as the source id, and the whole of featuresBySource is
            // scanned once per marker.
            featuresBySource.forEach(FeatureRemovalAction(style, this, sourceId))
        }
        completion?.invoke()
    }

    internal fun removeAnnotationLayer(style: Style, sourceId: String) {
        // The shared default source is never removed; the call only logs and returns.
        if (sourceId == "source_annotations_ptr") {
            Plog.i("Default layer and source for annotations cannot be removed")
            return
        }
        executor.runOnUiThread {
            removeLayersForSource(style, sourceId)
        }
    }

    private fun removeLayersForSource(style: Style, sourceId: String) {
        // Every layer whose source id matches is removed before the source itself. Failures are
        // only logged and not reported to callers.
        val layersIterator = style.layers.iterator()
        while (layersIterator.hasNext()) {
            val layer = layersIterator.next()
            val layerSourceId = PTRMapLayer.getLayerSourceId(layer)
            if (layerSourceId == sourceId) {
                if (!style.removeLayer(layer)) {
                    Plog.w("Unable remove layer: ${layer.id}")
                }
            }
        }
        val sourceRemoved = style.removeSource(sourceId)
        if (!sourceRemoved) {
            Plog.w("Unable to remove source: $sourceId")
        }
    }

    /**
     * Afterwards featuresBySource is empty but the layers and sources already in the style stay.
     * Marker calls have no effect on the map until setupMarkerViewManager runs again.
     */
    fun destroy() {
        markerViewManager?.onDestroy()
        markers.clear()
        markerViewManager = null
        featuresBySource.clear()
    }
}
