/*
 * Wraps a native line string handle, reads its vertices once as GeoPoint objects and turns them
 * into a Mapbox LineString. GeoMultiLineString reuses that conversion for each of its member
 * lines. The list constructor asks the native side to build the geometry and keeps only its
 * pointer.
 */
package com.brabevel.core.geometry

import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.brabevel.core.util.CppSharedPtr

class GeoLineString(geoLineStringCppSharedPtr: CppSharedPtr) : Geometry(geoLineStringCppSharedPtr) {

    val points: List<GeoPoint> by lazy {getPoints0(cppSharedPtr)}

    companion object {
        init { com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform") }
        @JvmStatic
        private fun createGeoLineStringFromPoints0(geoPoints: List<GeoPoint>): Geometry =
        com.brabevel.multiplatform.Multiplatform.call("GeoLineString.createGeoLineStringFromPoints0", arrayOf<Any?>(geoPoints)) as Geometry
    }

    constructor(geoPoints: List<GeoPoint>) : this(createGeoLineStringFromPoints0(geoPoints).cppSharedPtr) {}
    constructor(json: String) : this(fromJson(json).cppSharedPtr) {}

    private fun getPoints0(cppSharedPtr: CppSharedPtr): List<GeoPoint> =
        com.brabevel.multiplatform.Multiplatform.call("GeoLineString.getPoints0", arrayOf<Any?>(cppSharedPtr)) as List<GeoPoint>

    override fun getMapboxFeature(): Feature {
        // The feature gets no properties and no id.
        return Feature.fromGeometry(getMapboxLineString())
    }

    fun getMapboxLineString(): LineString {
        // GeoJSON puts longitude before latitude, so lon is passed first.
        val pointList: List<Point> = points.map { Point.fromLngLat(it.lon, it.lat) }
        return LineString.fromLngLats(pointList)
    }
 }
