/*
 * Gathers the string identifiers and keys the map code shares as compile-time constants on the
 * companion object, so MapConstants never needs an instance for them to be read.
 */
package com.brabevel.core.map.models

/**
 * All constants used throughout the map.
 */
class MapConstants {
    companion object {
        const val SITE_OUTLINE = "site-outline"
        const val BUILDING_OUTLINE = "building-outline"
        const val ANNOTATION_IMAGE_SUFFIX = "-image"
        const val MAPBOX_LAYER_BUILDINGS = "buildings"
        const val MAPBOX_LAYER_META_BUILDINGS = "meta-buildings"
        const val MAPBOX_LAYER_BUILDINGS_3D = "buildings-3D"

        // identifiers
        const val PTR_SUFFIX = "_ptr"
        /**
         * Each identifier below is built by a string template from PTR_SUFFIX, so changing the
         * suffix renames all of them at once; LAYER_PATH_IDENTIFIER, for example, becomes
         * path_default_ptr.
         */
        const val LAYER_PATH_IDENTIFIER = "path_default$PTR_SUFFIX"
        const val SYMBOL_ANNOTATIONS_PTR = "symbol_annotations$PTR_SUFFIX"
        const val SOURCE_ANNOTATIONS_PTR = "source_annotations$PTR_SUFFIX"
        const val SOURCE_SELECTED_IDENTIFIER = "source_selected$PTR_SUFFIX"
        const val SOURCE_PATH_IDENTIFIER = "source_path$PTR_SUFFIX"
        const val SOURCE_IDENTIFIER = "source$PTR_SUFFIX"
        const val SOURCE_CUSTOM_ANNOTATIONS_IDENTIFIER = "source_custom_annotations$PTR_SUFFIX"
        const val SOURCE_CUSTOM_FEATURES_IDENTIFIER = "source_custom_features$PTR_SUFFIX"

        /**
         * These key strings take no suffix, so they stay exactly as written.
         */
        const val levelKey = "lvl"
        const val siteIdKey = "sid"
        const val buildingIdKey = "bid"
        const val customLayerKey = "customLayerId"
        const val featureIdKey = "fid"
        const val featureEidKey = "eid"
        const val nameKey = "name"
        const val shouldAllowOverlap = "shouldAllowOverlap"
        const val typeCodeKey = "typeCode"
        const val circleRadiusKey = "circleRadiusKey"
    }
}
