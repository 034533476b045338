package com.brabevel.core.pathfinding.model

import android.os.Parcel
import android.os.Parcelable
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.util.CppSharedPtr

/**
 * Parceled as the single string from serialize0 and rebuilt with deserialize0, not field by field.
 */
open class PathNode : LocationAware, Parcelable {

    /**
     * Each native getter runs once, on first access, and its result is cached.
     */
    val typeCode by lazy {getTypeCode0(cppSharedPtr)}

    val portalGroupId by lazy { getPortalGroupId0(cppSharedPtr) }

    val travelTime by lazy { getTravelTime0(cppSharedPtr) }

    val isPortal by lazy { isPortal0(cppSharedPtr) }

    companion object {
        init {
            System.loadLibrary("multiplatform")
        }

        @JvmStatic
        private external fun deserialize0(
            serializedGraphNode: String
        ): CppSharedPtr

        @JvmStatic
        private external fun isEqual0(
            aSharedPtr: CppSharedPtr,
            bSharedPtr: CppSharedPtr,
        ): Boolean

        @JvmField
        val CREATOR = object : Parcelable.Creator<PathNode> {
            override fun createFromParcel(parcel: Parcel): PathNode {
                return PathNode(parcel)
            }

            override fun newArray(size: Int): Array<PathNode?> {
                return arrayOfNulls(size)
            }
        }

        private fun readCppPathNode(parcel: Parcel): CppSharedPtr {

            // A null string is passed to deserialize0 as "".
            val file = parcel.readString() ?: ""
            return deserialize0(file)
        }
    }

    constructor(parcel: Parcel) : this(readCppPathNode(parcel))

    constructor(cppSharedPtr: CppSharedPtr) : super(cppSharedPtr)

    override fun describeContents(): Int {
        return 0
    }

    private external fun getTypeCode0(
        cppSharedPtr: CppSharedPtr
    ): String

    private external fun getPortalGroupId0(
        cppSharedPtr: CppSharedPtr
    ): String

    private external fun getTravelTime0(
        cppSharedPtr: CppSharedPtr
    ): Double

    private external fun isPortal0(
        cppSharedPtr: CppSharedPtr
    ): Boolean

    private external fun serialize0(
        cppSharedPtr: CppSharedPtr
    ): String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass is never equal to a plain
        // PathNode.
        if (javaClass != other?.javaClass) return false

        other as PathNode

        // Equality is decided in native code. Because hashCode uses portalGroupId, nodes that
        // isEqual0 treats as equal must share a portalGroupId.
        return isEqual0(cppSharedPtr, other.cppSharedPtr)
    }

    override fun hashCode(): Int {
        return portalGroupId.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val s = serialize0(cppSharedPtr)
        parcel.writeString(s)
    }
}
