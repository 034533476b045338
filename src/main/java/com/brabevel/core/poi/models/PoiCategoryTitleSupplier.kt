package com.brabevel.core.poi.models

/**
 * Every call reads the title through the category's own cppSharedPtr, and nothing is cached.
 */
internal class PoiCategoryTitleSupplier(
    private val category: PoiCategory,
) : () -> Any? {

    /**
     * Invokes the supplier.
     *
     * @return the result from the invoked supplier
     */
    override operator fun invoke(): Any? {
        return PoiCategory.callGetTitle0(
            category,
            category.cppSharedPtr,
        )
    }
}
