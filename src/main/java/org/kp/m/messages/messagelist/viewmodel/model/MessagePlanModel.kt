/*
 * Pairs a message plan type with an optional dual-choice message and a three-tier flag that
 * defaults to false.
 */
package org.kp.m.messages.messagelist.viewmodel.model

import org.kp.mobile.core.aem.DualChoiceMessageModel

data class MessagePlanModel(
        val messagePlanType: MessagePlanType,
        val messageModel: DualChoiceMessageModel? = null,
        val isThreeTier: Boolean = false
)
