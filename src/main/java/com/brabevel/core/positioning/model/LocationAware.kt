/*
 * Base for objects backed by a native shared pointer: it exposes that pointer as a public JVM
 * field and fetches the associated Location natively on first access.
 */
package com.brabevel.core.positioning.model

import com.brabevel.core.util.CppSharedPtr

abstract class LocationAware(@JvmField val cppSharedPtr: CppSharedPtr) {
    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    val location: Location by lazy { getLocation0(cppSharedPtr) }

    private fun getLocation0(cppPtr: CppSharedPtr): Location =
        com.brabevel.multiplatform.Multiplatform.call("LocationAware.getLocation0", arrayOf<Any?>(cppPtr)) as Location
}
