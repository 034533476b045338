package com.brabevel.core.poi.models

internal class PoiGroupDescriptionSupplier(
    private val group: PoiGroup,
) : () -> Any? {

    /**
     * Invokes the supplier.
     *
     * @return the result from the invoked supplier
     */
    override operator fun invoke(): String {
        // A null description becomes an empty string, so callers never receive null.
        return group.getDescription0(group.cppPoiGroup)
            ?: ""
    }
}
