/*
 * Holds the dual choice message plus collapse and delay flags; the generated data-class equality,
 * hashing and copy cover all four properties.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.mobile.core.aem.DualChoiceMessageModel

 data class DualChoiceItemState(
    val collapse: Boolean,
    val shouldShowDelay: Boolean,
    val dualChoiceMessageModel: DualChoiceMessageModel,
    override val viewType: AppointmentViewType = AppointmentViewType.DUAL_CHOICE
) : ItemState
