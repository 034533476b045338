/*
 * Static entry points for building features: each call delegates to the matching Feature factory.
 * Only the marker variant wraps the returned pointer in a Feature; the others return it as is.
 */
package com.brabevel

import com.brabevel.core.geojson.Feature
import com.brabevel.core.util.CppSharedPtr
import java.util.UUID

class FeatureFactory private constructor() {
    companion object {
        @JvmStatic
        fun createFeature(id: String, typeCode: String, geometryPtr: CppSharedPtr, locationPtr: CppSharedPtr, eid: String, properties: MutableMap<String, String>): CppSharedPtr {
            return Feature.createFeature0(id, typeCode, geometryPtr, locationPtr, eid, properties);
        }

        @JvmStatic
        fun createFeatureFromJson(json: String): Feature? {
            return Feature.createFeatureFromJson0(json);
        }

        @JvmStatic
        @JvmOverloads
        fun createMarkerFeature(geometryPtr: CppSharedPtr, locationPtr: CppSharedPtr, eid: String, properties: Map<String, Any>? = null): Feature {
            // Each marker gets a fresh random UUID as its id and the fixed type code marker.
            val cpp = Feature.createFeature0(UUID.randomUUID().toString(), "marker", geometryPtr, locationPtr, eid, properties);
            return Feature(cpp);
        }
    }
}
