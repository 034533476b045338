/*
 * Wraps a native multi point handle, fetches its points once on first access and draws them as a
 * single Mapbox MultiPoint feature with no properties or id.
 */
package com.brabevel.core.geometry

import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.Point
import com.brabevel.core.util.CppSharedPtr

class GeoMultiPoint(geoMultiPointCppSharedPtr: CppSharedPtr) : Geometry(geoMultiPointCppSharedPtr) {

    val points by lazy { getPoints0(cppSharedPtr) }

    companion object {
        init { com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform") }

        @JvmStatic
        private fun createGeoMultiPointFromPoints0(geoPoints: List<GeoPoint>): Geometry =
        com.brabevel.multiplatform.Multiplatform.call("GeoMultiPoint.createGeoMultiPointFromPoints0", arrayOf<Any?>(geoPoints)) as Geometry
    }

    /**
     * Only an ArrayList matches this constructor, so a read-only List must be copied into one
     * first. The native side builds the geometry and only its pointer is kept.
     */
    constructor(geoPoints: ArrayList<GeoPoint>) : this(createGeoMultiPointFromPoints0(geoPoints).cppSharedPtr) {}

    constructor(json: String) : this(fromJson(json).cppSharedPtr) {}

    private fun getPoints0(cppSharedPtr: CppSharedPtr): List<GeoPoint> =
        com.brabevel.multiplatform.Multiplatform.call("GeoMultiPoint.getPoints0", arrayOf<Any?>(cppSharedPtr)) as List<GeoPoint>

    override fun getMapboxFeature(): Feature {
        // getMapboxPoint keeps the GeoJSON order of longitude, then latitude.
        val pointList: List<Point> = points.map {it.getMapboxPoint()}
        return Feature.fromGeometry(MultiPoint.fromLngLats(pointList))
    }
}
