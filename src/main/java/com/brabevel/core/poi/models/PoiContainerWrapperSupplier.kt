package com.brabevel.core.poi.models

internal class PoiContainerWrapperSupplier(
    private val container: PoiContainer,
) : () -> Any? {

    /**
     * Invokes the supplier.
     *
     * @return the result from the invoked supplier
     */
    override operator fun invoke(): Any? {
        // Wraps the same cppPoiContainer in a new PoiContainer, and gives null when it is absent.
        return container.cppPoiContainer?.let {
            PoiContainer(it)
        }
    }
}
