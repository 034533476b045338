package com.brabevel.core.positioning.model

import com.brabevel.core.util.CppSharedPtr

abstract class LocationAware(@JvmField val cppSharedPtr: CppSharedPtr) {
    companion object {
        init {
            System.loadLibrary("multiplatform")
        }
    }

    /**
     * Fetched from native on first read and cached for the life of this object.
     */
    val location: Location by lazy { getLocation0(cppSharedPtr) }

    external private fun getLocation0(cppPtr: CppSharedPtr): Location
}
