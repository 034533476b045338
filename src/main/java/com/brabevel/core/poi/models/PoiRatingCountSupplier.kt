package com.brabevel.core.poi.models

import com.brabevel.core.util.CppSharedPtr

/**
 * The rating count comes from getNumberOfRatings0 and is fetched again on every call.
 */
internal class PoiRatingCountSupplier(
    private val poi: Poi,
    private val ptr: CppSharedPtr,
) : () -> Any? {

    /**
     * Invokes the supplier.
     *
     * @return the result from the invoked supplier
     */
    override operator fun invoke(): Any? {
        return poi.getNumberOfRatings0(ptr)
    }
}
