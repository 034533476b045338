/*
 * Immutable snapshot the mobile number screen renders: loading and validity flags, update button
 * state, the number, its character count and the AEM header texts with their ADA variants.
 */
package org.kp.m.settings.textchannel.viewmodel

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.MobileNumberAemResponse

data class ConfirmMobileNumberViewState(
    val isLoading: Boolean,
    val aemContent: MobileNumberAemResponse?,
    val isValidMobileNumber: Boolean,
    val isUpdateButtonEnabled: Boolean,
    val mobileNumber: String,
    val characterCount: String,
    val mobileNumberTextBoxHeaderMessage: String?,
    val mobileNumberTextBoxHeaderMessageAda: String?
)
