package org.kp.m.linkaccount.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

/**
 * View events that can be published out from LinkAccountViewModel
 */
sealed class LinkAccountEvent : ViewModelMarker {
    object ShowBlockingError : LinkAccountEvent()
    object LinkAccountClick : LinkAccountEvent()
    object Dismiss : LinkAccountEvent()
    /**
     * Emitted only for NO_INTERNET link failures; every other failure publishes Dismiss instead.
     */
    object NoInternet : LinkAccountEvent()
    object RoleMappingUpdated : LinkAccountEvent()
}
