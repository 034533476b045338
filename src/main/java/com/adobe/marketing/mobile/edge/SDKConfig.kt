/*
 * Nests the datastream's map under "datastream", giving datastream -> original -> value.
 */
package com.adobe.marketing.mobile.edge

internal data class SDKConfig(val datastream: Datastream) {
    fun toMap(): MutableMap<String, Any> {
        val map: MutableMap<String, Any> = mutableMapOf()
        map["datastream"] = datastream.toMap()
        return map
    }
}
