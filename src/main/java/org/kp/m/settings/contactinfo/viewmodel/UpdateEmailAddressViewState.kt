/*
 * Holds the screen's lasting state; the defaults describe an idle screen with no updated address.
 */
package org.kp.m.settings.contactinfo.viewmodel

data class UpdateEmailAddressViewState(val isLoading: Boolean = false,
                                       val isErrorOnGetResponse: Boolean = false,
                                       val updatedEmailId: String = "")
