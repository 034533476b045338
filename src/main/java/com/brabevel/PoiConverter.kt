package com.brabevel

import com.brabevel.core.poi.models.Poi
import com.brabevel.core.positioning.model.LocationAware
import com.brabevel.core.util.CppSharedPtr

/**
 * Converter for translating locations into pois.
 */
object PoiConverter {

    /**
     * Deserializes a poi string into a native Poi pointer.
     */
    @JvmStatic
    fun deserializePoiPointer(t: PoiConverter,s: String): CppSharedPtr {
     // Delegates to the native deserializer and returns its shared pointer.
     return Poi.deserialize0(s)
    }

    /**
     * Converts from LocationAware to Poi.
     */
    @Suppress("unused")
    @JvmStatic
    fun toPoi(aware: LocationAware?): Poi? {
        // Returns null for a null input or a non-poi pointer; the Poi wraps the same shared
        // pointer.
        return if (aware != null && Poi.isPoi0(aware.cppSharedPtr)) Poi(aware.cppSharedPtr) else null
    }
}
