package org.kp.m.pharmacy.refillreminder.repository.local.model

/**
 * Model representation of different states of Rx Refill reminder Auto refill feature.
 */
sealed class AutoRefillState {
    /**
     * May carry the failure that prevented loading, or none.
     */
    data class NoDataAvailable(val exception: Throwable? = null) : AutoRefillState()
    data class ControlledByProxy(val isPreferred: Boolean) : AutoRefillState()
    data class ControlledBySubscriber(val isRefillReminderEnabled: Boolean) : AutoRefillState()
}
