package org.kp.m.session.usecase

import org.kp.app.navigation.NavigationDestination

/**
 * Events of a user session
 */
sealed class SessionEvent {
    /**
     * Signals that the session has completed
     */
    object Completed : SessionEvent()

    /**
     * Signals that the user should be logged out
     */
    data class ExecuteLogout(val logoutReasonCodeNone: Int) : SessionEvent()

    /**
     * Signals a navigation request
     */
    data class Navigate(val navigateToKey: NavigationDestination) : SessionEvent()

    /**
     * Idle state of the session
     */
    object Idle : SessionEvent()
}
