package com.brabevel

import com.brabevel.core.R
import com.brabevel.core.map.views.PTRMapWidgetFragment
import com.brabevel.core.nativecore.wrappers.Plog

/**
 * Update the augmented reality (AR) button within the Map Widget.
 *
 * @param fragment The [PTRMapWidgetFragment] that contains the Map Widget.
 * @param arEnabled Whether augmented reality is requested.
 * @param owner The [ARControllerListener] holding a reference to the map widget.
 */
internal class UpdateArButtonAction(
    private val fragment: PTRMapWidgetFragment,
    private val arEnabled: Boolean,
    private val owner: ARControllerListener
) : () -> Unit {

    fun update() {
        // The button is a view, so the change always runs through runOnUiThread, whichever thread
        // calls update or invoke.
        fragment.executor.runOnUiThread {
            updateArButton(
                fragment,
                arEnabled,
                owner
            )
        }
    }
    override fun invoke() {
        update()
    }

    companion object {
        private fun updateArButton(
            fragment: PTRMapWidgetFragment,
            arEnabled: Boolean,
            owner: ARControllerListener
        ) {
            // With no view binding, nothing changes and only an error is logged.
            fragment.mapWidgetBinding?.run {
                // AR needs both the request and the widget config flag. A cleared map widget
                // reference or a missing config gives false.
                val arAvailable =
                    arEnabled && owner.getMapWidget().get()?.widgetConfig?.isAugmentingRealityEnabled()
                        ?: false
                arButton.isEnabled = arAvailable
                arButton.setImageResource(
                    if (arAvailable) R.drawable.ic_ar_button_activated else R.drawable.ic_ar_button
                )
            } ?: Plog.e("ViewBinding is null")
        }
    }
}
