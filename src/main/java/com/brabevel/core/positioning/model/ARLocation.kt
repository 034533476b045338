/*
 * Wraps a native shared pointer to a point and exposes its x, y and z coordinates through
 * Multiplatform.call. Equality, hashing and toString all work on those cached coordinates rather
 * than on the pointer. The companion loads the native library when the class is initialized.
 */
package com.brabevel.core.positioning.model

import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess

@JniAccess(
    source = [
        "PathManager.cpp",
        "PositionManagerListenerWrapper.h",
        "Poi.cpp",
        "LocationSharingManager.cpp",
        "PathSession.cpp",
        "PathDirection.cpp",
        "NodeBase.cpp"
    ]
)
open class ARLocation(@JvmField internal val cppPtr: CppSharedPtr) {

    /**
     * Each coordinate is fetched from native code on first read and then cached, so later changes
     * on the native side are not seen.
     */
    open val x: Float by lazy { getX0(cppPtr) }

    open val y: Float by lazy { getY0(cppPtr) }

    open val z: Float by lazy { getZ0(cppPtr) }

    // 0.0 and -0.0 hash alike, as they compare equal in equals()
    override fun hashCode() = (if (x == 0f) 0 else x.toBits()) * 31 + (if (y == 0f) 0 else y.toBits())

    /**
     * Compares z as well, while hashCode ignores it; the two stay consistent because equal objects
     * still share x and y.
     */
    override fun equals(other: Any?) = if (other is ARLocation) x == other.x && y == other.y && z == other.z else false

    /**
     * Unlike the coordinates, validity is not cached and asks native code on every call.
     */
    open fun isValid() = isValid0(cppPtr)

    override fun toString() = "($x, $y, $z)"

    private fun isValid0(ptr: CppSharedPtr): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("ARLocation.isValid0", arrayOf<Any?>(ptr)) as Boolean

    internal fun getX0(ptr: CppSharedPtr): Float =
        com.brabevel.multiplatform.Multiplatform.call("ARLocation.getX0", arrayOf<Any?>(ptr)) as Float
    internal fun getY0(ptr: CppSharedPtr): Float =
        com.brabevel.multiplatform.Multiplatform.call("ARLocation.getY0", arrayOf<Any?>(ptr)) as Float
    internal fun getZ0(ptr: CppSharedPtr): Float =
        com.brabevel.multiplatform.Multiplatform.call("ARLocation.getZ0", arrayOf<Any?>(ptr)) as Float

    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }
}
