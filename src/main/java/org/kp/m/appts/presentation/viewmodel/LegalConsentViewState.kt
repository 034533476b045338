/*
 * Immutable pair of consent button labels; the view model stores empty strings in place of null.
 */
package org.kp.m.appts.presentation.viewmodel

data class LegalConsentViewState(
    val acceptButtonText: String,
    val declineButtonText: String
)
