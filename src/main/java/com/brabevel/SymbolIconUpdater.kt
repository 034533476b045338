/*
 * Copies the icon image of the fragment's default selection layer onto the wrapped layer. The cast
 * throws if the wrapped layer is not a PTRMapSymbolLayer. When there is no selection layer or no
 * icon, an empty identifier is set.
 */
package com.brabevel

import com.brabevel.core.map.models.PTRMapLayer
import com.brabevel.core.map.models.PTRMapSymbolLayer
import com.brabevel.core.map.views.PTRMapFragment

internal class SymbolIconUpdater(private val layer: PTRMapLayer) : () -> Unit {
    override fun invoke() {
        val ptrSymbolLayer = layer as PTRMapSymbolLayer
        val selectionLayer = PTRMapFragment.defaultLayerForSelection

        ptrSymbolLayer.setIconImageIdentifier(
            selectionLayer?.iconImage?.value ?: ""
        )
    }
}
