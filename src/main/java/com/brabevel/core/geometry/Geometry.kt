package com.brabevel.core.geometry

import com.mapbox.geojson.Feature
import com.brabevel.core.positioning.model.BoundingBox
import com.brabevel.core.util.CppSharedPtr

/**
 * Base class for geometries, a set of geometries are: [GeoPoint], [GeoPolygon]...
 *
 * Geometries are immutable and reference counted.
 */
abstract class Geometry internal constructor(@JvmField val cppSharedPtr: CppSharedPtr) {

    /**
     * This loads the native library before any external call on a geometry can run.
     */
    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }

        /**
         * The concrete type returned is chosen by native code; the JSON constructors of subclasses
         * keep only its pointer.
         */
        fun fromJson(json: String): Geometry = fromJson0(json)

        @JvmStatic
        private fun fromJson0(json: String): Geometry =
        com.brabevel.multiplatform.Multiplatform.call("Geometry.fromJson0", arrayOf<Any?>(json)) as Geometry
    }

    /**
     * Both overloads take the location pointer first and this geometry's pointer last; the
     * tolerance overload adds the percentage between them.
     */
    private fun getIsInside0(locationPtr: CppSharedPtr, tolerancePercent: Double, geometryPtr: CppSharedPtr): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("Geometry.getIsInside0", arrayOf<Any?>(locationPtr, tolerancePercent, geometryPtr)) as Boolean
    private fun getIsInside1(location: CppSharedPtr, geoCircleCppSharedPtr: CppSharedPtr): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("Geometry.getIsInside1", arrayOf<Any?>(location, geoCircleCppSharedPtr)) as Boolean
    private fun getType0(geometryPtr: CppSharedPtr): GeometryType =
        com.brabevel.multiplatform.Multiplatform.call("Geometry.getType0", arrayOf<Any?>(geometryPtr)) as GeometryType
    private fun getBoundingBox0(geometryPtr: CppSharedPtr): BoundingBox =
        com.brabevel.multiplatform.Multiplatform.call("Geometry.getBoundingBox0", arrayOf<Any?>(geometryPtr)) as BoundingBox
    private fun getEnclosingCircle0(geometryPtr: CppSharedPtr): GeoCircle =
        com.brabevel.multiplatform.Multiplatform.call("Geometry.getEnclosingCircle0", arrayOf<Any?>(geometryPtr)) as GeoCircle

    /**
     * Determines if a [GeoPoint] is contained in the [Geometry].
     *
     * @param location
     * @param tolerancePercent
     */
    fun isInside(location: GeoPoint, tolerancePercent: Double): Boolean =
        getIsInside0(location.cppSharedPtr, tolerancePercent, cppSharedPtr)

    /**
     * Determines if a [GeoPoint] is contained in the [Geometry].
     *
     * @param location
     */
    fun isInside(location: GeoPoint): Boolean = getIsInside1(location.cppSharedPtr, cppSharedPtr)

    /**
     * Returns the geometry type.
     */
    val type by lazy { getType0(cppSharedPtr) }

    /**
     * Returns the enclosing circle.
     */
    val enclosingCircle by lazy { getEnclosingCircle0(cppSharedPtr) }

    /**
     * GeometryCollection depends on every member implementing this to build its own feature.
     */
    internal abstract fun getMapboxFeature(): Feature
}
