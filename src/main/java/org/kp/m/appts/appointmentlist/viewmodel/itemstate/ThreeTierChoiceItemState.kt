/*
 * Wraps a DualChoiceMessageModel for a three-tier choice row, together with the collapse and
 * shouldShowDelay flags the row is built with.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.mobile.core.aem.DualChoiceMessageModel

data class ThreeTierChoiceItemState(
    val collapse: Boolean,
    val shouldShowDelay: Boolean,
    val dualChoiceMessageModel: DualChoiceMessageModel,
    override val viewType: AppointmentViewType = AppointmentViewType.THREE_TIER_CHOICE
): ItemState
