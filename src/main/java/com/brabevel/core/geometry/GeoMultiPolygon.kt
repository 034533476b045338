package com.brabevel.core.geometry

import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Polygon
import com.brabevel.core.util.CppSharedPtr

class GeoMultiPolygon(geoPolyCppSharedPtr: CppSharedPtr) : Geometry(geoPolyCppSharedPtr) {

    /**
     * Read from native code on first access and cached after that.
     */
    val polygons by lazy { getPolygons0(cppSharedPtr) }

    companion object {
        init { System.loadLibrary("multiplatform") }

        @JvmStatic
        private external fun createGeoMultiPolygon0(outer: List<GeoPolygon>): GeoMultiPolygon
    }

    /**
     * The native call returns a wrapper, and only its pointer is kept for this object.
     */
    constructor(outer: List<GeoPolygon>) : this(createGeoMultiPolygon0(outer).cppSharedPtr) {}

    constructor(json: String) : this(fromJson(json).cppSharedPtr) {}

    private external fun getPolygons0(cppSharedPtr: CppSharedPtr): List<GeoPolygon>

    override fun getMapboxFeature(): Feature {
        // The polygon order from native code is kept.
        val polygonList: List<Polygon> = polygons.map {it.mapboxPolygon}
        val compatibleMultiPolygon: MultiPolygon? = MultiPolygon.fromPolygons(polygonList)
        return Feature.fromGeometry(compatibleMultiPolygon)
    }
 }
