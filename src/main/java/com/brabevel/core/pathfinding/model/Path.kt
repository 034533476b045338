package com.brabevel.core.pathfinding.model

import android.os.Parcel
import android.os.Parcelable
import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess
import com.brabevel.core.util.internal.orElse

/**
 * A Path is a full Data object, containing all the information necessary to get from the
 * source to a destination.
 *
 * A path object can be serialized and deserialized using its [writeToParcel] and [CREATOR].
 */
@JniAccess(source = ["PathManager.cpp", "PathSession.cpp", "PathSessionListenerWrapper.h"])
class Path internal constructor(private val cppSharedPtr: CppSharedPtr) : Parcelable {
    companion object {
        init {
            // Loading the native library in the companion's init makes it available before any
            // external function here, instance or static, is called.
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }

        @JvmStatic
        private fun deserialize0(serializedPath: ByteArray): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("Path.deserialize0", arrayOf<Any?>(serializedPath)) as CppSharedPtr

        @JvmField
        val CREATOR = object : Parcelable.Creator<Path> {
            override fun createFromParcel(parcel: Parcel): Path {
                // A null array read from the parcel becomes an empty array, so the native
                // deserializer always receives a non-null input.
                val serializedPath = parcel.createByteArray() ?: ByteArray(0)
                return Path(deserialize0(serializedPath))
            }

            override fun newArray(size: Int): Array<Path?> {
                return arrayOfNulls(size)
            }
        }
    }

    var pathIdentifier: String? = null
        internal set

    /**
     * Whether this path is currently suspended.
     */
    internal var isSuspended: Boolean = false

    private var isPathInteractive: Boolean = false

    private fun getNodes0(cppSharedPtr: CppSharedPtr): List<PathNode>? =
        com.brabevel.multiplatform.Multiplatform.call("Path.getNodes0", arrayOf<Any?>(cppSharedPtr)) as List<PathNode>?
    private fun getSource0(cppSharedPtr: CppSharedPtr): LocationAware =
        com.brabevel.multiplatform.Multiplatform.call("Path.getSource0", arrayOf<Any?>(cppSharedPtr)) as LocationAware
    private fun getDestination0(cppSharedPtr: CppSharedPtr): LocationAware? =
        com.brabevel.multiplatform.Multiplatform.call("Path.getDestination0", arrayOf<Any?>(cppSharedPtr)) as LocationAware?
    private fun getDirections0(cppSharedPtr: CppSharedPtr): List<PathDirection>? =
        com.brabevel.multiplatform.Multiplatform.call("Path.getDirections0", arrayOf<Any?>(cppSharedPtr)) as List<PathDirection>?
    private fun getMetroNodes0(cppSharedPtr: CppSharedPtr): List<PathNode>? =
        com.brabevel.multiplatform.Multiplatform.call("Path.getMetroNodes0", arrayOf<Any?>(cppSharedPtr)) as List<PathNode>?
    private fun getDirectionNodes0(cppSharedPtr: CppSharedPtr): List<PathNode>? =
        com.brabevel.multiplatform.Multiplatform.call("Path.getDirectionNodes0", arrayOf<Any?>(cppSharedPtr)) as List<PathNode>?
    private fun getWalkingDistance0(cppSharedPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("Path.getWalkingDistance0", arrayOf<Any?>(cppSharedPtr)) as Double
    private fun getTravelTime0(cppSharedPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("Path.getTravelTime0", arrayOf<Any?>(cppSharedPtr)) as Double
    private fun getTravelTimeInMinutes0(cppSharedPtr: CppSharedPtr): Double =
        com.brabevel.multiplatform.Multiplatform.call("Path.getTravelTimeInMinutes0", arrayOf<Any?>(cppSharedPtr)) as Double
    private fun getDistanceInMiles0(meters: Double): Double =
        com.brabevel.multiplatform.Multiplatform.call("Path.getDistanceInMiles0", arrayOf<Any?>(meters)) as Double
    private fun getDistanceInFeet0(meters: Double): Double =
        com.brabevel.multiplatform.Multiplatform.call("Path.getDistanceInFeet0", arrayOf<Any?>(meters)) as Double
    private fun serialize0(cppSharedPtr: CppSharedPtr): ByteArray =
        com.brabevel.multiplatform.Multiplatform.call("Path.serialize0", arrayOf<Any?>(cppSharedPtr)) as ByteArray
    private fun isEqual0(path1: CppSharedPtr, path2: CppSharedPtr): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("Path.isEqual0", arrayOf<Any?>(path1, path2)) as Boolean

    /**
     * Returns a complete list of the nodes that this path contains.
     */
    val nodes: List<PathNode> by lazy {
        // Each lazy property calls native code once, on first access, and then caches the result.
        // A null list comes back as an empty list with a warning.
        getNodes0(cppSharedPtr).orElse {
            Plog.w("Nodes is null. Returning empty list")
            emptyList()
        }
    }

    /**
     * Provides the source where this path starts from
     */
    val source: LocationAware by lazy {
        getSource0(cppSharedPtr)
    }

    /**
     * Provides the destination where this path ends
     */
    val destination: LocationAware? by lazy {
        // A missing destination stays null; the fallback only adds a warning.
        getDestination0(cppSharedPtr).orElse {
            Plog.w("Destination null. Returning null")
            null
        }
    }

    val directions: List<PathDirection> by lazy {
        getDirections0(cppSharedPtr).orElse {
            Plog.w("Directions is null. Returning empty list")
            emptyList()
        }
    }

    /**
     * Provides the metro nodes of this path.
     */
    val metroNodes: List<PathNode> by lazy {
        getMetroNodes0(cppSharedPtr).orElse {
            Plog.w("SimplifiedNodes is null. Returning empty list")
            emptyList()
        }
    }

    /**
     * Provides the list of direction nodes of this path.
     */
    val directionNodes: List<PathNode> by lazy {
        getDirectionNodes0(cppSharedPtr).orElse {
            Plog.w("DirectionNodes null. Returning empty list")
            emptyList()
        }
    }

    /**
     * This property provides the walking distance of the path in meters.
     */
    val walkingDistance: Double by lazy {
        getWalkingDistance0(cppSharedPtr)
    }

    /**
     * This property provides the total travel time for the path.
     */
    val travelTime: Double by lazy {
        getTravelTime0(cppSharedPtr)
    }

    /**
     * This property provides the total travel time for the path, in minutes.
     */
    val travelTimeInMinutes: Double by lazy {
        getTravelTimeInMinutes0(cppSharedPtr)
    }

    /**
     * Get the last PathNode of [nodes], or null if there is none
     */
    val lastNode: PathNode? by lazy {
        // This depends on nodes, so a path with null or empty nodes gives null here.
        nodes.lastOrNull()
    }

    /**
     * Provides the distance of the path in miles.
     */
    val walkingDistanceInMiles: Double by lazy {
        // The native walking distance is in meters and is converted natively.
        getDistanceInMiles0(getWalkingDistance0(cppSharedPtr))
    }

    /**
     * Provides the distance of the path in feet.
     */
    val walkingDistanceInFeet: Double by lazy {
        getDistanceInFeet0(getWalkingDistance0(cppSharedPtr))
    }

    /**
     * Converts [meters] to feet.
     */
    fun convertToFeet(meters: Double): Double = getDistanceInFeet0(meters)

    /**
     * Converts [meters] to miles.
     */
    fun convertToMiles(meters: Double): Double = getDistanceInMiles0(meters)

    /**
     * Zero, because the parcel holds only a byte array and no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The whole native path goes out as one byte array, which CREATOR reads back with
        // createByteArray. pathIdentifier, isSuspended and isPathInteractive are not written, so a
        // copy rebuilt from a parcel has their defaults.
        parcel.writeByteArray(serialize0(cppSharedPtr))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Path) return false

        // Equality is decided by the native comparison of the two wrapped paths, not by whether
        // they share one pointer.
        return isEqual0(cppSharedPtr, other.cppSharedPtr)
    }

    override fun hashCode(): Int {
        // Equality is decided natively, so no Kotlin-side value is known to match it; a constant
        // hash keeps equal paths in the same bucket.
        return 0
    }
}
