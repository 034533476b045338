package com.brabevel.core.poi.models

/**
 * Every call reads the icon URL through the category's own cppSharedPtr, and nothing is cached.
 */
internal class PoiCategoryIconUrlSupplier(
    private val category: PoiCategory,
) : () -> Any? {

    /**
     * Invokes the supplier.
     *
     * @return the result from the invoked supplier
     */
    override operator fun invoke(): Any? {
        return PoiCategory.callGetIconUrl0(
            category,
            category.cppSharedPtr,
        )
    }
}
