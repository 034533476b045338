/*
 * Action that scrolls the home list to the top, then updates the toolbar colors and status bar.
 */
package org.kp.m.dashboard.view

class ScrollToTopAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.recyclerView.layoutManager?.scrollToPosition(0)
        fragment.updateToolbarColors()
        fragment.adjustStatusBarProperties()
    }
}
