package com.brabevel.core.poi.models

internal class PoiGroupTitleSupplier(
    private val group: PoiGroup,
) : () -> Any? {

    /**
     * Invokes the supplier.
     *
     * @return the result from the invoked supplier
     */
    override operator fun invoke(): String {
        // A null title becomes an empty string, so callers never receive null.
        return group.getTitle0(group.cppPoiGroup)
            ?: ""
    }
}
