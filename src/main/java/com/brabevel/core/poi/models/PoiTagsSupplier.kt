package com.brabevel.core.poi.models

import com.brabevel.core.util.CppSharedPtr

internal class PoiTagsSupplier(
    private val poi: Poi,
    private val ptr: CppSharedPtr,
) : () -> Any? {

    /**
     * Invokes the supplier.
     *
     * @return the result from the invoked supplier
     */
    override operator fun invoke(): Collection<*>? {
        var tags: Collection<*>? = poi.getTags0(ptr)
        // Null or empty tags fall back to extraData under tagsKey.
        if (tags.isNullOrEmpty()) {
            tags = try {
                // Fall back to the extra data only when it holds a list made up of strings
                val value = poi.extraData[poi.tagsKey]
                // An empty list passes this check and is returned as it is.
                if (value is List<*> && value.all { it is String }) value else null
            } catch (e: Exception) {
                // Any exception while reading extraData yields null instead of propagating.
                null
            }
        }
        return tags
    }
}
