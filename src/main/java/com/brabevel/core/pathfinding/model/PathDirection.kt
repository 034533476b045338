/*
 * Wraps one step of a computed path that lives on the native side, held through a shared pointer,
 * and exposes its fields as lazy Kotlin properties that each fetch their value once through a
 * named Multiplatform.call and then cache it. A direction can be built from an existing pointer,
 * or from a Parcel, in which case the flat fields are read back and a new native object is created
 * from them. writeToParcel and readCppPathDirection must use the same field order. Equality
 * compares field values and leaves out location, and the hash uses three of those fields.
 */
package com.brabevel.core.pathfinding.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.brabevel.core.positioning.model.Location
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess

@JniAccess(
    method = ["Java_com_brabevel_core_pathfinding_model_Path_getDirections0"],
    source = ["Path.cpp"]
)
class PathDirection : Parcelable {

    /**
     * The only state. Every property below is derived from it, and it is never reassigned.
     */
    private val cppSharedPtr: CppSharedPtr

    val location: Location by lazy { getLocation0(cppSharedPtr) }

    /**
     * A null from the native side becomes "unknown", so this and the parcelled node type are never
     * null.
     */
    val nodeTypeCode by lazy { getNodeType0(cppSharedPtr) ?: "unknown" }

    /**
     * Null maps to InvalidDirectionType, which writeToParcel sends as code -1.
     */
    val directionType by lazy {
        getDirectionType0(cppSharedPtr) ?: PathDirectionType.InvalidDirectionType
    }

    val message by lazy { getMessage0(cppSharedPtr) ?: "" }

    val orientation by lazy { getOrientation0(cppSharedPtr) }

    val distanceInMeters by lazy { getDistance0(cppSharedPtr) }

    /**
     * Reads the distance from the native side again instead of using distanceInMeters. It widens
     * the Float to Double for the conversion and narrows the result back to Float, once, on first
     * access.
     */
    val distanceInMiles by lazy { getDistanceInMiles0(getDistance0(cppSharedPtr).toDouble()).toFloat() }

    val distanceInFeet by lazy { getDistanceInFeet0(getDistance0(cppSharedPtr).toDouble()).toFloat() }

    val durationInSeconds by lazy { getDuration0(cppSharedPtr) }

    companion object {
        init {
            // Loads the native library when the class is initialised, before any native call this
            // class makes.
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }

        /**
         * directionType is the raw integer code (PathDirectionType.type), not the enum.
         */
        @JvmStatic
        private fun createCppPathDirection(
            location: Location, nodeType: String, directionType: Int, message: String,
            orientation: Float, distance: Float, duration: Float
        ): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("PathDirection.createCppPathDirection", arrayOf<Any?>(location, nodeType, directionType, message, orientation, distance, duration)) as CppSharedPtr

        @JvmField
        val CREATOR = object : Parcelable.Creator<PathDirection> {
            override fun createFromParcel(parcel: Parcel): PathDirection {
                return PathDirection(parcel)
            }

            override fun newArray(size: Int): Array<PathDirection?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads in exactly the order writeToParcel writes: location, node type, direction code,
         * message, orientation, distance, duration. The !! throws if the parcel holds a null
         * location.
         */
        private fun readCppPathDirection(parcel: Parcel): CppSharedPtr {
            // API 33 added the class-typed readParcelable overload. Older releases only have the
            // deprecated one.
            val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelable(
                    Location::class.java.classLoader,
                    Location::class.java
                )!!
            } else {
                @Suppress("DEPRECATION")
                parcel.readParcelable<Location>(Location::class.java.classLoader)!!
            }
            // A null string read here becomes "". The same is done for the message below.
            val nodeType = parcel.readString() ?: ""
            val directionType = parcel.readInt()
            val message = parcel.readString() ?: ""
            val orientation = parcel.readFloat()
            val distance = parcel.readFloat()
            val duration = parcel.readFloat()
            return createCppPathDirection(
                location,
                nodeType,
                directionType,
                message,
                orientation,
                distance,
                duration
            )
        }
    }

    /**
     * Each unparcelled instance owns a freshly created native object rather than the one that was
     * written.
     */
    constructor(parcel: Parcel) : this(readCppPathDirection(parcel))

    /**
     * Stores the pointer only. No native read happens until a property is first accessed.
     */
    constructor(cppSharedPtr: CppSharedPtr) {
        this.cppSharedPtr = cppSharedPtr
    }

    private fun getLocation0(
        cppSharedPtr: CppSharedPtr
    ): Location =
        com.brabevel.multiplatform.Multiplatform.call("PathDirection.getLocation0", arrayOf<Any?>(cppSharedPtr)) as Location

    private fun getNodeType0(
        cppSharedPtr: CppSharedPtr
    ): String? =
        com.brabevel.multiplatform.Multiplatform.call("PathDirection.getNodeType0", arrayOf<Any?>(cppSharedPtr)) as String?

    private fun getDirectionType0(
        cppSharedPtr: CppSharedPtr
    ): PathDirectionType? =
        com.brabevel.multiplatform.Multiplatform.call("PathDirection.getDirectionType0", arrayOf<Any?>(cppSharedPtr)) as PathDirectionType?

    private fun getMessage0(
        cppSharedPtr: CppSharedPtr
    ): String? =
        com.brabevel.multiplatform.Multiplatform.call("PathDirection.getMessage0", arrayOf<Any?>(cppSharedPtr)) as String?

    private fun getOrientation0(
        cppSharedPtr: CppSharedPtr
    ): Float =
        com.brabevel.multiplatform.Multiplatform.call("PathDirection.getOrientation0", arrayOf<Any?>(cppSharedPtr)) as Float

    private fun getDistance0(
        cppSharedPtr: CppSharedPtr
    ): Float =
        com.brabevel.multiplatform.Multiplatform.call("PathDirection.getDistance0", arrayOf<Any?>(cppSharedPtr)) as Float

    private fun getDistanceInMiles0(
        meters: Double
    ): Double =
        com.brabevel.multiplatform.Multiplatform.call("PathDirection.getDistanceInMiles0", arrayOf<Any?>(meters)) as Double

    private fun getDistanceInFeet0(
        meters: Double
    ): Double =
        com.brabevel.multiplatform.Multiplatform.call("PathDirection.getDistanceInFeet0", arrayOf<Any?>(meters)) as Double

    /**
     * Uses no instance state. It forwards any metre value to the native conversion.
     */
    fun convertToMiles(meters: Double): Double {
        return getDistanceInMiles0(meters)
    }

    fun convertToFeet(meters: Double): Double {
        return getDistanceInFeet0(meters)
    }

    private fun getDuration0(
        cppSharedPtr: CppSharedPtr
    ): Float =
        com.brabevel.multiplatform.Multiplatform.call("PathDirection.getDuration0", arrayOf<Any?>(cppSharedPtr)) as Float


    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class, so a null or any other type is unequal.
        if (PathDirection::class.java != other?.javaClass) return false

        other as PathDirection

        // Each comparison forces the lazy native reads on both objects. location is not compared.
        if (nodeTypeCode != other.nodeTypeCode) return false
        if (directionType != other.directionType) return false
        if (message != other.message) return false
        if (orientation != other.orientation) return false
        if (distanceInMeters != other.distanceInMeters) return false
        if (durationInSeconds != other.durationInSeconds) return false

        return true
    }

    /**
     * Uses only fields that equals also compares, so equal directions always hash alike.
     */
    override fun hashCode(): Int {
        var result = nodeTypeCode.hashCode()
        result = 31 * result + directionType.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    /**
     * Treats exactly the four portal kinds, codes 7 to 10, as portals.
     */
    fun isPortalType(): Boolean {
        return (directionType == PathDirectionType.InterBuildingPortal
                || directionType == PathDirectionType.UpwardPortal
                || directionType == PathDirectionType.SameLevelPortal
                || directionType == PathDirectionType.DownwardPortal)
    }

    /**
     * Writing forces every lazy property to load. The direction is written as its integer code so
     * readCppPathDirection can pass it straight to createCppPathDirection.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(location, flags)
        parcel.writeString(nodeTypeCode)
        parcel.writeInt(directionType.type)
        parcel.writeString(message)
        parcel.writeFloat(orientation)
        parcel.writeFloat(distanceInMeters)
        parcel.writeFloat(durationInSeconds)
    }


}
