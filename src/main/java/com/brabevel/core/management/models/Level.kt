/*
 * Wraps a native level handle, reading index, titles and owning building through
 * Multiplatform.call on first access and caching each answer. Titles are cast as non-null strings,
 * while the building may be null. Equality and hashing combine index, title and building, so
 * comparing levels also reads and compares their buildings.
 */
package com.brabevel.core.management.models

import com.brabevel.core.util.CppSharedPtr

open class Level(
    @JvmField
    val cppSharedPtr: CppSharedPtr
) {
    companion object {
        private fun getInvalidLevel0(): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("Level.getInvalidLevel0", arrayOf<Any?>()) as CppSharedPtr

        @JvmStatic
        fun invalidLevel() =
            Level(
                cppSharedPtr = getInvalidLevel0()
            )

        /**
         * Runs when the class is initialized, before any native lookup in this class.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    private fun getIndex0(cppSharedPtr: CppSharedPtr): Int =
        com.brabevel.multiplatform.Multiplatform.call("Level.getIndex0", arrayOf<Any?>(cppSharedPtr)) as Int

    private fun getTitle0(cppSharedPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Level.getTitle0", arrayOf<Any?>(cppSharedPtr)) as String

    private fun getShortTitle0(cppSharedPtr: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("Level.getShortTitle0", arrayOf<Any?>(cppSharedPtr)) as String

    private fun getBuilding0(cppSharedPtr: CppSharedPtr): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("Level.getBuilding0", arrayOf<Any?>(cppSharedPtr)) as CppSharedPtr?

    open val index by lazy { getIndex0(cppSharedPtr) }

    open val title by lazy { getTitle0(cppSharedPtr) }

    open val shortTitle by lazy { getShortTitle0(cppSharedPtr) }

    /**
     * Builds a new Building wrapper around the returned handle once; later reads reuse it.
     */
    open val building: Building? by lazy {
        getBuilding0(cppSharedPtr)?.let { Building(it) }
    }

    /**
     * Building equality also compares site, so two levels match only when their buildings agree on
     * identifiers, title and site.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Level

        if (index != other.index) return false
        if (title != other.title) return false
        if (building != other.building) return false

        return true
    }

    /**
     * For a title hash h, index 2 and no building, this gives ((31 + h) * 31 + 2) * 31.
     */
    override fun hashCode(): Int {
        var result = 31 + title.hashCode()
        result = 31 * result + index
        result = 31 * result + (building?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        StringBuilder().run {
            append("[ ")
            append("id = $index")
            append(",title = $title")
            append(",building = ${building}")
            append("]")
            toString()
        }
}
