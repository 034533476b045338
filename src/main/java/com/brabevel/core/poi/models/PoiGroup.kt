package com.brabevel.core.poi.models

import com.brabevel.core.util.CppSharedPtr

/**
 * Represents a group of POIs.
 *
 * You can construct a [PoiContainer] from a [PoiGroup].
 * Note that properties are lazily initialized from the native layer.
 *
 * @param cppPoiGroup native pointer to the POI group
 * @property poiList the list of POIs that belong to this group
 * @property name the name of the POI group
 * @property type the POI group type
 * @property description the description for the POI group
 */
class PoiGroup(internal val cppPoiGroup: CppSharedPtr) {
    public val name: String by lazy { getTitle0(cppPoiGroup) }
    /**
     * A null type from native becomes an empty string, so callers and toString never see null.
     */
    public val type: String by lazy { getType0(cppPoiGroup) ?: "" }
    public val description: String by lazy { getDescription0(cppPoiGroup) }
    public val poiList: List<Poi> by lazy {
        val cppPoiList = getPoiList0(cppPoiGroup)
        // Each native pointer gets a new Poi wrapper; Poi equality is then decided natively, not
        // by wrapper identity.
        return@lazy cppPoiList.map { Poi(it) }.toList()
    }
    private fun getDescription0(cppPoiGroup: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("PoiGroup.getDescription0", arrayOf<Any?>(cppPoiGroup)) as String
    private fun getType0(cppPoiGroup: CppSharedPtr): String? =
        com.brabevel.multiplatform.Multiplatform.call("PoiGroup.getType0", arrayOf<Any?>(cppPoiGroup)) as String?
    private fun getPoiList0(cppPoiGroup: CppSharedPtr): List<CppSharedPtr> =
        com.brabevel.multiplatform.Multiplatform.call("PoiGroup.getPoiList0", arrayOf<Any?>(cppPoiGroup)) as List<CppSharedPtr>
    private fun getTitle0(cppPoiGroup: CppSharedPtr): String =
        com.brabevel.multiplatform.Multiplatform.call("PoiGroup.getTitle0", arrayOf<Any?>(cppPoiGroup)) as String
    /**
     * Indicates whether some other object is &quot;equal to&quot; this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required; other types and null are never equal.
        if (other == null || PoiGroup::class.java != other.javaClass) return false
        other as PoiGroup
        // Equality rests on the CppSharedPtr values, and hashCode is derived from the same
        // pointer, so equal groups hash alike.
        return cppPoiGroup == other.cppPoiGroup
    }

    /**
     * Returns a hash code value for the object. This method is
     * supported for the benefit of hash tables such as those provided by
     * [HashMap].
     */
    override fun hashCode(): Int = (cppPoiGroup.get() xor (cppPoiGroup.get() ushr 32)).toInt()

    /**
     * Returns the string representation of this object.
     */
    override fun toString(): String {
        // Reading name, description and type here loads any that are not yet cached from native
        // code.
        return StringBuilder("Poi (name=").append(this.name)
                .append(",description=").append(this.description)
                .append(",type=").append(type)
                .append(')').toString()
    }

    companion object {
        init {
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }
}
