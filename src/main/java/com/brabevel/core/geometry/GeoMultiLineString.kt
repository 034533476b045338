/*
 * Wraps a native multi line string handle and draws it as one Mapbox feature. Each member
 * GeoLineString is converted through getMapboxLineString, and the results are combined with
 * MultiLineString.fromLineStrings.
 */
package com.brabevel.core.geometry

import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiLineString
import com.brabevel.core.util.CppSharedPtr

class GeoMultiLineString(geoMultiLineStringCppSharedPtr: CppSharedPtr) : Geometry(geoMultiLineStringCppSharedPtr) {

    /**
     * Member lines are fetched once, on first access; an empty list gives a MultiLineString with
     * no lines.
     */
    val multiLineString by lazy { getLineStrings0(cppSharedPtr) }

    companion object {
        init { com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform") }
        @JvmStatic
        private fun createMultiLineString0(): GeoMultiLineString =
        com.brabevel.multiplatform.Multiplatform.call("GeoMultiLineString.createMultiLineString0", arrayOf<Any?>()) as GeoMultiLineString
    }

    constructor(json: String) : this(fromJson(json).cppSharedPtr) {}
    /**
     * The no-argument form asks the native side for a new object and keeps only its pointer; the
     * native side decides what that object holds.
     */
    constructor() : this(createMultiLineString0().cppSharedPtr){}
    
    private fun getLineStrings0(cppSharedPtr: CppSharedPtr): List<GeoLineString> =
        com.brabevel.multiplatform.Multiplatform.call("GeoMultiLineString.getLineStrings0", arrayOf<Any?>(cppSharedPtr)) as List<GeoLineString>

    override fun getMapboxFeature(): Feature {
        val lineStringList = multiLineString.map { it.getMapboxLineString() }
        val finalMultiLineString = MultiLineString.fromLineStrings(lineStringList)
        return Feature.fromGeometry(finalMultiLineString)
    }


}
