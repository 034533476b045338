/*
 * Wraps a datastream value and exposes it as a one-entry map keyed "original".
 */
package com.adobe.marketing.mobile.edge

internal data class Datastream(val original: String) {
    fun toMap(): MutableMap<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["original"] = original
        return map
    }
}
