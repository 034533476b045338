/*
 * Keeps per-POI display state and mirrors highlights into the map's GeoJSON source
 * "source_selected_ptr". It also dims POI symbols outside an allowed id list through opacity
 * expressions, and turns map taps into marker, custom-feature, POI or location events. The map and
 * fragment are held weakly, so most methods do nothing once those objects are collected.
 * highlightPoi replaces the source's contents, so only the last highlighted POI is drawn, even
 * though several may be marked HIGHLIGHTED. setCurrentLevel must be called before taps can resolve
 * POIs or carry a level.
 */
package com.brabevel

import android.util.ArrayMap
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.brabevel.core.management.Pointr
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.models.PTRMapViewMarker
import com.brabevel.core.map.models.PoiDisplayState
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.poi.models.Poi
import com.brabevel.core.positioning.model.CalculatedLocation
import java.lang.ref.WeakReference
import java.util.UUID

class PoiHighlightManager(mapboxMap: MapboxMap, mapFragment: PTRMapFragment) {

    /**
     * Held weakly so this manager does not keep the fragment or map alive; every get() may return
     * null.
     */
    private val fragmentRef: WeakReference<PTRMapFragment>
    private val mapRef: WeakReference<MapboxMap>
    private var currentLevel: Level? = null

    /**
     * Within this class, entries are only added or reset to NORMAL and never removed.
     */
    val poiStates = ArrayMap<Poi, PoiDisplayState>()

    init {
        this.fragmentRef = WeakReference(mapFragment)
        this.mapRef = WeakReference(mapboxMap)
    }

    fun setCurrentLevel(level: Level) {
        this.currentLevel = level
    }

    /**
     * Resets every POI already in poiStates to NORMAL and empties the selection source. POIs that
     * were never tracked get no entry.
     */
    fun clearSelection() {
        for (poi in poiStates.keys) {
            poiStates[poi] = PoiDisplayState.NORMAL
        }

        val source = this.selectedSource

        source?.setGeoJson(FeatureCollection.fromFeatures(arrayListOf()))
    }

    /**
     * Marks the POI NORMAL and removes only its features, matched by "fid", from the selection
     * source, leaving any other drawn features in place.
     */
    fun deselectPoi(poi: Poi) {
        poiStates[poi] = PoiDisplayState.NORMAL

        val source = this.selectedSource

        source?.apply {
            // Reads back the current features without a filter; the copy is edited and then
            // written back as a whole.
            val currentFeatures = querySourceFeatures(null).toMutableList()
            currentFeatures.removeAll(FeatureIdMatcher(poi))
            setGeoJson(FeatureCollection.fromFeatures(currentFeatures))
        }
    }

    fun highlightPoi(poi: Poi) {
        val levelIndex = poi.location.level?.index
        // A missing building or site id falls back to 0, but a missing level index aborts the
        // highlight.
        val buildingId = poi.location.level?.building?.internalIdentifier ?: 0
        val siteId = poi.location.level?.building?.site?.internalIdentifier ?: 0

        if (levelIndex == null) {
            Plog.w("POI without level!!! Cannot highlight")
            return
        }

        poiStates[poi] = PoiDisplayState.HIGHLIGHTED

        val position = Point.fromLngLat(poi.location.lon, poi.location.lat)
        // The feature id is a random UUID, so the link to the POI is kept in the "fid" property
        // instead.
        val feature = Feature.fromGeometry(position, JsonObject(), UUID.randomUUID().toString());

        feature.addStringProperty("fid", poi.id)
        feature.addNumberProperty("sid", siteId)
        feature.addNumberProperty("bid", buildingId)
        feature.addNumberProperty("lvl", levelIndex)
        feature.addStringProperty("name", poi.name)

        // Replaces the source with this single feature. If the map, style or source is
        // unavailable, only poiStates changes.
        mapRef.get()?.style?.getSourceAs<GeoJsonSource>("source_selected_ptr")?.apply {
            setGeoJson(FeatureCollection.fromFeature(feature))
        }
    }

    /**
     * A null or empty list restores opacity 1 on POI symbols. Otherwise a feature whose fid is in
     * the list gets opacity 1, and one whose fid differs from every listed id gets 0. For example,
     * with ["a","b"], fid "a" stays visible and fid "c" is hidden.
     */
    fun applyPoiFilter(enabledPoiIds: List<String>?) {
        val map = mapRef.get() ?: return
        val style = map?.style ?: return

        val layers = style.layers ?: return

        val iconOpacity: PropertyValue<Expression>
        val textOpacity: PropertyValue<Expression>

        if (enabledPoiIds.isNullOrEmpty()) {
            // Reset to normal
            iconOpacity = PropertyFactory.iconOpacity(Expression.literal(1.0f))
            textOpacity = PropertyFactory.textOpacity(Expression.literal(1.0f))
        } else {
            val matches = enabledPoiIds.map{ id ->
                Expression.eq(Expression.get("fid"), Expression.literal(id))
            }.toTypedArray()

            val nonMatches = enabledPoiIds.map{ id ->
                Expression.neq(Expression.get("fid"), Expression.literal(id))
            }.toTypedArray()

            iconOpacity = PropertyFactory.iconOpacity(
                Expression.switchCase(
                    Expression.any(*matches),
                    Expression.literal(1.0f),
                    Expression.all(*nonMatches),
                    Expression.literal(0.0f),
                    Expression.literal(1.0f)
                )
            )

            textOpacity = PropertyFactory.textOpacity(
                Expression.switchCase(
                    Expression.any(*matches),
                    Expression.literal(1.0f),
                    Expression.all(*nonMatches),
                    Expression.literal(0.0f),
                    Expression.literal(1.0f)
                )
            )
        }

        // Only symbol layers whose id contains "_ptr" are changed; all other layers keep their
        // current opacity.
        layers?.forEach{layer ->
            if (layer.id.contains("_ptr") && layer is SymbolLayer) {
                layer.setProperties(iconOpacity, textOpacity)
            }
        }
    }

    /**
     * Looks up the selection source on every access and returns null when the map is collected,
     * the style is not loaded or the source is absent. If a source with that id is not a
     * GeoJsonSource, the cast throws ClassCastException.
     */
    private val selectedSource: GeoJsonSource?
    get() {
        val map = mapRef.get() ?: return null
        val style = map?.style ?: return null

        return style.sources.firstOrNull{it.id == "source_selected_ptr"}?.let{
            it as GeoJsonSource
        }
    }

    /**
     * Walks the rendered features under the tap in the order they are returned and stops at the
     * first one that resolves to a marker, custom feature or POI. Features without a string "fid"
     * are skipped.
     */
    fun onMapClick(latLng: LatLng) {
        val map = mapRef.get() ?: return

        val screenPoint = map.projection.toScreenLocation(latLng)
        val queriedFeatures = map.queryRenderedFeatures(screenPoint)

        // Nothing is reported at all if the fragment has been collected.
        val mapFragment = fragmentRef.get() ?: return

        for (curFeature in queriedFeatures) {
            val fidProperty = curFeature.getProperty("fid") ?: continue
            val fid = fidProperty.asString ?: continue

            // Markers are checked before custom features and POIs, so a fid found in the
            // annotations is always reported as a marker tap.
            val marker = mapFragment.annotations[fid] as PTRMapViewMarker?

            if (marker != null) {
                // Tapped on marker
                mapFragment.mapEventsWorker?.notifyMarkerTapped(marker)
                return
            } else {
                // Tapped on Poi?
                val customFeature = mapFragment.customDrawingsWorker?.customFeaturesMap?.get(fid)

                if (customFeature != null) {
                    // Tapped on custom feature
                    mapFragment.mapEventsWorker?.notifyFeatureTapped(customFeature.second)
                    return
                }

                // A feature also needs a string typeCode to count as a POI; otherwise the next
                // feature is tried.
                val typeCodeProp = curFeature.getProperty("typeCode") ?: continue
                val typeCode = typeCodeProp.asString ?: continue

                val pointr = Pointr.getPointr()

                if (pointr?.featureTypeCoordinator?.isOfClass(
                    typeCode,
                    PositioningType.Poi
                ) == true
                ) {
                    // Resolving a POI needs the current level's site, so without setCurrentLevel
                    // this feature is skipped.
                    val site = currentLevel?.building?.site ?: continue
                    val poi = Pointr.getPointr()?.poiManager?.getPoiByIdentifier(site, fid) ?: continue
                    mapFragment.mapEventsWorker?.notifyPoiSelected(poi)
                    return
                }
            }
        }

        // Tapped on space
        val calculatedLocation = CalculatedLocation(latLng.latitude, latLng.longitude, currentLevel?.building?.site, currentLevel?.building, currentLevel)

        // Fallback when no feature matched: reports the tapped coordinates with the current level,
        // building and site, each of which may be null.
        mapFragment.mapEventsWorker?.notifyLocationTapped(calculatedLocation)
    }

}
