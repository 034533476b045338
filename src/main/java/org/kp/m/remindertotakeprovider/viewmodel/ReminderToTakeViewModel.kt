/*
 * Checks the session and posts a one-shot navigation event that picks the logged-in or the
 * logged-out path.
 */
package org.kp.m.remindertotakeprovider.viewmodel

import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class ReminderToTakeViewModel constructor(private val kpSessionManager: SessionManager) : BaseViewModel2<Any, Any>() {

    /**
     * Reads login state at the moment of the call, so calling it again after a sign-in change
     * posts the other event.
     */
    fun setNavigationEvents() {
        if (kpSessionManager.isLoggedIn()) {
            mutableViewEvents.value = SingleEvent(NavigationEvent.LoggedInNavigation)
        } else {
            mutableViewEvents.value = SingleEvent(NavigationEvent.LoggedOutNavigation)
        }
    }
}
