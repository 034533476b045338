package com.brabevel.core.poi.models

import com.brabevel.core.util.CppSharedPtr

/**
 * Every call fetches the icon URL through poi using ptr, and nothing is cached here.
 */
internal class PoiIconUrlSupplier(
    private val poi: Poi,
    private val ptr: CppSharedPtr,
) : () -> Any? {

    /**
     * Invokes the supplier.
     *
     * @return the result from the invoked supplier
     */
    override operator fun invoke(): Any? {
        return poi.getIconUrl0(ptr)
    }
}
