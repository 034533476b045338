package com.brabevel.core.poi.models

internal class PoiGroupListSupplier(
    private val container: PoiContainer,
) : () -> Any? {

    /**
     * Invokes the supplier.
     *
     * @return the result from the invoked supplier
     */
    override operator fun invoke(): List<PoiGroup> {
        // Every call builds fresh PoiGroup wrappers, and a missing container or a null list gives
        // an empty list, never null.
        return container.cppPoiContainer
            ?.let {
                container.getPoiGroupList0(it)
            }
            ?.map {
                PoiGroup(it)
            }
            ?: emptyList()
    }
}
