/*
 * Wraps a native building handle and exposes its data as Kotlin properties. Each property calls
 * into the native side through Multiplatform.call the first time it is read, then keeps that
 * answer. Missing text comes back as an empty string, a missing level list as an empty list, and a
 * missing site or geometry as null. Equality and hashing read several of these properties, so
 * comparing buildings can trigger native calls.
 */
package com.brabevel.core.management.models

import com.brabevel.core.geometry.GeoPolygon
import com.brabevel.core.positioning.model.BoundingBox
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess
import java.util.Collections

@JniAccess(
    method = ["constructor", "constructor"],
    source = ["DataManagerListenerWrapper.h", "MapManagerListenerWrapper.h"]
)
/**
 * cppSharedPtr is a var, but every property below is cached on first read, so pointing it at
 * another handle afterwards does not refresh values already read.
 */
open class Building(
    @JvmField
    var cppSharedPtr: CppSharedPtr
) {

    companion object {
        private fun getInvalidBuilding0(): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("Building.getInvalidBuilding0", arrayOf<Any?>()) as CppSharedPtr

        @JvmStatic
        fun invalidBuilding() =
            Building(
                cppSharedPtr = getInvalidBuilding0()
            )

        /**
         * The companion is initialized with the class, so the native library is loaded before any
         * Multiplatform.call lookup in this class.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    private fun getInternalIdentifier0(cppSharedPtr: CppSharedPtr): Int =
        com.brabevel.multiplatform.Multiplatform.call("Building.getInternalIdentifier0", arrayOf<Any?>(cppSharedPtr)) as Int

    private fun getExternalIdentifier0(cppSharedPtr: CppSharedPtr): String? =
        com.brabevel.multiplatform.Multiplatform.call("Building.getExternalIdentifier0", arrayOf<Any?>(cppSharedPtr)) as String?

    private fun getTitle0(cppSharedPtr: CppSharedPtr): String? =
        com.brabevel.multiplatform.Multiplatform.call("Building.getTitle0", arrayOf<Any?>(cppSharedPtr)) as String?

    private fun getSite0(cppSharedPtr: CppSharedPtr): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("Building.getSite0", arrayOf<Any?>(cppSharedPtr)) as CppSharedPtr?

    private fun getLevels0(cppSharedPtr: CppSharedPtr): List<Level>? =
        com.brabevel.multiplatform.Multiplatform.call("Building.getLevels0", arrayOf<Any?>(cppSharedPtr)) as List<Level>?

    private fun getBoundingBox0(cppSharedPtr: CppSharedPtr): BoundingBox =
        com.brabevel.multiplatform.Multiplatform.call("Building.getBoundingBox0", arrayOf<Any?>(cppSharedPtr)) as BoundingBox

    private fun getGeometry0(cppSharedPtr: CppSharedPtr): CppSharedPtr? =
        com.brabevel.multiplatform.Multiplatform.call("Building.getGeometry0", arrayOf<Any?>(cppSharedPtr)) as CppSharedPtr?

    open val internalIdentifier by lazy { getInternalIdentifier0(cppSharedPtr) }

    /**
     * A null from the native call becomes an empty string, which displayableTitle then treats as
     * missing.
     */
    open val externalIdentifier by lazy { getExternalIdentifier0(cppSharedPtr) ?: "" }

    open val title: String by lazy { getTitle0(cppSharedPtr) ?: "" }

    /**
     * Each read of the cached value gives the same Site wrapper, built once around the returned
     * handle.
     */
    open val site by lazy { getSite0(cppSharedPtr)?.let { Site(it) } }

    open val levels by lazy { getLevels0(cppSharedPtr) ?: Collections.emptyList() }

    open val boundingBox by lazy { getBoundingBox0(cppSharedPtr) }

    open val geometry by lazy { getGeometry0(cppSharedPtr)?.let { GeoPolygon(it) } }

    /**
     * Compares only internal identifiers; a null other never matches because null is not equal to
     * an Int.
     */
    fun hasSameInternalIdentifier(other: Building?) =
        other?.internalIdentifier == internalIdentifier

    /**
     * Picks the level with index 0, else the first in list order; for levels with indexes 1 and 2
     * it returns the index-1 level, and for no levels it returns null.
     */
    open val defaultLevel by lazy {
        if (levels.isEmpty()) {
            null
        } else {
            levels.find { level -> level.index == 0 } ?: levels.first()
        }
    }

    /**
     * Falls back from title to externalIdentifier to internalIdentifier: with both strings empty
     * and internal id 42, the result is "42".
     */
    val displayableTitle by lazy {
        title.ifEmpty {
            externalIdentifier.ifEmpty {
                internalIdentifier.toString()
            }
        }
    }

    /**
     * Needs the exact same runtime class, so an instance of a Building subclass never equals a
     * plain Building with the same data.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Building

        if (internalIdentifier != other.internalIdentifier) return false
        if (externalIdentifier != other.externalIdentifier) return false
        if (title != other.title) return false
        if (site != other.site) return false

        return true
    }

    /**
     * Uses only fields that equals also compares, so equal buildings hash alike; site is left out,
     * which still keeps that rule.
     */
    override fun hashCode(): Int {
        var result = 31 + internalIdentifier
        result = 31 * result + externalIdentifier.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String =
        StringBuilder().run {
            append("[ ")
            append("internalIdentifier = $internalIdentifier")
            append(",externalIdentifier = $externalIdentifier")
            append(", title = $title")
            append(",site = $site")
            append("]")
            toString()
        }
}
