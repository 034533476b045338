/*
 * Represents a computed position held by a native object. The constructor and copy build that
 * object through createCalculatedLocation0, and the getters read its fields back through
 * Multiplatform.call. Enum values cross the boundary as ordinals in both directions, so each
 * enum's declaration order is part of the native contract. Each field is read lazily and at most
 * once per instance. Parceling writes the native object's serialized bytes.
 */
package com.brabevel.core.positioning.model

import android.os.Parcel
import android.os.Parcelable
import com.brabevel.core.management.models.Building
import com.brabevel.core.management.models.Level
import com.brabevel.core.management.models.Site
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess

@JniAccess(
    method = [
        "constructor",
        "Java_com_brabevel_core_management_PositionManagerImpl_getLastValidLocation0"
    ],
    source = ["PositionManagerListenerWrapper.h"]
)
class CalculatedLocation(cppSharedPtr: CppSharedPtr) : Location(cppSharedPtr) {

    @Suppress("unused")
    @JvmOverloads
    constructor(
        lat: Double = PositioningTypes.INVALID_FLOAT,
        lon: Double = PositioningTypes.INVALID_FLOAT,
        site: Site? = null,
        building: Building? = null,
        level: Level? = null,
        type: LocationType = LocationType.UNKNOWN,
        state: LocationState = LocationState.UNKNOWN,
        accuracy: Double = 0.0,
        heading: Double = PositioningTypes.INVALID_FLOAT,
        headingAccuracy: Double = 0.0,
        headingAccuracyClass: HeadingAccuracyClass = HeadingAccuracyClass.LOW,
        timestamp: Long? = null
    ): this(
        createCalculatedLocation0(
            lat,
            lon,
            site?.cppSharedPtr,
            building?.cppSharedPtr,
            level?.cppSharedPtr,
            type.ordinal,
            state.ordinal,
            accuracy,
            heading,
            headingAccuracy,
            headingAccuracyClass.ordinal,
            timestamp ?: System.currentTimeMillis()
        )
    )

    /**
     * Returns a new native object and leaves this one unchanged. Each null argument keeps the
     * current value, so copy cannot set site, building or level back to null. Timestamp is the one
     * field not carried over: leaving it null stamps the copy with the current time. For example,
     * copy(accuracy = 3.5) keeps the position, type and heading, sets accuracy to 3.5 and gets a
     * fresh timestamp.
     */
    @JvmOverloads
    fun copy(
        lat: Double? = null,
        lon: Double? = null,
        site: Site? = null,
        building: Building? = null,
        level: Level? = null,
        type: LocationType? = null,
        state: LocationState? = null,
        accuracy: Double? = null,
        heading: Double? = null,
        headingAccuracy: Double? = null,
        headingAccuracyClass: HeadingAccuracyClass? = null,
        timestamp: Long? = null
    ): CalculatedLocation {
        return CalculatedLocation(
            createCalculatedLocation0(
                lat ?: this.lat,
                lon ?: this.lon,
                site?.cppSharedPtr ?: this.site?.cppSharedPtr,
                building?.cppSharedPtr ?: this.building?.cppSharedPtr,
                level?.cppSharedPtr ?: this.level?.cppSharedPtr,
                (type ?: this.type).ordinal,
                (state ?: this.state).ordinal,
                accuracy ?: this.accuracy,
                heading ?: this.heading,
                headingAccuracy ?: this.headingAccuracy,
                (headingAccuracyClass ?: this.headingAccuracyClass).ordinal,
                timestamp ?: System.currentTimeMillis()
            )
        )
    }

    /**
     * The native side returns an index into values(), so an out-of-range index throws when the
     * property is first read; a getType0 result of 3 gives INDOOR.
     */
    private val typeLazy = lazy {
        LocationType.values()[getType0(
            cppSharedPtr
        )]
    }
    private val stateLazy =
        lazy { LocationState.values()[getState0(cppSharedPtr)] }
    private val accuracyLazy =
        lazy { getAccuracy0(cppSharedPtr) }
    private val headingLazy =
        lazy { getHeading0(cppSharedPtr) }
    private val headingAccuracyLazy =
        lazy { getHeadingAccuracy0(cppSharedPtr) }
    private val headingAccuracyClassLazy = lazy {
        HeadingAccuracyClass.values()[getHeadingAccuracyClass0(
            cppSharedPtr
        )]
    }
    private val timestampLazy =
        lazy { getTimestamp0(cppSharedPtr) }

    /**
     * Only the first read of each property makes its native call; later reads return the cached
     * value.
     */
    val accuracy: Double
        get() = accuracyLazy.value

    val type: LocationType
        get() = typeLazy.value

    val state: LocationState
        get() = stateLazy.value

    val heading: Double
        get() = headingLazy.value

    val headingAccuracy: Double
        get() = headingAccuracyLazy.value

    val headingAccuracyClass: HeadingAccuracyClass
        get() = headingAccuracyClassLazy.value

    val timestamp: Long
        get() = timestampLazy.value

    /**
     * Writes only the native serialized bytes, not the Kotlin-side cached values, and flags is not
     * used.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(serializeCalculatedLocation0(cppSharedPtr))
    }

    /**
     * Ordinals are sent to and read from native code, so reordering or inserting constants changes
     * which native code each constant maps to.
     */
    enum class LocationType {
        UNKNOWN, OUTDOOR, TRANSITION, INDOOR
    }

    /**
     * UNKNOWN is last here, at index 3, while in LocationType it is at index 0.
     */
    enum class LocationState {
        LOST, FADED, ACTIVE, UNKNOWN
    }

    enum class HeadingAccuracyClass {
        LOW, HIGH
    }

    private fun serializeCalculatedLocation0(cppSharedPtr: CppSharedPtr): ByteArray =
        com.brabevel.multiplatform.Multiplatform.call("CalculatedLocation.serializeCalculatedLocation0", arrayOf<Any?>(cppSharedPtr)) as ByteArray
    internal fun getType0(cppSharedPtr: CppSharedPtr): Int =
        com.brabevel.multiplatform.Multiplatform.call("CalculatedLocation.getType0", arrayOf<Any?>(cppSharedPtr)) as Int
    internal fun getState0(cppSharedPtr: CppSharedPtr): Int =
        com.brabevel.multiplatform.Multiplatform.call("CalculatedLocation.getState0", arrayOf<Any?>(cppSharedPtr)) as Int
    internal fun getAccuracy0(cppSharedPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("CalculatedLocation.getAccuracy0", arrayOf<Any?>(cppSharedPtr)) as Double
    internal fun getHeading0(cppSharedPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("CalculatedLocation.getHeading0", arrayOf<Any?>(cppSharedPtr)) as Double
    internal fun getHeadingAccuracy0(cppSharedPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("CalculatedLocation.getHeadingAccuracy0", arrayOf<Any?>(cppSharedPtr)) as Double
    internal fun getHeadingAccuracyClass0(cppSharedPtr: CppSharedPtr): Int =
        com.brabevel.multiplatform.Multiplatform.call("CalculatedLocation.getHeadingAccuracyClass0", arrayOf<Any?>(cppSharedPtr)) as Int
    internal fun getTimestamp0(cppSharedPtr: CppSharedPtr): Long =
        com.brabevel.multiplatform.Multiplatform.call("CalculatedLocation.getTimestamp0", arrayOf<Any?>(cppSharedPtr)) as Long

    companion object {
        /**
         * Runs when the class is initialized, so the library is loaded before any native call in
         * this class.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CalculatedLocation> = CalculatedLocationCreator()

        /**
         * Turns a serialized byte array, such as the one writeToParcel writes, into a native
         * pointer.
         */
        @JvmStatic
        fun deserializeCalculatedLocation0(byteArray: ByteArray): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("CalculatedLocation.deserializeCalculatedLocation0", arrayOf<Any?>(byteArray)) as CppSharedPtr

        /**
         * The floor parameter receives the level pointer. Values travel positionally in the array,
         * so their order must match what the native side reads.
         */
        @JvmStatic
        fun createCalculatedLocation0(
            lat: Double,
            lon: Double,
            site: CppSharedPtr?,
            building: CppSharedPtr?,
            floor: CppSharedPtr?,
            type: Int,
            state: Int,
            accuracy: Double,
            heading: Double,
            headingAccuracy: Double,
            headingAccuracyClass: Int,
            timestamp: Long
        ): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("CalculatedLocation.createCalculatedLocation0", arrayOf<Any?>(lat, lon, site, building, floor, type, state, accuracy, heading, headingAccuracy, headingAccuracyClass, timestamp)) as CppSharedPtr
    }
}
