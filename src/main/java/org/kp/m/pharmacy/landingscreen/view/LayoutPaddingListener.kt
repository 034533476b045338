/*
 * A one-shot global-layout listener that removes itself on the first layout. It then pads the
 * list's bottom by the empty-state background's height during an active chat session, otherwise
 * zero.
 */
package org.kp.m.pharmacy.landingscreen.view

import android.view.ViewTreeObserver
import org.kp.m.pharmacy.databinding.LandingScreenBinding2

class LayoutPaddingListener(
    private val binding: LandingScreenBinding2,
    private val isChatSessionActive: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.emptyState.backgroundView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val height = if (isChatSessionActive) binding.emptyState.backgroundView.height else 0
        binding.recyclerView.setPadding(0, 0, 0, height)
    }

}
