/*
 * Wraps a native circle handle so Kotlin code can read its center and radius and draw it as a
 * Mapbox point feature that carries the radius as a property. Native values come back from
 * Multiplatform.call under string keys and are cast to the expected Kotlin type. The companion
 * initializer loads the native library before any constructor can create a handle.
 */
package com.brabevel.core.geometry

import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.brabevel.core.util.CppSharedPtr
import java.util.UUID

class GeoCircle(geoCircleCppSharedPtr: CppSharedPtr) : GeoPoint(geoCircleCppSharedPtr) {

    /**
     * Fetched on first access and then reused; getMapboxFeature reads the inherited lat and lon,
     * not this center.
     */
    val center by lazy { getCenter0(cppSharedPtr) }
    val radius by lazy { getRadius0(cppSharedPtr) }

    private fun getCenter0(geoCircleCppSharedPtr: CppSharedPtr): GeoPoint =
        com.brabevel.multiplatform.Multiplatform.call("GeoCircle.getCenter0", arrayOf<Any?>(geoCircleCppSharedPtr)) as GeoPoint
    private fun getRadius0(geoCircleCppSharedPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("GeoCircle.getRadius0", arrayOf<Any?>(geoCircleCppSharedPtr)) as Double


    companion object {
        init { com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform") }

        @JvmStatic
        private fun createGeoCircle0(lan: Double, lon: Double, radius: Double): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("GeoCircle.createGeoCircle0", arrayOf<Any?>(lan, lon, radius)) as CppSharedPtr
        // create new geocircle
        internal fun createFromLatLonRadius(
            lat: Double,
            lon: Double,
            d: Double
        ): CppSharedPtr = createGeoCircle0(lat, lon, d)
    }

    // create new geocircle
    constructor(lat: Double, lon: Double, d: Double) : this(createFromLatLonRadius(lat, lon, d)) {}


    // get from json
    constructor(json: String) : this(fromJson(json).cppSharedPtr) {}


    override fun getMapboxFeature(): Feature {
        val point: com.mapbox.geojson.Point = com.mapbox.geojson.Point.fromLngLat(lon, lat)
        val feature = Feature.fromGeometry(point, JsonObject(), UUID.randomUUID().toString())
        // Each call makes a new random id, so two features built from the same circle never share
        // an id.
        feature.addNumberProperty("circleRadiusKey", radius)
        return feature
    }
}
