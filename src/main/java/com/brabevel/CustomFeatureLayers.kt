/*
 * Manages custom map layers and their features, which all share one GeoJSON source named
 * source_custom_features_ptr in the Mapbox style. addLayer adds a layer to the style and registers
 * it in ptrLayerMap. addFeatures accepts features only for a registered layer and records them in
 * customFeaturesMap. Every add or remove rebuilds the whole source from customFeaturesMap, so that
 * map is the single record of what the source shows. Each method returns early if the source is
 * not in the style, and results go to the optional completion as a success flag and a message.
 */
package com.brabevel

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.brabevel.core.management.models.Level
import com.brabevel.core.map.models.PTRMapLayer
import com.brabevel.core.map.models.PTRMapSymbolLayer
import com.brabevel.core.map.views.PTRMapFragment
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.util.internal.orElse
import java.util.Collections
import java.util.UUID

class CustomFeatureLayers {
    /**
     * Keyed by the fid string property read in addFeatures. Each value pairs the owning layer
     * identifier with the feature, and that identifier is used again whenever the source is
     * rebuilt. A later feature with the same fid replaces the earlier entry.
     */
    val customFeaturesMap = HashMap<String, Pair<String, com.brabevel.core.geojson.Feature>>()
    /**
     * Wrapped in a synchronized map. addFeatures checks membership here, so features can only be
     * added to a layer that addLayer stored and removeLayer has not yet dropped.
     */
    private val ptrLayerMap: MutableMap<String, PTRMapLayer> = Collections.synchronizedMap(HashMap())

    /**
     * Reports failure through completion if a layer with the same internal identifier already
     * exists or the style is missing. Otherwise it adds the layer bound to the shared source,
     * applies the level and registers it. Placement is below insertBelowLayer plus the _ptr suffix
     * when given, else above the default selection layer when one exists, else on top.
     */
    fun addLayer(mapboxMap: MapboxMap, level: Level?, layer: PTRMapLayer, insertBelowLayer: String?, completion: ((Boolean, String) -> Unit)?) {
        mapboxMap.style?.apply {
            if (getLayer(layer.internalIdentifier) != null) {
                val errorMsg = "Layer with id ${layer.identifier} already exists"
                Plog.e(errorMsg)
                completion?.invoke(false, errorMsg)
                return
            }
            // Returns without calling completion when the shared source is absent.
            val sourceCustomFeatures = getSource("source_custom_features_ptr") ?: return

            if (layer is PTRMapSymbolLayer) {
                layer.iconImage?.let { img ->
                    if (layer.iconImageIdentifier == PTRMapFragment.defaultLayerForSelection?.iconImage?.value || layer.iconImageIdentifier.isBlank()) {
                        layer.iconImageIdentifier = UUID.randomUUID().toString()
                    }
                    addImage(layer.iconImageIdentifier, img)
                }.orElse(SymbolIconUpdater(layer))
            }
            val mapboxLayer = layer.getMapboxLayer(sourceCustomFeatures)
            if (insertBelowLayer != null) {
                addLayerBelow(mapboxLayer, insertBelowLayer + "_ptr")
            } else if (PTRMapFragment.defaultLayerForSelection != null){
                addLayerAbove(mapboxLayer, PTRMapFragment.defaultLayerForSelection!!.id)
            } else {
                addLayer(mapboxLayer)
            }
            // The level is applied and the layer registered only after the style layer is in
            // place, so a failed duplicate check leaves ptrLayerMap unchanged.
            layer.updateLevel(level)
            ptrLayerMap[layer.identifier] = layer
            completion?.invoke(true, "Layer ${layer.identifier} added successfully")
            return
        }

        val errorMsg = "Unable to get style for the map view"
        Plog.e(errorMsg)
        completion?.invoke(false, errorMsg)
    }

    /**
     * Drops every stored feature whose converted form has customLayerId equal to layerIdentifier,
     * writes the remaining features to the shared source, then removes the style layer by its
     * internal id. The source is rewritten before the layer removal runs, so those features are
     * gone even when the removal returns false. Any exception is only logged, and completion is
     * not called.
     */
    fun removeLayer(mapboxMap: MapboxMap, layerIdentifier: String, completion: ((Boolean, String) -> Unit)?) {
        try {
            mapboxMap.style?.apply {
                val internalLayerId = PTRMapLayer.getInternalID(layerIdentifier)
                val sourceCustomFeatures = getSourceAs<GeoJsonSource>("source_custom_features_ptr") ?: return

                // Uses an explicit iterator so entries can be removed while walking the HashMap
                // without a ConcurrentModificationException.
                val iterator = customFeaturesMap.iterator()

                while (iterator.hasNext()) {
                    val feature = iterator.next().value.second.getMapboxFeature(layerIdentifier)
                    val layerFeatureId = feature?.getProperty("customLayerId")?.asString
                    if (layerIdentifier == layerFeatureId) {
                        iterator.remove()
                    }
                }
                val features = ArrayList<Feature>()

                // Each remaining feature is converted with its own stored layer identifier, and
                // null conversions are skipped.
                for ((key, _) in customFeaturesMap) {
                    customFeaturesMap[key]?.let { it.second.getMapboxFeature(it.first) }?.let {
                        features.add(it)
                    }
                }
                sourceCustomFeatures.setGeoJson(FeatureCollection.fromFeatures(features))

                if (!removeLayer(internalLayerId)) {
                    val errorMsg = "Unable to remove layer: $layerIdentifier"
                    Plog.w(errorMsg)
                    completion?.invoke(false, errorMsg)
                    return
                }

                ptrLayerMap.remove(layerIdentifier)
                completion?.invoke(true, "Layer $layerIdentifier removed successfully")
            } ?: run {
                val errorMsg = "Unable to get style for the map view"
                Plog.e(errorMsg)
                completion?.invoke(false, errorMsg)
            }
        } catch(e: Exception) {
            Plog.e("Error while removing layer: ${e.localizedMessage}")
        }
    }

    /**
     * Looks for layerIdentifier among registered layers. On a match it converts each input with
     * that identifier, stores the non-null results under their fid and republishes every stored
     * feature. The returns inside the lambdas are non-local and leave addFeatures. Example: inputs
     * with fids a and b on a registered layer L store a→(L, f1) and b→(L, f2), then set the
     * source. An unregistered layer, or no convertible input, ends with false and "Couldn't add
     * features".
     */
    fun addFeatures(mapboxMap: MapboxMap, features: List<com.brabevel.core.geojson.Feature>, layerIdentifier: String, completion: ((Boolean, String) -> Unit)?) {
        mapboxMap.style?.apply {
            ptrLayerMap.forEach { (k, _) ->
                if (k == layerIdentifier) {
                    val source = getSourceAs<GeoJsonSource>("source_custom_features_ptr") ?: return
                    val mapboxFeatureList = ArrayList<com.mapbox.geojson.Feature>()
                    features.forEach { feature ->
                        val mb = feature.getMapboxFeature(layerIdentifier)
                        mb?.let {
                            val fId = it.getStringProperty("fid")
                            customFeaturesMap[fId] = Pair(layerIdentifier, feature)
                        }
                        mb?.apply {
                            mapboxFeatureList.add(this)
                        }
                    }
                    if (mapboxFeatureList.isNotEmpty()) {
                        // Rebuilds from features of every layer, not only the new ones, because
                        // setGeoJson replaces the whole content of the source.
                        val mapboxFeatures = ArrayList<com.mapbox.geojson.Feature?>(customFeaturesMap.size)
                        customFeaturesMap.forEach {
                            mapboxFeatures.add(it.value.second.getMapboxFeature(it.value.first))
                        }
                        source.setGeoJson(FeatureCollection.fromFeatures(mapboxFeatures))
                        completion?.invoke(true, "Features added")
                        return
                    }
                }
            }
        } ?: run {
            val errorMsg = "Unable to get style for the map view"
            Plog.e(errorMsg)
            completion?.invoke(false, errorMsg)
            return
        }
        completion?.invoke(false, "Couldn't add features")
    }

    /**
     * Runs inside getMapAsync, so completion arrives asynchronously. For each input it removes the
     * entry whose key equals the feature id and then rewrites the source, which gives one
     * setGeoJson per input. An empty list leaves the source untouched and still reports success.
     */
    fun removeFeatures(mapView: MapView, features: List<com.brabevel.core.geojson.Feature>, completion: ((Boolean, String) -> Unit)?) {
        mapView.getMapAsync { mapboxMap ->
            mapboxMap.style?.apply {
                val source = getSourceAs<GeoJsonSource>("source_custom_features_ptr") ?: return@getMapAsync
                features.forEach { feature ->
                    val iterator = customFeaturesMap.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().key == feature.id) {
                            iterator.remove()
                        }
                    }
                    val mFeatures = ArrayList<com.mapbox.geojson.Feature>()
                    customFeaturesMap.values.forEach {
                        val mLayerFeature = it.second.getMapboxFeature(it.first)
                        mLayerFeature?.apply { mFeatures.add(this) }
                    }
                    source.setGeoJson(FeatureCollection.fromFeatures(mFeatures))
                }
                completion?.invoke(true, "Features removed")
            } ?: run {
                val errorMsg = "Unable to get style for the map view"
                Plog.e(errorMsg)
                completion?.invoke(false, errorMsg)
            }
        }
    }

    /**
     * Empties the store and sets an empty collection. Registered layers in ptrLayerMap and the
     * style layers are left in place.
     */
    fun clearFeatures(mapView: MapView, completion: ((Boolean, String) -> Unit)?) {
        mapView.getMapAsync { mapboxMap ->
            mapboxMap.style?.apply {
                val source = getSourceAs<GeoJsonSource>("source_custom_features_ptr") ?: return@getMapAsync
                customFeaturesMap.clear()
                source.setGeoJson(FeatureCollection.fromFeatures(arrayOf()))
                completion?.invoke(true, "All features removed")
            } ?: completion?.invoke(false, "Style does not exist for the map view")
        }
    }
}
