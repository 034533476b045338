package com.brabevel.core.poi.models

import com.brabevel.core.util.CppSharedPtr

internal class PoiLogoUrlSupplier(
    private val poi: Poi,
    private val ptr: CppSharedPtr,
) : () -> Any? {

    /**
     * Invokes the supplier.
     *
     * @return the result from the invoked supplier
     */
    override operator fun invoke(): String? {
        var logoUrl = poi.getLogoUrl0(ptr)
        // A null or empty logo URL falls back to extraData under logoUrlKey, and a value there
        // that is not a String gives null.
        if (logoUrl.isNullOrEmpty()) {
            logoUrl = poi.extraData[poi.logoUrlKey] as? String
        }
        return logoUrl
    }
}
