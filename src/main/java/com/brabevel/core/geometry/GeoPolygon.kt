/*
 * Wraps a native polygon handle made of one outer ring and zero or more inner rings, and turns it
 * into a Mapbox GeoJSON polygon. Every constructor ends in the internal one with a native pointer:
 * either parsed from JSON through Geometry.fromJson, or built natively from lists of GeoPoint. The
 * ring coordinates stay on the native side until they are first read. Then `outer` and `inners`
 * fetch them once and cache them. `mapboxPolygon` converts those cached rings into Mapbox types,
 * and `getMapboxFeature` wraps the result in a Feature.
 */
package com.brabevel.core.geometry

import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.brabevel.core.util.CppSharedPtr

/**
 * Defined by an outer ring of vertices, along with zero or more inner rings.
 *
 * Geometries are immutable and reference counted.
 */
class GeoPolygon internal constructor(geoPolyCppSharedPtr: CppSharedPtr) : Geometry(geoPolyCppSharedPtr) {

    companion object {
        init {
            // This runs when the class is first initialized, so the native library is loaded
            // before any constructor reaches the native calls below.
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }

        @JvmStatic
        private fun createGeoPolygonFromPoints0(geoPoints: List<GeoPoint>): Geometry =
        com.brabevel.multiplatform.Multiplatform.call("GeoPolygon.createGeoPolygonFromPoints0", arrayOf<Any?>(geoPoints)) as Geometry

        @JvmStatic
        private fun createGeoPolygon0(outer: List<GeoPoint>, inners: List<List<GeoPoint>>): GeoPolygon =
        com.brabevel.multiplatform.Multiplatform.call("GeoPolygon.createGeoPolygon0", arrayOf<Any?>(outer, inners)) as GeoPolygon
    }

    private fun getOuter0(cppSharedPtr: CppSharedPtr): List<GeoPoint> =
        com.brabevel.multiplatform.Multiplatform.call("GeoPolygon.getOuter0", arrayOf<Any?>(cppSharedPtr)) as List<GeoPoint>
    private fun getInners0(cppSharedPtr: CppSharedPtr): List<List<GeoPoint>> =
        com.brabevel.multiplatform.Multiplatform.call("GeoPolygon.getInners0", arrayOf<Any?>(cppSharedPtr)) as List<List<GeoPoint>>

    /**
     * Constructs a geo polygon from its JSON representation.
     */
    constructor(json: String) : this(Geometry.fromJson(json).cppSharedPtr)

    /**
     * Constructs a geo polygon using a list of geo points.
     */
    constructor(outer: List<GeoPoint>, inners: List<List<GeoPoint>> = emptyList()) : this(
        createGeoPolygon0(outer, inners).cppSharedPtr
    )

    /**
     * Reading this property for the first time makes one native call, and later reads reuse the
     * cached list; `inners` works the same way.
     */
    val outer by lazy { getOuter0(cppSharedPtr) }
    val inners by lazy { getInners0(cppSharedPtr) }

    override fun getMapboxFeature(): Feature =
        Feature.fromGeometry(mapboxPolygon)

    /**
     * The polygon is rebuilt from the cached rings on every access, so each read yields a new
     * Mapbox object.
     */
    internal val mapboxPolygon: Polygon
        get() {
            // Point.fromLngLat takes longitude first, so lon is passed before lat here.
            val outerLineString = outer.map { geoPoint ->
                Point.fromLngLat(geoPoint.lon, geoPoint.lat)
            }.let { LineString.fromLngLats(it) }

            // The local `inners` is not yet in scope inside its own initializer, so `inners.map`
            // reads the lazy property.
            val inners = inners.map { l ->
                l.map { Point.fromLngLat(it.lon, it.lat) }.let { LineString.fromLngLats(it) }
            }

            return Polygon.fromOuterInner(outerLineString, inners)
        }
}
