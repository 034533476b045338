/*
 * Lists the action kinds a POI detail button can have, and maps an integer ordinal back to a kind.
 */
package com.brabevel.core.map.models

import com.brabevel.core.util.JniAccess

@JniAccess(method = ["getButtons"], source = ["Poi.cpp"])
enum class PoiDetailButtonAction {
    /**
     * Ordinals follow this declaration order, so reordering the constants changes what fromOrdinal
     * returns.
     */
    unknown, href, tel, mailto, custom;

    companion object {
        /**
         * JvmStatic makes this callable as a static method of the enum class.
         */
        @JvmStatic
        @JniAccess(method = ["getButtons"], source = ["Poi.cpp"])
        fun fromOrdinal(ordinal: Int): PoiDetailButtonAction {
            // Checks each constant in order; for example, 2 yields tel, while 7 or -1 matches none
            // and reaches the unknown fallback.
            for (value in values()) {
                if (value.ordinal == ordinal) {
                    return value
                }
            }
            return unknown
        }
    }
}
