package com.brabevel.core.poi.models

internal class PoiListSupplier(
    private val container: PoiContainer,
) : () -> Any? {

    /**
     * Invokes the supplier.
     *
     * @return the result from the invoked supplier
     */
    override operator fun invoke(): List<Poi> {
        // Every call builds fresh Poi wrappers, and a missing container or a null list gives an
        // empty list.
        return container.cppPoiContainer
            ?.let {
                container.getPoiList0(it)
            }
            ?.map {
                Poi(it)
            }
            ?: emptyList()
    }
}
