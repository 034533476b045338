/*
 * Feature is a Kotlin handle on a native feature object. Instances are created through native
 * factories, either from JSON or from parts with a fresh random UUID as the id. Every property is
 * fetched through Multiplatform.call. All of them except id are lazy, so each getter runs at most
 * once per instance and later native changes are not seen. newFeaturePtrWithLevel rebuilds the
 * native feature on another level, and getMapboxFeature turns it into a Mapbox GeoJSON feature.
 * Equality is decided natively, while hashCode hashes the native string form.
 */
package com.brabevel.core.geojson

import com.google.gson.Gson
import com.brabevel.createLocation
import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.geometry.Geometry
import com.brabevel.core.management.models.Level
import com.brabevel.core.positioning.model.BoundingBox
import com.brabevel.core.positioning.model.Location
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.positioning.model.PositioningTypes
import com.brabevel.core.util.CppSharedPtr
import java.util.UUID

open class Feature internal constructor(cppSharedPtr: CppSharedPtr) : LocationAware(cppSharedPtr) {
    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
        @JvmStatic fun createFeature0(fid: String, typeCode: String, geometry: CppSharedPtr, location: CppSharedPtr, eid: String, attributes: Map<String, Any>?): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("Feature.createFeature0", arrayOf<Any?>(fid, typeCode, geometry, location, eid, attributes)) as CppSharedPtr
        @JvmStatic fun createFeatureFromJson0(json: String): Feature =
        com.brabevel.multiplatform.Multiplatform.call("Feature.createFeatureFromJson0", arrayOf<Any?>(json)) as Feature
    }

    /**
     * Read eagerly at construction. The internal setter lets module code replace it, and
     * newFeaturePtrWithLevel copies whatever value it currently holds.
     */
    var id: String = getFid0(cppSharedPtr)
        internal set

    val eid: String by lazy { getEid0(cppSharedPtr) }

    val typeCode: String by lazy { getTypeCode0(cppSharedPtr) }

    val geometry: Geometry? by lazy { getGeometry0(cppSharedPtr) }

    val boundingBox: BoundingBox by lazy { getBoundingBox0(cppSharedPtr) }

    val attributes: Map<String, Any> by lazy { getProperties0(cppSharedPtr) }

    val extraData: Map<String, Any> by lazy { getExtraData0(cppSharedPtr) }

    /**
     * The factory returns a Feature, and only its pointer is kept: the new instance wraps that
     * pointer and reads its own properties.
     */
    constructor(json: String) : this(createFeatureFromJson0(json).cppSharedPtr)

    /**
     * Each feature built this way gets a new random UUID as its id, and typeCode defaults to
     * custom.
     */
    constructor(typeCode: String = "custom",
                externalIdentifier: String = "",
                geometry: Geometry,
                location: Location,
                attributes: Map<String, Any>? = null) : this(createFeature0(UUID.randomUUID().toString(), typeCode, geometry.cppSharedPtr, location.cppSharedPtr, externalIdentifier, attributes))

    private fun getFid0(thisPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Feature.getFid0", arrayOf<Any?>(thisPtr)) as String
    private fun getTypeCode0(thisPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Feature.getTypeCode0", arrayOf<Any?>(thisPtr)) as String
    private fun getGeometry0(thisPtr: CppSharedPtr): Geometry? =
        com.brabevel.multiplatform.Multiplatform.call("Feature.getGeometry0", arrayOf<Any?>(thisPtr)) as Geometry?
    private fun getBoundingBox0(thisPtr: CppSharedPtr): BoundingBox =
        com.brabevel.multiplatform.Multiplatform.call("Feature.getBoundingBox0", arrayOf<Any?>(thisPtr)) as BoundingBox
    private fun getEid0(thisPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Feature.getEid0", arrayOf<Any?>(thisPtr)) as String
    private fun getExtraData0(cppSharedPtr: CppSharedPtr): Map<String, Any> =
        com.brabevel.multiplatform.Multiplatform.call("Feature.getExtraData0", arrayOf<Any?>(cppSharedPtr)) as Map<String, Any>
    private fun getProperties0(cppSharedPtr: CppSharedPtr): HashMap<String, Any> =
        com.brabevel.multiplatform.Multiplatform.call("Feature.getProperties0", arrayOf<Any?>(cppSharedPtr)) as HashMap<String, Any>
    private fun getProperty0(cppSharedPtr: CppSharedPtr, key: String): Any? =
        com.brabevel.multiplatform.Multiplatform.call("Feature.getProperty0", arrayOf<Any?>(cppSharedPtr, key)) as Any?
    private fun toJson0(cppSharedPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Feature.toJson0", arrayOf<Any?>(cppSharedPtr)) as String
    private fun toString0(cppPoi: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Feature.toString0", arrayOf<Any?>(cppPoi)) as String
    private fun isEqual0(aSharedPtr: CppSharedPtr, bSharedPtr: CppSharedPtr): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("Feature.isEqual0", arrayOf<Any?>(aSharedPtr, bSharedPtr)) as Boolean

    fun getAttribute(key: String): Any? = getProperty0(cppSharedPtr, key)

    fun toJson(): String = toJson0(cppSharedPtr)

    /**
     * Only the level changes. The new location keeps this feature's lat/lon, and id, typeCode, eid
     * and attributes are copied, so the returned pointer describes a feature with the same id.
     */
    internal fun newFeaturePtrWithLevel(level: Level): CppSharedPtr {
        val geoPoint = GeoPoint(this.location.lat, this.location.lon)

        val location = createLocation(geoPoint, level)
        // Without a geometry of its own the feature falls back to its location point
        val geometry: CppSharedPtr = if (this.geometry != null) {
            this.geometry!!.cppSharedPtr
        } else {
            geoPoint.cppSharedPtr
        }

        return createFeature0(this.id, this.typeCode, geometry, location, this.eid, this.attributes)
    }

    override fun toString(): String = toString0(cppSharedPtr)

    override fun equals(other: Any?): Boolean {
        // Two separate instances compare equal when their native features do. An object that is
        // not a Feature never does.
        if (other is Feature)
            return isEqual0(this.cppSharedPtr, other.cppSharedPtr)
        return false
    }

    /**
     * Each call fetches the native string form, so hashing crosses to the native side every time.
     */
    override fun hashCode(): Int {
        return this.toString().hashCode()
    }

    /**
     * Returns null when there is no geometry or the geometry yields no Mapbox feature. Otherwise,
     * properties are added in place to the feature the geometry produced, which is then returned.
     */
    internal fun getMapboxFeature(layerId: String): com.mapbox.geojson.Feature? {
        this.geometry?.getMapboxFeature()?.apply {
            addStringProperty("fid", this@Feature.id)
            addStringProperty("eid", this@Feature.eid)
            addStringProperty("typeCode", this@Feature.typeCode)

            this@Feature.location.level.apply {
                // A missing level, building or site falls back to INVALID_INTEGER. For example, a
                // location with no level writes INVALID_INTEGER for lvl, bid and sid, because
                // apply still runs on the null values.
                addNumberProperty("lvl", this?.index ?: PositioningTypes.INVALID_INTEGER)
                this?.building.apply {
                    addNumberProperty("bid", this?.internalIdentifier ?: PositioningTypes.INVALID_INTEGER)
                    this?.site.apply {
                        addNumberProperty("sid", this?.internalIdentifier ?: PositioningTypes.INVALID_INTEGER)
                    }
                }
            }

            addStringProperty("customLayerId", layerId)

            val gson = Gson()
            // String, Double and Long values become typed properties. Anything else, including Int
            // values, is converted to a JSON tree by Gson.
            attributes.forEach { (key, value) ->
                when (value) {
                    is String -> addStringProperty(key, value)
                    is Double -> addNumberProperty(key, value)
                    is Long -> addNumberProperty(key, value)
                    else -> addProperty(key, gson.toJsonTree(value))
                }
            }

            return this
        }

        return null
    }
}
