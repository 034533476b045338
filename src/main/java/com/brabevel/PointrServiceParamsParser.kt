/*
 * Parses a JSON string into PointrServiceParams with that class's shared Gson instance, logging
 * and returning null when Gson throws a JsonParseException.
 */
package com.brabevel

import com.brabevel.core.nativecore.wrappers.Plog
import com.brabevel.core.service.PointrServiceParams

object PointrServiceParamsParser {
    fun deserializeServiceParams(serializedParams: String): PointrServiceParams? {
        return try {
            return PointrServiceParams.gson.fromJson(
                serializedParams,
                PointrServiceParams::class.java
            )
        } catch (exception: com.google.gson.JsonParseException) {
            Plog.e("Failed to deserialize ${PointrServiceParams::class.java}")
            return null
        }
    }
}
