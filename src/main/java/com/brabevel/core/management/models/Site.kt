/*
 * Wraps a native site handle and reads each property on first access through a named Multiplatform
 * call, then caches it with lazy. Null strings and lists from native code become empty values.
 * equals, hashCode and toString read the lazy id and title fields, so the first of them to run
 * triggers native reads.
 */
package com.brabevel.core.management.models

import com.brabevel.core.positioning.model.BoundingBox
import com.brabevel.core.util.CppSharedPtr
import com.brabevel.core.util.JniAccess
import java.util.Collections

/**
 * Holds the information about a [Site]. Values are read lazily from the native object.
 */
@JniAccess(method = ["constructor", "constructor"], source = ["DataManagerListenerWrapper.h", "MapManagerListenerWrapper.h"])
open class Site(@JvmField val cppSharedPtr: CppSharedPtr) {
    /** The unique internal identifier of the site.  */
    open val internalIdentifier: Int by lazy { getInternalIdentifier0(cppSharedPtr) }

    /** The unique external identifier of the site.  */
    open val externalIdentifier: String by lazy { getExternalIdentifier0(cppSharedPtr) ?: "" }

    /** The title of the site.  */
    open val title: String by lazy { getTitle0(cppSharedPtr) ?: "" }

    /** The [List] of [Building]s within the site.  */
    open val buildings: List<Building> by lazy { getBuildings0(cppSharedPtr) ?: Collections.emptyList() }

    /** The [BoundingBox] of the site  */
    open val boundingBox: BoundingBox by lazy { getBoundingBox0(cppSharedPtr) }

    /**
     * Returns true if both [Site]s are the same site object by comparing the internal identifier
     */
    fun hasSameInternalIdentifier(other: Site?): Boolean {
        // A null other never matches. Only internal ids are compared, so titles and external ids
        // may differ, unlike equals.
        return if (other == null) {
            false
        } else this.internalIdentifier == other.internalIdentifier
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        // An exact class match is required, so a subclass instance never equals a plain Site.
        if (javaClass != other?.javaClass)
            return false

        val site = other as? Site ?: return false
        // Buildings and bounding box take no part in equality, so they stay unread.
        if (internalIdentifier != site.internalIdentifier)
            return false
        if (externalIdentifier != site.externalIdentifier)
            return false
        if (title != site.title)
            return false

        return true
    }

    override fun hashCode(): Int {
        // This uses the same three fields as equals. For example, with an empty external id and
        // title and internal id 5, the result is 31, then 961, then 29796.
        var result = 31 + externalIdentifier.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + internalIdentifier
        return result
    }

    /**
     * For internal id 5 with empty strings, this yields "[ internalIdentifier =
     * 5,externalIdentifier = , title = ]".
     */
    override fun toString(): String {
        return buildString {
            append("[ ")
            append("internalIdentifier = ")
                    .append(internalIdentifier)
                    .append(",")
            append("externalIdentifier = ")
                    .append(externalIdentifier)
                    .append(", ")
            append("title = ")
                    .append(title)
            append(']')
        }
    }

    companion object {
        /**
         * This runs when the class is initialized, before any Multiplatform call made by this
         * class.
         */
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
        private fun getInvalidSite0(): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("Site.getInvalidSite0", arrayOf<Any?>()) as CppSharedPtr

        /**
         * Builds a new Site on each call, so compare results with equals rather than identity.
         */
        @JvmStatic
        fun invalidSite() = Site(getInvalidSite0())
    }


    /**
     * Each helper passes its name and the handle to Multiplatform.call and casts the result. A
     * null result throws on the Int and BoundingBox casts.
     */
    private fun getBoundingBox0(cppSharedPtr: CppSharedPtr): BoundingBox =
        com.brabevel.multiplatform.Multiplatform.call("Site.getBoundingBox0", arrayOf<Any?>(cppSharedPtr)) as BoundingBox
    private fun getBuildings0(cppSharedPtr: CppSharedPtr): List<Building>? =
        com.brabevel.multiplatform.Multiplatform.call("Site.getBuildings0", arrayOf<Any?>(cppSharedPtr)) as List<Building>?
    private fun getExternalIdentifier0(cppSharedPtr: CppSharedPtr): String? =
        com.brabevel.multiplatform.Multiplatform.call("Site.getExternalIdentifier0", arrayOf<Any?>(cppSharedPtr)) as String?
    private fun getInternalIdentifier0(cppSharedPtr: CppSharedPtr): Int =
        com.brabevel.multiplatform.Multiplatform.call("Site.getInternalIdentifier0", arrayOf<Any?>(cppSharedPtr)) as Int
    private fun getTitle0(cppSharedPtr: CppSharedPtr): String? =
        com.brabevel.multiplatform.Multiplatform.call("Site.getTitle0", arrayOf<Any?>(cppSharedPtr)) as String?
}
