/*
 * Holds three nullable results as one immutable value: a disclaimers response, a message
 * configuration response and a message plan model. Any of them may be missing.
 */
package org.kp.m.messages.messagecentermailbox.usecase.models

import org.kp.m.messages.data.model.MessageDisclaimersResponse
import org.kp.m.messages.messagecentermailbox.repository.remote.responsemodel.MessageConfigResponse
import org.kp.m.messages.messagelist.viewmodel.model.MessagePlanModel

data class AemAndMessageSettingsInformation(
    val aemResponse: MessageDisclaimersResponse?,
    val messageSettings: MessageConfigResponse?,
    val messagePlanModel: MessagePlanModel?
)
