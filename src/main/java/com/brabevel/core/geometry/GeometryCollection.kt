package com.brabevel.core.geometry

import com.mapbox.geojson.Feature
import com.brabevel.core.util.CppSharedPtr

/**
 * Represents a geometry collection.
 * Isn't a real Geometry type, but is used for holding other real Geometry types like {@link GeoMultiLineString}, {@link GeoCircle}
 *
 * Geometries are immutable and reference counted.
 */
class GeometryCollection: Geometry {

    /**
     * The native library must be loaded before the constructor calls createGeometryCollection0.
     */
    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }

        @JvmStatic
        private fun createGeometryCollection0(): Geometry =
        com.brabevel.multiplatform.Multiplatform.call("GeometryCollection.createGeometryCollection0", arrayOf<Any?>()) as Geometry
    }

    private fun getGeometries0(cppSharedPtr: CppSharedPtr): List<Geometry> =
        com.brabevel.multiplatform.Multiplatform.call("GeometryCollection.getGeometries0", arrayOf<Any?>(cppSharedPtr)) as List<Geometry>

    /**
     * Constructs a geometry collection.
     */
    constructor(): super(createGeometryCollection0().cppSharedPtr)

    internal constructor(geometryCollectionCppSharedPtr: CppSharedPtr): super(
        geometryCollectionCppSharedPtr
    )

    /**
     * Constructs a geometry collection from its JSON representation.
     */
    constructor(json: String): this(Geometry.fromJson(json).cppSharedPtr)

    /**
     * The geometries in the collection.
     */
    val geometries by lazy { getGeometries0(cppSharedPtr) }

    /**
     * Only each member's bare geometry is kept, so member feature properties are dropped; an empty
     * collection still yields a Feature.
     */
    override fun getMapboxFeature(): Feature =
        geometries.map { geometry ->
            geometry.getMapboxFeature().geometry()
        }.let {
            // The Mapbox class is fully qualified because it shares this class's name.
            Feature.fromGeometry(com.mapbox.geojson.GeometryCollection.fromGeometries(it))
        }
}
