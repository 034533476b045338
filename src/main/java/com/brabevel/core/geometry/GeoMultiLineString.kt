package com.brabevel.core.geometry

import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiLineString
import com.brabevel.core.util.CppSharedPtr

class GeoMultiLineString(geoMultiLineStringCppSharedPtr: CppSharedPtr) : Geometry(geoMultiLineStringCppSharedPtr) {

    /**
     * Read from native code on first access and cached after that.
     */
    val multiLineString by lazy { getLineStrings0(cppSharedPtr) }

    companion object {
        init { System.loadLibrary("multiplatform") }
        @JvmStatic
        private external fun createMultiLineString0(): GeoMultiLineString
    }

    constructor(json: String) : this(fromJson(json).cppSharedPtr) {}
    /**
     * The native call returns a wrapper, and only its pointer is kept for this object.
     */
    constructor() : this(createMultiLineString0().cppSharedPtr){}
    
    private external fun getLineStrings0(cppSharedPtr: CppSharedPtr): List<GeoLineString>

    override fun getMapboxFeature(): Feature {
        // Each line goes through getMapboxLineString, so every line uses the same (lon, lat)
        // order.
        val lineStringList = multiLineString.map { it.getMapboxLineString() }
        val finalMultiLineString = MultiLineString.fromLineStrings(lineStringList)
        return Feature.fromGeometry(finalMultiLineString)
    }


}
