/*
 * Carries the provider row's icon, provider and department names and a visibility flag. It reports
 * the PROVIDER_DETAILS view type, and ProviderDetailsViewHolder binds it.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates

import androidx.annotation.DrawableRes
import org.kp.m.appts.appointmentdetail.epic.view.viewholder.EpicAppointmentDetailViewType

data class EpicAppointmentProviderItemState(
    @DrawableRes val icon: Int,
    val providerName: String,
    val departmentName: String?,
    val isVisible: Boolean
) : EpicAppointmentItemState {
    override fun getViewType() = EpicAppointmentDetailViewType.PROVIDER_DETAILS
}
