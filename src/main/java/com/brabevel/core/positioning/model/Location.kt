/*
 * Wraps a native location object held through a shared pointer, exposing its coordinates, site,
 * building and level as properties and supporting Parcel transport. Every private getter forwards
 * to Multiplatform.call with a "Location." key and the pointer, then casts the result. The
 * companion loads the native library when the class is initialized, before any such call.
 * Instances come from an existing pointer or from a GeoPoint, optionally with a Level, turned into
 * a new native object. Parceling writes the native object's serialized bytes, and LocationCreator
 * rebuilds a pointer from them.
 */
package com.brabevel.core.positioning.model

import android.os.Parcel
import android.os.Parcelable
import com.brabevel.core.geometry.GeoPoint
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess

@JniAccess(
        source = arrayOf(
                "PathManager.cpp", "PositionManagerListenerWrapper.h", "Poi.cpp", "LocationSharingManager.cpp", "PathSession.cpp", "PathDirection.cpp", "NodeBase.cpp"
        )
)
open class Location(cppSharedPtr: CppSharedPtr) : LocationAware(cppSharedPtr), Parcelable {

    /**
     * Only the level is attached; site and building go to the native constructor as
     * CppSharedPtr.NULL.
     */
    constructor(latLon: GeoPoint, level: Level) : this(createPtr(latLon, level))

    constructor(latLon: GeoPoint) : this(createPtrFromLatLon(latLon))

    // Values are read lazily from the native object behind the pointer this instance was built with
    open val lat: Double by lazy { getLat0(cppSharedPtr) }

    open val lon: Double by lazy { getLon0(cppSharedPtr) }

    open val geoPoint: GeoPoint by lazy { getGeoPoint0(cppSharedPtr) }

    /**
     * A null pointer from native yields a null Site rather than a wrapper; building and level
     * follow the same rule.
     */
    open val site: Site? by lazy { getSite0(cppSharedPtr)?.let { Site(it) } }

    open val building: Building? by lazy { getBuilding0(cppSharedPtr)?.let { Building(it) } }

    open val level: Level? by lazy { getLevel0(cppSharedPtr)?.let { Level(it) } }

    override fun describeContents() = 0

    /**
     * Equality compares only latitude, longitude and level, so locations that differ just in site
     * or building are equal; reading these properties triggers their lazy native fetch.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Location) return false
        return lat == other.lat && lon == other.lon && level == other.level
    }

    override fun hashCode(): Int {
        // The latitude's raw bits start a Long accumulator, mixed with the longitude and level
        // hashes and truncated to the low 32 bits by toInt.
        var result = lat.toBits()
        result = 31 * result + lon.hashCode()
        result = 31 * result + (level?.hashCode() ?: 0)
        return result.toInt()
    }

    override fun toString(): String = "($lat, $lon) R =  @$level "

    /**
     * Writes only the natively serialized bytes and ignores flags; LocationCreator performs the
     * matching read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(serialize0(cppSharedPtr))
    }

    open fun isGeoValid(): Boolean {
        return isGeoValid0(cppSharedPtr)
    }

    open fun isValid(): Boolean {
        return isValid0(cppSharedPtr)
    }

    /**
     * Each helper casts the untyped native result with as, which throws if the value is null for a
     * non-null type or has another type.
     */
    private fun getLat0(cppPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("Location.getLat0", arrayOf<Any?>(cppPtr)) as Double
    private fun getLon0(cppPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("Location.getLon0", arrayOf<Any?>(cppPtr)) as Double
    private fun getLevel0(cppPtr: CppSharedPtr): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("Location.getLevel0", arrayOf<Any?>(cppPtr)) as CppSharedPtr?
    private fun isValid0(cppPtr: CppSharedPtr): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("Location.isValid0", arrayOf<Any?>(cppPtr)) as Boolean
    private fun isGeoValid0(cppPtr: CppSharedPtr): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("Location.isGeoValid0", arrayOf<Any?>(cppPtr)) as Boolean
    private fun getGeoPoint0(cppPtr: CppSharedPtr): GeoPoint =
        com.brabevel.multiplatform.Multiplatform.call("Location.getGeoPoint0", arrayOf<Any?>(cppPtr)) as GeoPoint
    private fun getSite0(cppPtr: CppSharedPtr): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("Location.getSite0", arrayOf<Any?>(cppPtr)) as CppSharedPtr?
    private fun getBuilding0(cppPtr: CppSharedPtr): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("Location.getBuilding0", arrayOf<Any?>(cppPtr)) as CppSharedPtr?
    private fun serialize0(cppPtr: CppSharedPtr): ByteArray =
        com.brabevel.multiplatform.Multiplatform.call("Location.serialize0", arrayOf<Any?>(cppPtr)) as ByteArray

    companion object {
        /**
         * Runs when the class is initialized, so the native library is loaded before any static or
         * instance native call.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Location> = LocationCreator()

        private fun createPtr(latLon: GeoPoint, level: Level): CppSharedPtr =
                createLocation0(latLon.lat, latLon.lon, CppSharedPtr.NULL, CppSharedPtr.NULL, level.cppSharedPtr)

        private fun createPtrFromLatLon(latLon: GeoPoint): CppSharedPtr =
                createLocationFromLatLon0(latLon.lat, latLon.lon)

        /**
         * LocationCreator uses this to turn parceled bytes back into a native pointer.
         */
        internal fun deserialize(data: ByteArray): CppSharedPtr = deserialize0(data)

        /**
         * Site and building may be CppSharedPtr.NULL, as createPtr passes them.
         */
        @JvmStatic
        fun createLocation0(lat: Double, lon: Double, site: CppSharedPtr, building: CppSharedPtr, level: CppSharedPtr): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("Location.createLocation0", arrayOf<Any?>(lat, lon, site, building, level)) as CppSharedPtr

        @JvmStatic
        fun createLocationFromLatLon0(lat: Double, lon: Double): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("Location.createLocationFromLatLon0", arrayOf<Any?>(lat, lon)) as CppSharedPtr

        @JvmStatic
        fun deserialize0(data: ByteArray): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("Location.deserialize0", arrayOf<Any?>(data)) as CppSharedPtr
    }
}
