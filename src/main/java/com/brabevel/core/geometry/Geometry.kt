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
            System.loadLibrary("multiplatform")
        }

        /**
         * The concrete type returned is chosen by native code; the JSON constructors of subclasses
         * keep only its pointer.
         */
        fun fromJson(json: String): Geometry = fromJson0(json)

        @JvmStatic
        private external fun fromJson0(json: String): Geometry
    }

    /**
     * Both overloads take the location pointer first and this geometry's pointer last; the
     * tolerance overload adds the percentage between them.
     */
    private external fun getIsInside0(locationPtr: CppSharedPtr, tolerancePercent: Double, geometryPtr: CppSharedPtr): Boolean
    private external fun getIsInside1(location: CppSharedPtr, geoCircleCppSharedPtr: CppSharedPtr): Boolean
    private external fun getType0(geometryPtr: CppSharedPtr): GeometryType
    private external fun getBoundingBox0(geometryPtr: CppSharedPtr): BoundingBox
    private external fun getEnclosingCircle0(geometryPtr: CppSharedPtr): GeoCircle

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
