/*
 * Wraps a native reference and reads its title, icon URL and type codes through
 * Multiplatform.call, each fetched once on first access and then cached by lazy delegates.
 */
package com.brabevel.core.poi.models

import com.brabevel.core.util.CppSharedPtr

/**
 * PoiCategory is representation of a group of POI `type code`s which was formed with a title and an icon field.
 */
class PoiCategory(val cppRef: CppSharedPtr) {
    /**
     * The default lazy delegate is synchronized, so concurrent first reads still make only one
     * native call.
     */
    val title: String by lazy {
        getTitle0(cppRef)
    }

    val iconUrl: String by lazy {
        getIconUrl0(cppRef)
    }

    private fun getTitle0(cppSharedPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("PoiCategory.getTitle0", arrayOf<Any?>(cppSharedPtr)) as String
    private fun getTypeCodes0(cppSharedPtr: CppSharedPtr): List<String> =
        com.brabevel.multiplatform.Multiplatform.call("PoiCategory.getTypeCodes0", arrayOf<Any?>(cppSharedPtr)) as List<String>
    private fun getIconUrl0(cppSharedPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("PoiCategory.getIconUrl0", arrayOf<Any?>(cppSharedPtr)) as String
    private val typeCodes: List<String> by lazy {
        getTypeCodes0(cppRef)
    }

    /**
     * Unlike the lazy properties, this asks the native layer again on every call.
     */
    override fun toString(): String = toString0(cppRef)

    private fun toString0(cppSharedPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("PoiCategory.toString0", arrayOf<Any?>(cppSharedPtr)) as String

    companion object {
        /**
         * Runs once when the class is initialized, so the library is loaded before any native
         * call.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }
}
