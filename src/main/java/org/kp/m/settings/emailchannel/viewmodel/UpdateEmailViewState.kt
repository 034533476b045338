package org.kp.m.settings.emailchannel.viewmodel

import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.UpdateEmailAemResponse

/**

Represents the state of the update email screen
 */
data class UpdateEmailViewState(
    val isLoading: Boolean,
    val updateEmailAemResponse: UpdateEmailAemResponse? = null,
    val isValidEmailAddress :Boolean = false ,
    val emailAddress:String = "",
    val isSubmitEnabled: Boolean = false,
    val emailCharacterCount: String = ""
)
