/*
 * Exposes a beacon feature whose minor, major, uuid, enabled flag and name live on the native
 * object behind a CppSharedPtr. Each property is fetched through Multiplatform.call on its first
 * read and then cached by lazy, so later reads make no native call. Equality and hashing use only
 * major and minor. The companion's init loads the "multiplatform" library when the class is
 * initialized.
 */
package com.brabevel.core.management.models

import com.brabevel.core.geojson.Feature
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess

@JniAccess(
        method = arrayOf("constructor", "constructor"),
        source = arrayOf("DataManagerListenerWrapper.h", "MapManagerListenerWrapper.h")
)
open class MappedBeacon(cppSharedPtr: CppSharedPtr) : Feature(cppSharedPtr) {
    /**
     * Each lazy delegate calls its private getter once, on first access, and keeps the result; the
     * pointer passed to the constructor is captured for that deferred call.
     */
    open val minor by lazy { getMinor0(cppSharedPtr) }
    open val major by lazy { getMajor0(cppSharedPtr) }
    open val uuid by lazy { getUuid0(cppSharedPtr) }
    open val isEnabled by lazy { isEnabled0(cppSharedPtr) }
    open val name by lazy { getName0(cppSharedPtr) }

    /**
     * Two beacons are equal when they have the same runtime class and the same major and minor,
     * even if uuid, name or enabled flag differ; the javaClass check keeps a subclass instance
     * from equalling a plain MappedBeacon.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MappedBeacon

        if (major != other.major) return false
        if (minor != other.minor) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal beacons hash alike; for example major 1 and minor 2
     * give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = major.hashCode()
        result = 31 * result + minor.hashCode()
        return result
    }

    /**
     * Reading uuid, major, minor and isEnabled here triggers any lazy native fetch not yet done;
     * name is not included.
     */
    override fun toString(): String {
        return StringBuilder().append("[uuid: ").append(uuid)
                .append(", major: ").append(major)
                .append(", minor: ").append(minor)
                .append(", enabled: ").append(isEnabled)
                .append("]")
                .toString()
    }

    /**
     * Each getter casts the native call's result, so a result of another type or null makes the
     * cast throw instead of returning a value.
     */
    private fun getMinor0(cppSharedPtr: CppSharedPtr): Int =
        com.brabevel.multiplatform.Multiplatform.call("MappedBeacon.getMinor0", arrayOf<Any?>(cppSharedPtr)) as Int
    private fun getMajor0(cppSharedPtr: CppSharedPtr): Int =
        com.brabevel.multiplatform.Multiplatform.call("MappedBeacon.getMajor0", arrayOf<Any?>(cppSharedPtr)) as Int
    private fun getUuid0(cppSharedPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("MappedBeacon.getUuid0", arrayOf<Any?>(cppSharedPtr)) as String
    private fun isEnabled0(cppSharedPtr: CppSharedPtr): Boolean =
        com.brabevel.multiplatform.Multiplatform.call("MappedBeacon.isEnabled0", arrayOf<Any?>(cppSharedPtr)) as Boolean
    private fun getName0(cppSharedPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("MappedBeacon.getName0", arrayOf<Any?>(cppSharedPtr)) as String
    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }
}
