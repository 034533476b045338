package com.brabevel

/**
 * When invoked, clears the controller's destination; used by replaceSession when the session is
 * null.
 */
internal class SessionClearAction(private val controller: PathNavigationController) : Function0<Unit> {
    override fun invoke() {
        controller.clearDestination()
    }
}
