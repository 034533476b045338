/*
 * Represents a path node backed by a native shared pointer handed to the LocationAware superclass.
 * Its fields are read lazily through named Multiplatform.call routes. For parcelling, the native
 * node is serialised to one string and deserialised into a new pointer on read. Equality is
 * decided natively, while hashing uses only portalGroupId.
 */
package com.brabevel.core.pathfinding.model

import android.os.Parcel
import android.os.Parcelable
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.util.CppSharedPtr

/**
 * Open, but equals requires identical runtime classes, so a subclass instance never equals a base
 * instance.
 */
open class PathNode : LocationAware, Parcelable {

    /**
     * Fetched once on first access and cached, like the other lazy properties.
     */
    val typeCode by lazy {getTypeCode0(cppSharedPtr)}

    val portalGroupId by lazy { getPortalGroupId0(cppSharedPtr) }

    val travelTime by lazy { getTravelTime0(cppSharedPtr) }

    val isPortal by lazy { isPortal0(cppSharedPtr) }

    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }

        @JvmStatic
        private fun deserialize0(
            serializedGraphNode: String
        ): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("PathNode.deserialize0", arrayOf<Any?>(serializedGraphNode)) as CppSharedPtr

        /**
         * Compares two native nodes, and equals relies on it.
         */
        @JvmStatic
        private fun isEqual0(
            aSharedPtr: CppSharedPtr,
            bSharedPtr: CppSharedPtr,
        ): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("PathNode.isEqual0", arrayOf<Any?>(aSharedPtr, bSharedPtr)) as Boolean

        @JvmField
        val CREATOR = object : Parcelable.Creator<PathNode> {
            override fun createFromParcel(parcel: Parcel): PathNode {
                return PathNode(parcel)
            }

            override fun newArray(size: Int): Array<PathNode?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads back the single string that writeToParcel wrote and rebuilds a native node from
         * it.
         */
        private fun readCppPathNode(parcel: Parcel): CppSharedPtr {

            val file = parcel.readString() ?: ""
            return deserialize0(file)
        }
    }

    constructor(parcel: Parcel) : this(readCppPathNode(parcel))

    /**
     * The pointer is handed to the superclass, and the native reads here use the pointer it holds.
     */
    constructor(cppSharedPtr: CppSharedPtr) : super(cppSharedPtr)

    override fun describeContents(): Int {
        return 0
    }

    private fun getTypeCode0(
        cppSharedPtr: CppSharedPtr
    ): String =
        com.brabevel.multiplatform.Multiplatform.call("PathNode.getTypeCode0", arrayOf<Any?>(cppSharedPtr)) as String

    private fun getPortalGroupId0(
        cppSharedPtr: CppSharedPtr
    ): String =
        com.brabevel.multiplatform.Multiplatform.call("PathNode.getPortalGroupId0", arrayOf<Any?>(cppSharedPtr)) as String

    private fun getTravelTime0(
        cppSharedPtr: CppSharedPtr
    ): Double =
        com.brabevel.multiplatform.Multiplatform.call("PathNode.getTravelTime0", arrayOf<Any?>(cppSharedPtr)) as Double

    private fun isPortal0(
        cppSharedPtr: CppSharedPtr
    ): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("PathNode.isPortal0", arrayOf<Any?>(cppSharedPtr)) as Boolean

    private fun serialize0(
        cppSharedPtr: CppSharedPtr
    ): String =
        com.brabevel.multiplatform.Multiplatform.call("PathNode.serialize0", arrayOf<Any?>(cppSharedPtr)) as String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PathNode

        // The Kotlin fields are not compared. The native side decides.
        return isEqual0(cppSharedPtr, other.cppSharedPtr)
    }

    override fun hashCode(): Int {
        // Nodes in the same portal group share a hash bucket. equals then separates them.
        return portalGroupId.hashCode()
    }

    /**
     * The whole node travels as one serialised string, and flags are not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val s = serialize0(cppSharedPtr)
        parcel.writeString(s)
    }
}
