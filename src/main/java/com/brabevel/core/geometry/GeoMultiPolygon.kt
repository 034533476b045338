/*
 * Wraps a native multi polygon handle and draws it as one Mapbox feature. It takes each member
 * GeoPolygon's mapboxPolygon and joins them with MultiPolygon.fromPolygons. Building from a list
 * goes through the native side, and only the returned object's pointer is kept.
 */
package com.brabevel.core.geometry

import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Polygon
import com.brabevel.core.util.CppSharedPtr

class GeoMultiPolygon(geoPolyCppSharedPtr: CppSharedPtr) : Geometry(geoPolyCppSharedPtr) {

    /**
     * Cached after the first native fetch, so later reads reuse the same list.
     */
    val polygons by lazy { getPolygons0(cppSharedPtr) }

    companion object {
        init { com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform") }

        @JvmStatic
        private fun createGeoMultiPolygon0(outer: List<GeoPolygon>): GeoMultiPolygon =
        com.brabevel.multiplatform.Multiplatform.call("GeoMultiPolygon.createGeoMultiPolygon0", arrayOf<Any?>(outer)) as GeoMultiPolygon
    }

    constructor(outer: List<GeoPolygon>) : this(createGeoMultiPolygon0(outer).cppSharedPtr) {}

    /**
     * The string is passed to fromJson, and only the pointer of the result is kept.
     */
    constructor(json: String) : this(fromJson(json).cppSharedPtr) {}

    private fun getPolygons0(cppSharedPtr: CppSharedPtr): List<GeoPolygon> =
        com.brabevel.multiplatform.Multiplatform.call("GeoMultiPolygon.getPolygons0", arrayOf<Any?>(cppSharedPtr)) as List<GeoPolygon>

    override fun getMapboxFeature(): Feature {
        val polygonList: List<Polygon> = polygons.map {it.mapboxPolygon}
        val compatibleMultiPolygon: MultiPolygon? = MultiPolygon.fromPolygons(polygonList)
        return Feature.fromGeometry(compatibleMultiPolygon)
    }
 }
