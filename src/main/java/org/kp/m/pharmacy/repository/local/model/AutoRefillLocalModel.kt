package org.kp.m.pharmacy.repository.local.model

/**
 * Local layer model class to use with repository
 */

data class AutoRefillLocalModel(
    val rxNumber: String,
    val isEnrolled: Boolean
) {
    /**
     * Empty companion object so extension functions can be declared on it and called on the class
     * name.
     */
    companion object
}
