/*
 * Wraps a native point handle and serves as the base of point-like geometries such as GeoCircle.
 * It exposes latitude and longitude, the distance to another point and Mapbox conversion.
 * Coordinates are fetched once per instance, on first access, and then reused. The companion
 * initializer loads the native library before the lat/lon constructor can call createGeoPoint0.
 */
package com.brabevel.core.geometry

import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.brabevel.core.util.CppSharedPtr
import java.util.UUID

open class GeoPoint(cppSharedPtr: CppSharedPtr) : Geometry(cppSharedPtr) {

    val lat by lazy {getLat0(cppSharedPtr)}
    val lon by lazy {getLon0(cppSharedPtr)}


    private fun getLat0(thisCppSharedPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("GeoPoint.getLat0", arrayOf<Any?>(thisCppSharedPtr)) as Double
    private fun getLon0(thisCppSharedPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("GeoPoint.getLon0", arrayOf<Any?>(thisCppSharedPtr)) as Double

    private fun distanceTo0(pointCppSharedPtr: CppSharedPtr,
                                     thisCppSharedPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("GeoPoint.distanceTo0", arrayOf<Any?>(pointCppSharedPtr, thisCppSharedPtr)) as Double

    companion object {
        init { com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform") }
        @JvmStatic
        private fun createGeoPoint0(lat: Double, lon: Double): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("GeoPoint.createGeoPoint0", arrayOf<Any?>(lat, lon)) as CppSharedPtr
        internal fun createFromLatLon(lat: Double, lon: Double): CppSharedPtr =
            createGeoPoint0(lat, lon)
    }

    constructor(lat: Double, lon: Double)
            : this(createFromLatLon(lat, lon)) {}

    constructor(json: String) : this(fromJson(json).cppSharedPtr) {}

    /**
     * The other point's pointer goes first and this point's second, matching the parameter order
     * of distanceTo0. The unit is whatever the native side returns.
     */
    fun distanceTo(point: GeoPoint) = distanceTo0(point.cppSharedPtr, this.cppSharedPtr)

    override fun getMapboxFeature(): Feature =
        Feature.fromGeometry(this.getMapboxPoint(), JsonObject(), UUID.randomUUID().toString())

    fun getMapboxPoint(): Point = Point.fromLngLat(lon, lat)

}
