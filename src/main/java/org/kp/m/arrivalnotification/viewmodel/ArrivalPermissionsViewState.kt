/*
 * Holds the immutable screen content that ArrivalPermissionsViewModel builds on each load: header
 * texts, one step model per permission, the granted-step count, and the API flag that picks the
 * header and counter string.
 */
package org.kp.m.arrivalnotification.viewmodel

import org.kp.m.arrivalnotification.viewmodel.itemstates.ArrivalNotificationStepContentModel
import org.kp.m.core.textresource.TextResource

/**
 * stepsCompleted runs from 0 to 3, and reaches 3 only when isAPIAbove30 is true, because only then
 * is bluetooth counted.
 */
data class ArrivalPermissionsViewState(
    val title: String,
    val subtitleOne: String,
    val subtitleTwo: String,
    val privacyText: String,
    val stepCounterText: TextResource.StringIdTextResource,
    val closeButtonText: String,
    val closeButtonAccessLabel:String,
    val arrivalNotificationStepNotificationContentModel: ArrivalNotificationStepContentModel,
    val arrivalNotificationStepLocationContentModel: ArrivalNotificationStepContentModel,
    val arrivalNotificationStepBluetoothContentModel: ArrivalNotificationStepContentModel,
    val stepsCompleted: Int,
    val isAPIAbove30: Boolean
)
